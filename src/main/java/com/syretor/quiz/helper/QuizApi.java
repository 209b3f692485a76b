package com.syretor.quiz.helper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.ids.AppConstants;

/**
 * Sends one call to the quiz API: a form POST of the given parameters plus the access key to
 * AppConstants.API_URL. A reply {"error": false, ...} goes to onData; an error reply, an unreadable
 * reply or a network failure goes to onFail with a message.
 */
public class QuizApi {

    public interface OnData {
        void onData(JSONObject reply) throws JSONException;
    }

    public interface OnFail {
        void onFail(String message);
    }

    public static void post(final Map<String, String> params, final OnData onData, final OnFail onFail) {
        params.put(AppConstants.ACCESS_KEY, AppConstants.ACCESS_KEY_VALUE);
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.API_URL, response -> {
            try {
                JSONObject reply = new JSONObject(response);
                if (reply.optBoolean("error", false)) {
                    onFail.onFail(reply.optString("message"));
                } else {
                    onData.onData(reply);
                }
            } catch (JSONException e) {
                onFail.onFail(e.getMessage());
            }
        }, error -> onFail.onFail(String.valueOf(error.getMessage()))) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };
        AppControllerQuiz.getInstance().addToRequestQueue(request);
    }
}
