package app.groups;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

/**
 * Fills the author name and avatar of an image post row once the user is fetched.
 */
public class FooterUserCallback implements GetCallback<ParseObject> {
    public final PostAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    private final int boundPosition;

    public FooterUserCallback(PostAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.boundPosition = holder.getLayoutPosition();
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null)
        {
            // The row was rebound to another post while the user was fetched.
            if (holder.getLayoutPosition() != boundPosition) {
                return;
            }
            // The holder must be an ImageViewHolder or the casts throw. currentAuthor is shared,
            // so the last fetch to finish for a still-bound row sets it.
            adapter.currentAuthor = (ParseUser) object;
            ((PostAdapter.ImageViewHolder) holder).userNameText.setText(object.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(((PostAdapter.ImageViewHolder) holder).avatar, object, SocialHelper.avatarKey);
        } else
        {
            // On failure the row keeps its previous name and avatar.
            e.printStackTrace();
        }
    }
}
