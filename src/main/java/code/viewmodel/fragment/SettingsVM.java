/*
 * Backs the settings screen: it edits text size and screen-on, picks language and list layout in
 * dialogs, clears cached files, and opens the about link and the wallpaper dialog. Text size moves
 * between a zero-based seek bar and a size offset by 10. A language pick is stored at once and
 * applied only after the restart confirm, by updateLanguage and then reloadActivity. Several
 * handlers cast the context to AbstractActivity, Activity or AppCompatActivity, so this model must
 * be built with an activity context matching those casts.
 */
package code.viewmodel.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.AppController;
import code.base.view.AbstractActivity;
import code.model.Language;
import code.model.ListType;
import code.view.activity.SplashActivity;
import code.view.fragment.wallpaper.WallpaperDialogFragment;

import com.hinbook.library.BR;
import com.hinbook.library.R;

import app.base2.ScreenBase;
import common.data.LanguageProvider;
import app.prefs.AppSettings;
import app.adapter.LanguageAdapter;
import app.adapter.ListTypeAdapter;
import app.common.DialogUtils;
import app.common.BindingAdapters;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds screen-on and text-size edits locally, starting from the stored values. Text size reaches
 * AppSettings only through onClickApply. Screen-on is also written at once by setScreenOn.
 */
public class SettingsVM extends ScreenBase {

    /**
     * Both fields are read from AppSettings once, when the model is created, so later changes made
     * elsewhere are not picked up.
     */
    private boolean isScreenOn = AppSettings.isScreenOn();
    private int texSize = AppSettings.getTextSize();

    public SettingsVM(Context application) {
        super(application);
    }

    /**
     * Deletes children depth first, then dir itself, returning only the result of the final
     * dir.delete(); failures on nested entries are not reported. A missing dir returns false, and
     * a dir whose listFiles gives null returns true without deleting anything.
     */
    public boolean deleteDirectory(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (null == files) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return dir.delete();
    }

    public String getDescription() {
        return self.getString(R.string.about_content1);
    }

    @Bindable
    public String getListType() {
        // A missing list type shows as an empty string.
        if (AppSettings.getListType() != null) {
            return AppSettings.getListType().getName();
        } else {
            return "";
        }
    }

    /**
     * Maps text size to the seek bar position, the inverse of setProgres and onValueChanged: size
     * 16 gives progress 6.
     */
    public int getProgres() {
        return texSize - 10;
    }

    public int getSize() {
        return texSize;
    }

    public String getTitle() {
        return self.getString(R.string.about_title);
    }

    public boolean isScreenOn() {
        return isScreenOn;
    }

    public void onClickAboutUs(View view) {
        BindingAdapters.openUrl(self, self.getString(R.string.website_link));
    }

    public void onClickApply(View view) {
        // Both edits are compared with what AppSettings holds now; only when one differs are they
        // written, right after the saved snack bar is shown.
        if (isScreenOn == AppSettings.isScreenOn() && texSize == AppSettings.getTextSize()) {
            ((AbstractActivity) self).showSnackBar(R.string.not_change);
        } else {
            ((AbstractActivity) self).showSnackBar(R.string.saved);
            AppSettings.setScreenOn(isScreenOn);
            AppSettings.setTextSize(texSize);
        }
    }

    public void onClickChangeLanguage(View view) {
        final ArrayList<Language> languages = LanguageProvider.getLanguages(self);
        Dialog dialog = new Dialog(self);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_select);
        // The dialog is stretched to full width with its height fitting its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // The title view id comes from the folioreader library's R class rather than this
        // module's.
        TextView tvTitle = dialog.findViewById(com.folioreader.R.id.tv_title);
        tvTitle.setText(self.getString(R.string.select_language));
        RecyclerView rcvData = dialog.findViewById(R.id.rcvData);
        rcvData.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        rcvData.setAdapter(new LanguageAdapter(self, languages, new LanguageAdapter.LanguageClickListener() {

            @Override
            public void onItemSelected(int index) {
                // The language is stored before the restart is confirmed, so cancelling the
                // confirm leaves it saved but not applied to the current resources.
                AppSettings.setLanguage(languages.get(index));
                dialog.dismiss();
                DialogUtils.showConfirmDialog(self, R.string.app_name_vedic, R.string.msg_confirm_restart_app, new DialogUtils.ConfirmCallback() {


                    @Override
                    public void onConfirm() {

                        // updateLanguage must run before reloadActivity so the new locale is in
                        // the configuration when the splash activity starts.
                        updateLanguage();
                        reloadActivity();
                    }
                });

            }
        }));
        dialog.show();
    }

    public void onClickChangeListType(View view) {
        final ArrayList<ListType> listTypes = new ArrayList<>();
        // Index 0 is Gridview with id 2 and index 1 is Listview with id 1; onItemSelected looks up
        // by the adapter index, not the id.
        listTypes.add(new ListType(2, "Gridview"));
        listTypes.add(new ListType(1, "Listview"));
        Dialog dialog = new Dialog(self);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_select_list_type);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        RecyclerView rcvData = dialog.findViewById(R.id.rcvData);
        rcvData.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        rcvData.setAdapter(new ListTypeAdapter(self, listTypes, new ListTypeAdapter.ListTypeClickListener() {

            @Override
            public void onItemSelected(int index) {
                AppSettings.setListType(listTypes.get(index));
                // Refreshes every bound property, including getListType.
                notifyPropertyChanged(BR._all);
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    public void onClickChangeTheme(View view) {
        Dialog dialog = new Dialog(self);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_select_theme);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        RecyclerView rcvData = dialog.findViewById(R.id.rcvData);
        rcvData.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        dialog.show();
    }

    public void onClickCleanCache(View view) {
        DialogUtils.showConfirmDialog(self, R.string.clear_cache, R.string.title_clear_cache, new DialogUtils.ConfirmCallback() {

            @Override
            public void onConfirm() {

                // A missing ebook_app folder makes deleteDirectory return false, so the no-data
                // message shows.
                if (deleteDirectory(new File(AppController.getInstance().getFilesDir() + "/ebook_app/"))) {
                    ((AbstractActivity) self).showSnackBar(R.string.successfully);
                } else {
                    ((AbstractActivity) self).showSnackBar(R.string.no_data_clean);
                }
            }
        });
    }

    public void onValueChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek bar position 6 gives size 16; notifyChange refreshes the size shown, but the value
        // is saved only by onClickApply.
        texSize = progress + 10;
        notifyChange();
    }

    public void onWallPaperOfTheWeekClick(View v) {
        WallpaperDialogFragment dialogFragment = new WallpaperDialogFragment();
        FragmentTransaction ft = ((AppCompatActivity) self).getSupportFragmentManager().beginTransaction();
        // Adding to the back stack lets Back pop the dialog fragment.
        ft.addToBackStack(null);
        if (!dialogFragment.isVisible() && !dialogFragment.isInLayout()) {
            dialogFragment.show(ft, "WallpaperDialogFragment");
        }

    }

    public void setProgres(int progres) {
        // Same mapping as onValueChanged but without a binding refresh.
        texSize = progres + 10;
    }

    public void setScreenOn(boolean screenOn) {
        isScreenOn = screenOn;
        AppSettings.setScreenOn(isScreenOn);
    }

    @Override
    public void getData(int pagePos) {
    }

    public int getImage() {
        return 0;
    }

    private void reloadActivity() {
        Intent i = new Intent(self, SplashActivity.class);
        // finishAffinity closes this activity and those below it in the same task, leaving the
        // splash activity to start the app again.
        self.startActivity(i);
        ((Activity) self).finishAffinity();
    }

    public void updateLanguage() {
        // Reads the language stored by AppSettings.setLanguage. It sets both the JVM default
        // locale and the base context's resource configuration.
        Locale myLocale = new Locale(AppSettings.getLanguage().getCode());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        ((Activity) self).getBaseContext().getResources().updateConfiguration(config,
                ((Activity) self).getBaseContext().getResources().getDisplayMetrics());
    }
}
