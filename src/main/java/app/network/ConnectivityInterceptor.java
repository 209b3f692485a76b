/*
 * Stops outgoing HTTP calls before they reach the network when the device has no usable
 * connection. intercept checks ConnectivityManager on every request. If the check passes, the
 * request continues unchanged down the chain. Otherwise it throws NoConnectivityException, an
 * IOException, which OkHttp and Retrofit report as a call failure.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {

    public Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (isNetworkAvailable(context)) {
            return chain.proceed(chain.request().newBuilder().build());
        } else {
            throw new NoConnectivityException();
        }
    }

    /**
     * Returns false when the device has no mobile network at all, since getNetworkInfo then
     * returns null.
     */
    public boolean isMobileConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobile = false;
        if (connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        return mobile;
    }

    /**
     * Requires an active network plus a mobile or Wi-Fi network that is connected or connecting.
     * An active network of any other type, such as Ethernet, therefore yields false.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean wifi = false;

        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connect.getActiveNetworkInfo();

        isMobileConnected(context);
        boolean mobile = isMobileConnected(context);
        if (connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
            wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        }

        return netInfo != null && (mobile || wifi);
    }
}
