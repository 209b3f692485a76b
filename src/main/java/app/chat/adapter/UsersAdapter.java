package app.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import code.chat.Activity.ChatActivity;
import code.chat.Models.MessagerListClass;

import com.ads.control.Users;
import com.ads.control.UsersSocialModel;
import com.bumptech.glide.Glide;
import com.hinbook.library.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import app.chat.utils.AppUtils;

import java.util.List;

/**
 * Lists users with their name, username and avatar, plus a button that opens a chat with that
 * user. The list is held by reference, so callers must notify the adapter after they change it.
 */
public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UserViewHolder> {
    public List<UsersSocialModel> users;
    public Activity activity;

    public UsersAdapter(Activity activity,  List<UsersSocialModel> users) {
        this.users = users;
        this.activity = activity;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.users_item, parent, false);
        return new UserViewHolder(v);
    }

    private void openChat(UsersSocialModel user, View view) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // ChatActivity reads the other user's objectId from this extra.
        intent.putExtra(ChatActivity.userToIdExtra, user.getObjectId());
        activity.startActivity(intent);
    }


    @Override
    public void onBindViewHolder(@NonNull UsersAdapter.UserViewHolder holder, int position) {
        final UsersSocialModel user = users.get(position);

        // A null or empty full name leaves the row's name text as it was.
        if (user.getFullName() != null && !user.getFullName().isEmpty()){
            holder.fullName.setText(user.getFullName());
        }


        holder.userName.setText(user.getUsername());

        // getPhotoUrl must not return null. Only the empty string counts as no photo, and both
        // branches fall back to the username letter icon.
        if(!user.getPhotoUrl().isEmpty()) {
            Glide.with(activity).load(user.getPhotoUrl()).centerCrop().error(AppUtils.avatarDrawable(user.getUsername())).placeholder(
                    AppUtils.avatarDrawable(user.getUsername())).into(holder.avatar);

        }else {
            Glide.with(activity).load("").centerCrop().error(AppUtils.avatarDrawable(user.getUsername())).placeholder(
                    AppUtils.avatarDrawable(user.getUsername())).into(holder.avatar);
        }
        holder.chatButton.setOnClickListener(view -> openChat(user, view));

        // Highlight users who still have unread messages for the current user
        ParseQuery<MessagerListClass> queryExist =  MessagerListClass.getMessageQuery();
        // Parse's getFirst reports an error when nothing matches. So any error, including "no
        // unread message", turns the name black, and a found message turns it red.
        queryExist.whereEqualTo("toUser", Users.getCurrent());
        queryExist.whereEqualTo("fromUser", user);
        queryExist.whereEqualTo("read", false);
        queryExist.getFirstInBackground(new GetCallback<MessagerListClass>() {
            @Override
            public void done(MessagerListClass message, ParseException e) {
                if (e != null){
                    holder.fullName.setTextColor(Color.BLACK);
                } else {
                    holder.fullName.setTextColor(Color.RED);
                }
            }
        });
    }

    /**
     * Rows are matched by objectId, not identity, and null entries are skipped. Posting to the UI
     * thread lets this be called from background callbacks.
     */
    public void refreshUser(UsersSocialModel usersSocialModel){
        for (int i = 0;i < users.size(); i++){
            UsersSocialModel user = users.get(i);
            if (user != null && user.getObjectId().equals(usersSocialModel.getObjectId())){
                activity.runOnUiThread(this::notifyDataSetChanged);
            }
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView fullName;
        public TextView userName;
        public LinearLayout chatButton;

        public UserViewHolder(View view) {
            super(view);

            avatar = view.findViewById(R.id.photo);
            fullName = view.findViewById(R.id.fullname);
            userName = view.findViewById(R.id.username);
            chatButton = view.findViewById(R.id.chat);

        }


    }
}
