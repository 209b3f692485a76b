/*
 * Runs Retrofit calls asynchronously and exposes each result as a MutableLiveData that callers
 * observe. Both request methods return the LiveData at once and fill it later from the callback. A
 * response with no body, such as an error status, yields null. Failures go to handleThrowable,
 * which logs them and shows a no-connectivity dialog only when the interceptor blocked the call.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.fm.stations.dialog.NoConnectivityDialog;

import java.util.List;

public class SafeApiRequests {

    public static <T> MutableLiveData<T> request(final Context context, Call<T> call) {
        final MutableLiveData<T> result = new MutableLiveData<T>();
        Log.e("inside", call.request().url() + "------");

        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // setValue needs the main thread, which is where Retrofit on Android delivers
                // callbacks.
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Observers also get null on failure, so they cannot tell a failure from an empty
                // body.
                result.setValue(null);

                handleError(context, t);

            }
        });

        return result;
    }

    public static <T> MutableLiveData<List<T>> requestList(final Context context, Call<List<T>> call) {
        final MutableLiveData<List<T>> result = new MutableLiveData<List<T>>();
        Log.e("SafeApiRequest", "" + call.request().url());

        call.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                Log.d("SafeApiRequest", "onResponse() called with: call = [" + call + "], response = [" + response + "]");

                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                Log.d("SafeApiRequest", "onFailure() called with: call = [" + call + "], t = [" + t + "]");
                handleError(context, t);

            }
        });

        return result;
    }

    public static void handleError(Context context, Throwable t) {
        handleThrowable(context, t);

    }

    /**
     * context must be a FragmentActivity here, or the cast throws ClassCastException; any error
     * other than NoConnectivityException is only logged.
     */
    public static void handleThrowable(Context context, Throwable t) {
        Log.e("inside", String.valueOf(t.getMessage()));
        if (t instanceof NoConnectivityException) {
            NoConnectivityDialog noConnectivityDialog = NoConnectivityDialog.newInstance();
            noConnectivityDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "no_connectivity_dialog");
        }
    }
}
