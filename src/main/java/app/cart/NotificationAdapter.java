package app.cart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.model.Notification;

/**
 * The shop's notifications, newest first as the server sends them; a null entry is the loading
 * row shown while the next page loads.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int VIEW_TYPE_ITEM = 0;
    public final int VIEW_TYPE_LOADING = 1;

    public Activity activity;
    public ArrayList<Notification> notifications;
    public boolean loading;

    public NotificationAdapter(Activity activity, ArrayList<Notification> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    /** Marks the page load as finished. */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemViewType(int position) {
        return notifications.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        Notification notification = notifications.get(position);
        return notification != null ? Integer.parseInt(notification.getId()) : position;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new NotificationViewHolder(LayoutInflater.from(activity).inflate(LayoutResources.lyt_notification_list, parent, false));
        }
        return new FaqAdapter.LoadingViewHolder(LayoutInflater.from(activity).inflate(LayoutResources.item_progressbar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder itemHolder = (NotificationViewHolder) holder;
            Notification notification = notifications.get(position);
            itemHolder.titleText.setText(notification.getName());
            itemHolder.messageText.setText(notification.getSubtitle());
            itemHolder.dateText.setText(notification.getDate_sent());
            if (TextUtils.isEmpty(notification.getImage())) {
                itemHolder.image.setVisibility(View.GONE);
            } else {
                itemHolder.image.setVisibility(View.VISIBLE);
                Picasso.get().load(notification.getImage()).fit().centerInside()
                        .placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(itemHolder.image);
            }
        } else if (holder instanceof FaqAdapter.LoadingViewHolder) {
            ((FaqAdapter.LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, messageText, dateText;
        public ImageView image;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.tvTitle);
            messageText = itemView.findViewById(ViewIds.tvMessage);
            dateText = itemView.findViewById(ViewIds.tvDate);
            image = itemView.findViewById(ViewIds.imageView);
        }
    }
}
