package app.net;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.hinbook.library.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import code.AppController;

/**
 * Sends a books API request (a form POST to the base address plus the path) on the app's Volley
 * queue, and hands the reply to the callback on the main thread.
 */
public final class ApiRequest {

    private ApiRequest() {
    }

    public static void init() {
        RequestQueueHolder.initRequestQueue(AppController.getInstance());
    }

    public static void send(String path, HashMap<String, String> params, ApiCallback callback) {
        String url = AppController.getInstance().getString(R.string.books_api_url) + path;
        StringRequest request = new StringRequest(Request.Method.POST, url, reply -> {
            try {
                callback.onResponse(new ApiResponse(new JSONObject(reply)));
            } catch (JSONException e) {
                callback.onError(e.getMessage());
            }
        }, error -> callback.onError(error.getMessage() != null ? error.getMessage() : String.valueOf(error))) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setShouldCache(false);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    /**
     * Told of a reply: onSuccess with one that carries no error, onError with the error's message.
     */
    public abstract static class ApiCallback {

        public void onResponse(ApiResponse response) {
            if (response.getError() != null) {
                onError(response.getError());
            } else {
                onSuccess(response);
            }
        }

        public void onSuccess(ApiResponse response) {
        }

        public abstract void onError(String message);
    }
}
