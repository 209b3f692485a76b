/*
 * Shows a two-button confirmation dialog built from string resource ids, and reports only the
 * confirming choice back through a callback.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hinbook.library.R;

public class DialogUtils {

    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * The callback fires from the negative button, labeled R.string.ok. The positive button,
     * labeled R.string.cancel, only dismisses the dialog.
     */
    public static void showConfirmDialog(Context context, int title, int msg, final ConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callback.onConfirm();
            }
        });
        builder.setPositiveButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
