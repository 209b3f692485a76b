/*
 * Holds one Volley RequestQueue shared by the whole process. initRequestQueue must run before
 * getRequestQueue, which otherwise throws IllegalStateException.
 */
package app.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueHolder {
    public static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue() {
        if(requestQueue == null) {
            throw new IllegalStateException("Not initialized");
        }

        return requestQueue;
    }

    public static void initRequestQueue(Context applicationContext) {
        requestQueue = Volley.newRequestQueue(applicationContext);
    }
}
