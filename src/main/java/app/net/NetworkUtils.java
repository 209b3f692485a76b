package app.net;

import app.res2.SocialHelper;
import code.AppController;

/**
 * Whether the device has a network connection.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        return SocialHelper.isNetworkAvailable(AppController.getInstance());
    }
}
