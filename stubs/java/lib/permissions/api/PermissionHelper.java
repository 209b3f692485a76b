/*
 * One shared instance holds a weak reference to the screen given to attach, plus one pending
 * request. ask requests the full set whenever any permission is missing, and the answer arrives
 * only if that screen forwards onRequestPermissionsResult, which consumes the pending request. A
 * second ask before that answer replaces the first, whose listener then hears nothing, as does any
 * listener while no screen is attached.
 */
package lib.permissions.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/) for the runtime-permission helper: asks for permissions through ActivityCompat
 * on the attached screen and reports the answer to a listener; a denied request can be asked again
 * from a rationale dialog.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 4721;
    private static PermissionHelper instance;

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private PermissionRequest pending;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void requestPermission(PermissionListener listener, String... permissions) {
        ask(new PermissionRequest(listener, permissions));
    }

    void ask(PermissionRequest request) {
        Activity screen = activity.get();
        if (screen == null) return;
        if (missing(screen, request.permissions).isEmpty()) {
            request.listener.onPermissionGranted(new PermissionResult(true));
            return;
        }
        pending = request;
        ActivityCompat.requestPermissions(screen, request.permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) return;
        PermissionRequest request = pending;
        pending = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            request.listener.onPermissionGranted(new PermissionResult(true));
        } else {
            request.listener.onPermissionDenied(request, denied.toArray(new String[0]));
        }
    }

    /**
     * Explains why the permission is needed; the positive button asks again.
     */
    public void showRationale(String title, String message, String buttonText, PermissionRequest request) {
        Activity screen = activity.get();
        if (screen == null || screen.isFinishing()) return;
        new AlertDialog.Builder(screen)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText != null ? buttonText : screen.getString(android.R.string.ok),
                        (dialog, which) -> ask(request))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static List<String> missing(Activity screen, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(screen, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public interface PermissionListener {
        void onPermissionGranted(PermissionResult result);

        void onPermissionDenied(PermissionRequest permissionRequest, String... permissions);
    }

    public static class PermissionResult {
        private final boolean granted;

        PermissionResult(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    public static class PermissionRequest {
        final PermissionListener listener;
        final String[] permissions;

        PermissionRequest(PermissionListener listener, String[] permissions) {
            this.listener = listener;
            this.permissions = permissions;
        }
    }
}
