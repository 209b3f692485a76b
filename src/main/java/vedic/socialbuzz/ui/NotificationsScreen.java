/*
 * Shows the current user's notifications in a pull-to-refresh list. onCreate binds the views and,
 * when the current user has an object id, calls loadNotifications. That method queries the
 * notifications class for rows whose otherUserKey pointer is the current user, newest first,
 * stores the result in the shared notifications field, then calls showNotifications. The adapter
 * and the click handlers all read that same field, so a long-press delete removes the item from it
 * before refreshing the list. A pull to refresh simply reruns the load.
 */
package vedic.socialbuzz.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;

public class NotificationsScreen extends SocialBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // == creating instance variables ==
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public Context context = this;
    /**
     * Assigned only in the query callback, so it stays null until the first successful load, and
     * showNotifications must not run before then.
     */
    public List<ParseObject> notifications;

    public void loadNotifications(){
        // When offline, only an alert is shown and no query is sent, so the list keeps whatever it
        // showed before.
        if(!SocialHelper.isNetworkAvailable(context)) {
            SocialHelper.showAlert("Your Internet connection seems to be offline, please check it out and get connected to either WiFi or Mobile data.", context);
        } else{
            final ParseUser user = ParseUser.getCurrentUser();
            SocialHelper.showHud(context);
            ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.notificationsClassName);
            // Selects notifications addressed to the current user through the otherUserKey
            // pointer; the user shown on each row comes from the currUserKey pointer instead.
            query.whereEqualTo(SocialHelper.otherUserKey, user);
            query.orderByDescending(SocialHelper.createdAtKey);
            query.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> list, ParseException e) {
                    if(e == null) {
                        // The HUD is hidden on both success and failure so it never stays on
                        // screen after the query ends.
                        SocialHelper.hideHud();
                        // keep the fetched notifications
                        notifications = list;

                        // call the method to populate ListView
                        showNotifications();
                    } else {
                        SocialHelper.hideHud();
                        SocialHelper.showAlert(e.getMessage(), context);
                    }
                }
            });
        }
    }

    public void showNotifications(){

        // The constructor stores only the context and ignores the list argument; getCount and
        // getItem read the outer notifications field, so removing items from it changes what the
        // adapter reports.
        class NotificationAdapter extends BaseAdapter{

            // pass the variables
            Context context;

            public NotificationAdapter(Context context, List<ParseObject> notifications) {

                this.context = context;
            }

            @Override
            public int getCount() {
                return notifications.size();
            }

            @Override
            public Object getItem(int position) {
                return notifications.get(position);
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if(convertView == null){
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflates only when no recycled view is given; recycled rows keep their old
                    // text and image until the fetch below fills them.
                    convertView = inflater.inflate(LayoutIds.item_notification, null);
                }
                final ImageView avatar = convertView.findViewById(ViewIds.cnotAvatarimg);
                final TextView fullname = convertView.findViewById(ViewIds.cnotFullnameTxt);
                final TextView date = convertView.findViewById(ViewIds.cnotDateTxt);
                final TextView notificationText = convertView.findViewById(ViewIds.cnotNotificationTxt);

                final ParseObject save = notifications.get(position);
                final View row = convertView;
                // The tag records which notification this row currently shows, so the asynchronous
                // callback can tell whether the view was recycled meanwhile.
                row.setTag(save);
                ParseObject user = save.getParseObject(SocialHelper.currUserKey);

                // The pointed user may need a network fetch, so the row is filled later in the
                // callback rather than before getView returns.
                user.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject objects, ParseException e) {
                        // Identity check against the tag: if a row first bound to item 0 is
                        // scrolled and rebound to item 12 before item 0's fetch returns, the tag
                        // is now item 12, so the stale result is dropped instead of overwriting
                        // the row.
                        if(row.getTag() != save){
                            return;
                        }
                        if(e == null){
                            // load user image
                            SocialHelper.loadImage(avatar, objects, SocialHelper.avatarKey);

                            // get full name
                            fullname.setText(objects.getString(SocialHelper.fullnameKey));

                            // date
                            date.setText(SocialHelper.timeAgo(save.getCreatedAt()));

                            // notification
                            notificationText.setText(save.getString(SocialHelper.notificationTextKey));
                        } else {
                            SocialHelper.showAlert(e.getMessage(), context);
                        }
                    }
                });
                return convertView;
            }

            @Override
            public long getItemId(int position) {
                // The row id is just the position; nothing else in this class reads ids.
                return position;
            }
        }
        // A fresh adapter is set on every load, replacing the previous one and its data.
        listView.setAdapter(new NotificationAdapter(context, notifications));

        // onItemClicks
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ParseObject save = notifications.get(position);
                final ParseUser user = ParseUser.getCurrentUser();
                ParseObject savePointed = save.getParseObject(SocialHelper.currUserKey);
                // The click only fetches the pointed user and reports an error if one occurs;
                // nothing else happens on success.
                savePointed.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject object, ParseException e) {
                        if(e != null){
                            SocialHelper.showAlert(e.getMessage(), context);
                        }
                    }
                });
            }

        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                ParseObject objects = notifications.get(position);

                SocialHelper.showHud(context);
                objects.deleteInBackground(new DeleteCallback() {
                    @Override
                    public void done(ParseException e) {
                        if(e == null){
                            SocialHelper.hideHud();
                            // Removes by the position captured at press time, only after the
                            // server delete succeeds; notifyDataSetChanged then makes the adapter
                            // re-read the shortened list.
                            notifications.remove(position);
                            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                            listView.invalidateViews();
                            listView.refreshDrawableState();
                        } else {
                            SocialHelper.hideHud();
                            SocialHelper.showAlert(e.getMessage(), context);
                        }
                    }
                });
                // Returning true consumes the long press so the ordinary click handler does not
                // also fire.
                return true;

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.notifications_screen);

        // lock orientation on portrait
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        listView = findViewById(ViewIds.notNotificationslistView);

        refreshLayout = findViewById(ViewIds.refreshControl);
        // This activity receives the pull gesture through onRefresh.
        refreshLayout.setOnRefreshListener(this);
        // check if the user is already signed
        if(ParseUser.getCurrentUser().getObjectId() != null) {
            loadNotifications();
        }


    }

    @Override
    public void onRefresh() {
        // reload notifications when pulled to refresh
        loadNotifications();

        // The spinner is turned off right after the query is started, not when it finishes; the
        // HUD shown by loadNotifications covers the wait instead.
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
