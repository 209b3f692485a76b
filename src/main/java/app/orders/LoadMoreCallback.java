/*
 * Handles the reply to a follow-up page request sent by ScrollLoadListener, reaching the fragment
 * through that listener's InitialLoadCallback. On an error-free reply it drops the null
 * placeholder row the listener appended, adds the page's notifications, refreshes the adapter and
 * clears the loading flag so the next scroll can page again. On malformed JSON it removes the
 * placeholder if it is still there and rolls the offset back.
 */
package app.orders;

import app.util.AppConstants;
import app.util.ResponseCallback;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.model.Notification;

public class LoadMoreCallback implements ResponseCallback {
    public final ScrollLoadListener scrollListener;

    public LoadMoreCallback(ScrollLoadListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onResult(boolean success, String response) {
        // A failed request skips everything here, so the placeholder row stays in the list and
        // loading stays true.
        if(success){
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.getBoolean(AppConstants.ERROR)){
                    // Only the session copy of the total is refreshed; fragment.totalCount keeps
                    // the value set by the first page.
                    scrollListener.initialLoad.fragment.session.setData(AppConstants.TOTAL, jsonObject.getString(AppConstants.TOTAL));
                    // The last entry is the null placeholder added before the request. Example: 10
                    // loaded items plus the placeholder give size 11, so index 10 is removed and
                    // the size becomes 10.
                    scrollListener.
                            initialLoad.
                            fragment.notifications.
                            remove(scrollListener.
                                    initialLoad.fragment.
                                    notifications.
                                    size() - 1);
                    // After the removal the size equals the removed position, 10 in that example,
                    // so the size is passed as the removed index.
                    scrollListener.initialLoad.fragment.adapter.notifyItemRemoved(scrollListener.initialLoad.fragment.notifications.size());
                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA);
                    Gson jsonConverter = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject != null) {
                            Notification notification = jsonConverter.fromJson(jsonObject.toString(), Notification.class);
                            scrollListener.initialLoad.fragment.notifications.add(notification);
                        } else break;
                    }
                    // One full refresh covers all the appended rows instead of one insert notice
                    // per row.
                    scrollListener.initialLoad.fragment.adapter.notifyDataSetChanged();
                    scrollListener.initialLoad.fragment.adapter.setLoaded();
                    // Cleared here after an error-free response, or in the catch below after a
                    // malformed reply. After a reported error, loading stays true and no further
                    // page is requested.
                    scrollListener.initialLoad.fragment.loading = false;
                }
            } catch (JSONException e) {
                // A null last entry means the exception came before the placeholder was removed.
                // If it had already been removed, any items parsed so far stay in the list and the
                // offset is kept.
                int last = scrollListener.initialLoad.fragment.notifications.size() - 1;
                if (last >= 0 && scrollListener.initialLoad.fragment.notifications.get(last) == null) {
                    // Nothing of the page was added, so the same page is asked for again.
                    scrollListener.initialLoad.fragment.notifications.remove(last);
                    // This undoes the LIMIT_BASE + 10 step that ScrollLoadListener added before it
                    // sent the request.
                    scrollListener.initialLoad.fragment.offset -= (AppConstants.LIMIT_BASE + 10);
                }
                scrollListener.initialLoad.fragment.adapter.notifyDataSetChanged();
                scrollListener.initialLoad.fragment.adapter.setLoaded();
                scrollListener.initialLoad.fragment.loading = false;

            }
        }
    }
}
