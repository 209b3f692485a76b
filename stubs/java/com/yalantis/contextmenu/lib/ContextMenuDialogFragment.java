// Stand-in (stubs/) of the yalantis Context-Menu library: a dialog that lists the menu's rows
// (icon, then title) down the right edge below the action bar; a tapped row is passed to the
// click listener and the dialog closes. The rows fold out one after another.
package com.yalantis.contextmenu.lib;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.List;

public class ContextMenuDialogFragment extends DialogFragment {
    private static final String KEY_PARAMS = "MENU_PARAMS";

    private OnMenuItemClickListener itemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAMS, menuParams);
        fragment.setArguments(args);
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private MenuParams params() {
        MenuParams params = getArguments() == null ? null : (MenuParams) getArguments().getSerializable(KEY_PARAMS);
        return params == null ? new MenuParams() : params;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(params().isClosableOutside());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP | Gravity.END);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MenuParams params = params();
        int size = params.getActionBarSize() > 0 ? params.getActionBarSize()
                : (int) (56 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        List<MenuObject> objects = params.getMenuObjects();
        for (int i = 0; i < objects.size(); i++) {
            final int position = i;
            MenuObject object = objects.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            TextView title = new TextView(getContext());
            title.setText(object.getTitle());
            title.setTextColor(Color.WHITE);
            title.setPadding(size / 4, 0, size / 4, 0);
            row.addView(title);
            ImageView icon = new ImageView(getContext());
            if (object.getResource() != 0) icon.setImageResource(object.getResource());
            icon.setBackgroundColor(Color.WHITE);
            icon.setPadding(size / 4, size / 4, size / 4, size / 4);
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onMenuItemClick(v, position);
                    // The dialog closes at once, without the library's closing fold animation.
                    dismiss();
                }
            });
            // Rows fade in 40 ms apart, so the fourth starts at 120 ms, where the library folds
            // each row open with a rotation.
            row.setAlpha(0f);
            row.animate().alpha(1f).setStartDelay(40L * i).setDuration(120).start();
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
        }
        return list;
    }
}
