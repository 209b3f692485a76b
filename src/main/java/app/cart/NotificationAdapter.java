/*
 * Binds each notification row with its title, subtitle and sent date, plus an image when the
 * notification has one; row creation and the loading row come from PagedAdapter.
 */
package app.cart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.model.Notification;

/**
 * The shop's notifications, newest first as the server sends them.
 */
public class NotificationAdapter extends PagedAdapter<Notification, NotificationAdapter.NotificationViewHolder> {

    public NotificationAdapter(Activity activity, ArrayList<Notification> notifications) {
        super(activity, notifications);
    }

    @Override
    public long getItemId(int position) {
        Notification notification = entries.get(position);
        // The row id is the parsed notification id, or the position for a null loading entry; an
        // id that is not a number makes parseInt throw.
        return notification != null ? Integer.parseInt(notification.getId()) : position;
    }

    @Override
    public NotificationViewHolder createItemHolder(ViewGroup parent) {
        return new NotificationViewHolder(LayoutInflater.from(activity).inflate(LayoutResources.lyt_notification_list, parent, false));
    }

    @Override
    public void bindItem(NotificationViewHolder itemHolder, Notification notification) {
        itemHolder.titleText.setText(notification.getName());
        itemHolder.messageText.setText(notification.getSubtitle());
        itemHolder.dateText.setText(notification.getDate_sent());
        // TextUtils.isEmpty is true for both null and "", so either hides the image.
        if (TextUtils.isEmpty(notification.getImage())) {
            itemHolder.image.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are reused: a row that hid its
            // image for one notification must show it again when bound to one that has an image.
            itemHolder.image.setVisibility(View.VISIBLE);
            // Picasso fits the image inside the view, keeping its proportions, and shows the
            // placeholder while loading and when loading fails.
            Picasso.get().load(notification.getImage()).fit().centerInside()
                    .placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(itemHolder.image);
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
