package app.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import callbacks.DataListener;

/**
 * Asks for runtime permissions, and explains why the app needs them.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * True when every permission is granted already; otherwise asks for the missing ones (the
     * answer reaches the activity's onRequestPermissionsResult with requestCode) and returns false.
     */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode, String reason) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /** A dialog with the reason: the positive button calls onLoaded, the negative one onFailed. */
    public static void showRationaleDialog(Activity activity, String message, String positive, String negative,
            boolean cancelable, DataListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> listener.onLoaded())
                .setNegativeButton(negative, (dialog, which) -> listener.onFailed())
                .show();
    }
}
