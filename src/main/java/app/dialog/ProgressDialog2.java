/*
 * Shows a titleless progress dialog with a seek bar, a percent label and a cancel control. The
 * views are looked up in onCreate, so setProgress works only once the dialog has been created, and
 * a tap on the cancel control is forwarded to the listener passed to the constructor.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hinbook.library.R;

public class ProgressDialog2 extends Dialog {

    public SeekBar progressBar;
    public TextView percentText;
    public TextView cancelButton;
    public CancelListener cancelListener;

    public interface CancelListener {
        void onCancel();
    }

    public ProgressDialog2(Context context, CancelListener cancelListener) {
        super(context);
        this.cancelListener = cancelListener;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label is built from the raw value, so a progress of 42 reads "42 %".
        percentText.setText(progress + " %");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, because window features must be set before content is
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_progress);

        setContentView(R.layout.layout_progress_bar_dialog);

        progressBar = findViewById(R.id.progress);
        percentText = findViewById(R.id.tv_percent);
        cancelButton = findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so the listener must close it itself; the
                // listener given to the constructor must be non-null.
                cancelListener.onCancel();
            }
        });
    }
}
