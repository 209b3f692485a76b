/*
 * Handles the reply to the first notifications request by parsing the JSON, storing the reported
 * total on the fragment and in the session, and appending each DATA entry to the fragment's shared
 * list as a Notification built with Gson. On the first page (offset 0) it shows the list, builds
 * the adapter and attaches a ScrollLoadListener that holds this object. Later pages reach the
 * fragment and layout manager through this object.
 */
package app.orders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.cart.NotificationAdapter;
import app.util.AppConstants;
import app.util.ResponseCallback;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.model.Notification;

public class InitialLoadCallback implements ResponseCallback {
    /**
     * Shared fragment whose list, offset, totalCount, loading flag, adapter and views this
     * callback and the paging classes read and change.
     */
    public final NotificationFragment fragment;
    public final LinearLayoutManager layoutManager;

    public InitialLoadCallback(NotificationFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }



    @Override
    public void onResult(boolean success, String response) {
        // When success is false the method returns without touching the list or the views.
        if(success){
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.getBoolean(AppConstants.ERROR)){
                    // totalCount is the ceiling ScrollLoadListener compares the list size against
                    // before it asks for another page.
                    fragment.totalCount = Integer.parseInt(jsonObject.getString(AppConstants.TOTAL));
                    fragment.session.setData(AppConstants.TOTAL, String.valueOf(fragment.totalCount));
                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA);
                    Gson jsonConverter = new Gson();
                    // Entries are appended to the existing list rather than replacing it, so items
                    // already present are kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject != null) {
                            Notification notification = jsonConverter.fromJson(jsonObject.toString(), Notification.class);
                            fragment.notifications.add(notification);
                        } else break;
                    }
                    // Only offset 0 builds the adapter and the scroll listener. At any other
                    // offset the list grows here, but no adapter or listener is created.
                    if (fragment.offset == 0) {
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                        fragment.alertLayout.setVisibility(View.GONE);
                        fragment.adapter = new NotificationAdapter(fragment.activity, fragment.notifications);
                        fragment.adapter.setHasStableIds(true);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                        fragment.scrollView.setOnScrollChangeListener(new ScrollLoadListener(this));
                    }
                } else {
                    // A server-reported error hides the list and shows the alert. A failed request
                    // changes nothing on screen; unparsable JSON on the first page shows the alert.
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.alertLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // The alert replaces the list only for the first page, so a parse failure at a
                // later offset leaves the list as it was.
                if (fragment.offset == 0) {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.alertLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
