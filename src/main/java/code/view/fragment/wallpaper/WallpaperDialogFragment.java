/*
 * Shows a dialog that cannot be cancelled, with the wallpaper picked for the current week of the
 * month, and lets the user apply it. onCreateView binds the views, shows the spinner and starts
 * loadContentFromParse. That method queries Parse for a Wallpaper row whose weekCount matches,
 * fills in the title and description, and passes the image URL to loadImage; missing data or a
 * failed query ends in onError. loadImage keeps the downloaded bitmap in wallpaperBitmap, and the
 * set button later hands it to WallpaperManager through showSetWallpaperDialog. Every dismissal
 * records its time in prefs and cancels any pending image download.
 */
package code.view.fragment.wallpaper;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.res2.SocialHelper;

import com.hinbook.library.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import app.common.PrefsHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class WallpaperDialogFragment extends DialogFragment {

    /**
     * These fields are filled by the binding class when ButterKnife.bind runs in onCreateView, and
     * they are null before that.
     */
    @BindView(R.id.iv_close)
    public ImageButton ivClose;
    @BindView(R.id.iv_wallpaper)
    public ImageView ivWallpaper;
    @BindView(R.id.btn_set_wallpaper)
    public Button btnSetWallpaper;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.ll_parent_content)
    public LinearLayout llParentContent;

    /**
     * Picasso holds only a weak reference to its Target, so this field keeps the callback
     * reachable until the image arrives; onDismiss also needs it to cancel the request.
     */
    public Target bitmapTarget;
    /**
     * Full-size bitmap from the last successful load; it stays null until onBitmapLoaded runs,
     * which is the only place the set button gets enabled.
     */
    public Bitmap wallpaperBitmap;

    public final void loadContentFromParse() {
        // The image is hidden and the set button disabled until a bitmap arrives, so the button
        // cannot reach setBitmap while wallpaperBitmap is still null.
        ivWallpaper.setVisibility(View.GONE);
        btnSetWallpaper.setEnabled(false);

        Calendar calendar = Calendar.getInstance();
        // WEEK_OF_MONTH follows the device locale's first day of the week, so the same date can
        // map to different weekCount rows on different devices.
        int weekCount = calendar.get(Calendar.WEEK_OF_MONTH);
        Log.d("WallpaperDialogFragment", "loadContentFromParse: loadWallpaperView weekOfMonth: " + weekCount + " and " + calendar.getTime());

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Wallpaper");
        query.whereEqualTo("weekCount", weekCount);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                if (e == null) {
                    if (list != null && list.size() > 0) {
                        llParentContent.setVisibility(View.VISIBLE);
                        // If several rows share this weekCount, only the first one returned is
                        // used; the title and description are shown only when present and
                        // non-empty.
                        ParseObject object = list.get(0);
                        if (object.has("title")) {
                            String title = object.getString("title");
                            if (!TextUtils.isEmpty(title)) {
                                tvTitle.setText(title);
                                tvTitle.setVisibility(View.VISIBLE);
                            }
                        }
                        if (object.has("description")) {
                            String description = object.getString("description");
                            if (!TextUtils.isEmpty(description)) {
                                tvDescription.setText(description);
                                tvDescription.setVisibility(View.VISIBLE);
                            }
                        }

                        // With no usable imageUrl, onError shows the texts already set, but the
                        // image stays hidden and the button stays disabled.
                        if (object.has("imageUrl")) {
                            String imageUrl = object.getString("imageUrl");
                            if (!TextUtils.isEmpty(imageUrl)) {
                                loadImage(imageUrl);
                            } else {
                                onError();
                            }
                        } else {
                            onError();
                        }
                    } else {
                        onError();
                    }
                } else {
                    e.printStackTrace();
                    onError();
                }
            }
        });
    }

    /**
     * Replaces any earlier target and starts an asynchronous Picasso download into it; either
     * onBitmapLoaded or onBitmapFailed then hides the spinner.
     */
    public final void loadImage(String url) {
        bitmapTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Log.d("WallpaperDialogFragment", "onBitmapLoaded() loadWallpaperView called with: bitmap = [" + bitmap + "], from = [" + from + "]");
                ivWallpaper.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                wallpaperBitmap = bitmap;
                // The view shows the result of scaleBitmap(600, ...), while the unscaled bitmap
                // kept in wallpaperBitmap is what gets applied.
                ivWallpaper.setImageBitmap(SocialHelper.scaleBitmap(600, bitmap));
                btnSetWallpaper.setEnabled(true);
                // setBitmap with a screen flag needs API 24 (N), so older devices get the preview
                // but a disabled button with a not-supported label.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    btnSetWallpaper.setEnabled(false);
                    btnSetWallpaper.setText(R.string.feature_not_supported);
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.e("WallpaperDialogFragment", "onBitmapFailed: " + e.getLocalizedMessage());
                // After a failure the button stays disabled from loadContentFromParse, so no
                // wallpaper can be set, and the error icon takes the image's place.
                ivWallpaper.setImageResource(R.drawable.ic_file_error);
                ivWallpaper.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.d("WallpaperDialogFragment", "onPrepareLoad() called with: placeHolderDrawable = [" + placeHolderDrawable + "]");
            }
        };
        Picasso.get().load(url).into(bitmapTarget);
    }

    /**
     * Offers three targets in adapter order: index 0 is the home screen, 1 the lock screen and 2
     * both. The click index picks the WallpaperManager call, so reordering the adds changes which
     * screen is written.
     */
    public final void showSetWallpaperDialog() {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.wallpaper_home));
        arrayAdapter.add(getString(R.string.wallpaper_lock));
        arrayAdapter.add(getString(R.string.wallpaper_home_lock));
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (which == 0) {
                        // A null crop hint applies the whole bitmap, and true allows the wallpaper
                        // to be backed up.
                        wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else if (which == 1) {
                        wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
                    } else {
                        // The third entry uses the one-argument setBitmap, which takes no screen
                        // flag.
                        wallpaperManager.setBitmap(wallpaperBitmap);
                    }
                    // Dismissed only after a successful set; on IOException the chooser stays open
                    // and a short toast reports the error.
                    dialog.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(((AlertDialog) dialog).getContext(), R.string.error_wallpaper_set, Toast.LENGTH_SHORT).show();
                }
            }
        });
        builderSingle.show();
    }

    /**
     * Both buttons end here, and both dismiss the fragment. For the set button the chooser is
     * shown first; it is built on the activity, so it stays on screen after this dialog closes.
     */
    @OnClick({R.id.btn_set_wallpaper, R.id.iv_close})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_set_wallpaper) {
            showSetWallpaperDialog();
        }

        Log.d("WallpaperDialogFragment", "onClick: loadWallpaperView  now dismissing...");
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog, so the two buttons handled in
        // onClick are the only way out.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);

        // Fields must be bound before any of them are touched below or in loadContentFromParse.
        ButterKnife.bind(this, view);

        // Content starts hidden behind the spinner, and either the query callback or onError
        // reveals it.
        llParentContent.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        loadContentFromParse();

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d("WallpaperDialogFragment", "loadWallpaperView onDismiss: ");
        // Stores the dismissal time in milliseconds under WALLPAPER/LAST_SHOWN_AT, on every
        // dismissal, whether or not a wallpaper was set.
        PrefsHelper.putLong(getActivity(), "WALLPAPER", "LAST_SHOWN_AT", System.currentTimeMillis());
        // Cancelling keeps a late download from calling back into a dismissed dialog.
        if (bitmapTarget != null)
            Picasso.get().cancelRequest(bitmapTarget);
    }

    /**
     * Ends loading without an image: the spinner goes off and the text area is shown, while the
     * image stays hidden and the set button disabled.
     */
    public final void onError() {
        progress.setVisibility(View.GONE);
        llParentContent.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Set in onResume because the dialog window exists by then; the dialog takes the full
        // width, with a height that fits its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
