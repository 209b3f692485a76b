/*
 * Opens an email composer for a mailto address, or shows a short toast when no installed app can
 * handle it.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public class MailUtils {

    public static void sendEmail(Context context, String uriInfo) {
        Uri uri = Uri.parse("mailto:" + uriInfo);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        PackageManager pm = context.getPackageManager();
        // Checking for a matching activity first keeps startActivity from throwing when no mail
        // app exists.
        List<ResolveInfo> appList =
                pm.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        if (null != appList && appList.size() > 0) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context,
                    "No email application", Toast.LENGTH_SHORT).show();
        }
    }
}
