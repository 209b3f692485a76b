package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Stand-in (stubs/) for the data-binding adapters: a checked state bound both ways.
 */
public class CompoundButtonBindingAdapter {

    public interface OnCheckedChanged {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public static boolean getChecked(CompoundButton view) {
        return view.isChecked();
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, OnCheckedChanged listener,
            InverseBindingListener attrChange) {
        if (listener == null && attrChange == null) {
            view.setOnCheckedChangeListener(null);
            return;
        }
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
            if (attrChange != null) {
                attrChange.onChange();
            }
        });
    }
}
