/*
 * Keeps one shared client that sends requests through ApiRequest and wraps each caller's callback.
 * The wrapper shows and hides the loading listener around the call. For cacheable requests it
 * saves each server payload under the request path, and it replays the stored JSON when offline,
 * on errors or on empty replies. init must run before request or getInstance, or they throw
 * IllegalStateException.
 */
package app.net;

import android.content.Context;

import code.AppController;
import code.base.view.AbstractActivity;

import com.hinbook.library.R;

import app.common.BindingAdapters;
import app.net.ApiRequest.ApiCallback;
import app.prefs.AppSettings;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static ApiClient instance;

    public AbstractActivity activity;
    public LoadingListener loadingListener;

    /**
     * isCacheable is always false here, so an offline call only shows a network-error message and
     * never reaches apiCallback, and failures go to onError.
     */
    public static void request(String path, HashMap<String, String> params, boolean isVisibleLoading, final ApiCallback apiCallback) {
        getInstance().sendRequest(path, params, isVisibleLoading, false, apiCallback);
    }

    public static ApiClient getInstance() {
        if(instance == null) {
            throw new IllegalStateException("Not initialized");
        }

        return instance;
    }

    public static void init(Context context) {
        // Replaces any earlier instance, so a loading listener set on the old one no longer
        // receives events.
        instance = new ApiClient();

        ApiRequest.init();
    }

    /**
     * The argument is the cache key (the request path), not JSON text. A parse failure returns
     * null, which then goes straight into an ApiResponse.
     */
    public final JSONObject toJsonObject(String jsonString) {
        try {
            return new JSONObject(AppSettings.getCachedJson(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hủy loading
     *
     * @param isShowLoading
     */
    public void hideLoading(boolean isShowLoading) {
        // Pass the same flag given to showLoading so that each completion pairs with a processing
        // event.
        if (loadingListener != null && isShowLoading) {
            loadingListener.onLoadingIsCompleted();
        }
    }

    public static JSONObject parseCachedJson(ApiClient apiClient, String jsonString) {
        return apiClient.toJsonObject(jsonString);
    }

    public final void sendRequest(final String path, HashMap<String, String> params, final boolean isShowLoading, final boolean isCacheable, final ApiCallback originCallback) {
        // Without a connection nothing is queued and showLoading is skipped, so the listener gets
        // neither event.
        if (!NetworkUtils.isConnected()) {
            if (isCacheable) {
                originCallback.onResponse(new ApiResponse(toJsonObject(path)));
            } else {
                // activity is never set: the message goes through the application
                BindingAdapters.showMessage(AppController.getInstance(), R.string.msg_connection_network_error);
            }

            return;
        }

        showLoading(isShowLoading);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                hideLoading(isShowLoading);

                // A reply counts as a server payload when it carries either an error or data. The
                // caller is notified before caching, so an exception thrown in the caller's
                // callback skips saving the cache.
                if (response.getError() != null || response.getData() != null) { // server has returned data
                    final String jsonString = response.getJsonObject().toString();

                    originCallback.onResponse(response);

                    if (isCacheable) {
                        // The server's time_updated value is stored with the JSON body under the
                        // same path key.
                        String updatedTime = response.getString("time_updated");

                        AppSettings.saveCache(path, jsonString, updatedTime);
                    }
                } else { // no payload: fall back to the cache when allowed
                    if (isCacheable) {
                        originCallback.onResponse(new ApiResponse(parseCachedJson(ApiClient.this, path)));
                    } else if (!response.isFromCache()) {
                        originCallback.onResponse(response);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading(isShowLoading);

                // Cacheable requests never see onError; they get a response built from the cached
                // JSON for the path instead.
                if (!isCacheable) {
                    originCallback.onError(errorMessage);
                } else {
                    originCallback.onResponse(new ApiResponse(parseCachedJson(ApiClient.this, path)));
                }
            }
        };

        ApiRequest.send(path, params, callback);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public final void showLoading(boolean isShowLoading) {
        if (loadingListener != null && isShowLoading) {
            loadingListener.onLoadingIsProcessing();
        }
    }

    public interface LoadingListener {
        void onLoadingIsProcessing();

        void onLoadingIsCompleted();
    }
}
