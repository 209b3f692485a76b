/*
 * Null-tolerant emptiness and email checks, plus extraction of a path's last segment.
 */
package app.common;

import android.util.Patterns;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return (s == null || s.isEmpty());
    }

    public static String getFileName(String path) {
        // "pdf/ch1.pdf" gives "ch1.pdf". With no slash, lastIndexOf returns -1, so the whole
        // string comes back.
        return path.substring(path.lastIndexOf("/") + 1, path.length());
    }
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
