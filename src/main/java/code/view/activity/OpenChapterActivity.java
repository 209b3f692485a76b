/*
 * Reader host for one chapter. getExtraData reads the chapter and a download flag and dispatches
 * on the chapter type at once. An epub sets finishOnResume and goes through openChapter, which
 * records currentChapter and flag and then opens the local file in the shared FolioReader or
 * downloads it first. The download is an AsyncTask that shares progressDialog, downloadTask,
 * currentChapter and flag with the UI-thread code. On success it opens the book per flag; on
 * failure it shows a dialog whose retry starts the download again. Other types are shown in a
 * fragment placed in content_details.
 */
package code.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.prefs.AppSettings;
import app.utils.AppSettingsNavigator;
import app.dialog.ProgressDialog2;
import app.fragment.DetailsChapterPdfFragment;
import code.base.view.AbstractActivity;
import code.base.view.BaseActivity;
import code.model.Chapter;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.folioreader.FolioReader;
import com.folioreader.model.HighLight;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.ObjectMapperSingleton;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;
import com.hinbook.library.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens a chapter: epub in FolioReader, downloading it to getSdcardURL() first when no file is
 * there, and pdf in a DetailsChapterPdfFragment.
 */
public class OpenChapterActivity extends BaseActivity implements OnHighlightListener, ReadLocatorListener {

    public Bundle extras;
    /**
     * Position handed to AppSettings when adding or removing a bookmark; the shown code never
     * changes it from 1.
     */
    public int position = 1;
    public Chapter chapter;
    /**
     * Once true, every later onResume finishes this activity.
     */
    public boolean finishOnResume;
    public FolioReader folioReader;
    public boolean isDownload;
    /**
     * Kept so the progress dialog's cancel button can reach the running task.
     */
    public AsyncTask<Void, Integer, Boolean> downloadTask;
    public ProgressDialog2 progressDialog;
    public AlertDialog errorDialog;

    /**
     * Chooses what a finished download does: 1, the default, opens the book as a file already on
     * disk opens, 2 restores the saved ReadLocator, and any other value opens nothing.
     */
    public int flag = 1;

    /**
     * The chapter that openChapter, the download and the open methods work on, separate from the
     * chapter read from extras.
     */
    public Chapter currentChapter;

    /**
     * Optional extra view toggled by setFullscreen; null is allowed.
     */
    public TextView indicatorView;

    public void setIndicatorView(TextView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutInflate() {
        return R.layout.activity_details_book;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewCreated() {
        // chapter comes from getExtraData; if the intent had no extras it is still null here.
        setToolbarTitle(chapter.getTitle());
    }

    @Override
    public void getExtraData(Intent intent) {
        extras = intent.getExtras();
        if (extras != null) {
            chapter = extras.getParcelable("KEY_CHAPTER");
            isDownload = extras.getBoolean("KEY_IS_DOWNLOAD");
            // Dispatch happens as soon as the extras are read, not after the views are created.
            openChapterByType();
        }
    }

    @Override
    public AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    public void addBookmark() {
        // The result code tells the caller which action ran: CANCELED after adding, OK after
        // removing.
        setResult(Activity.RESULT_CANCELED);
        AppSettings.addBookmark(chapter, position);
        showSnackBar(R.string.message_success_add_bookmarks);
    }

    public void removeBookmark() {
        setResult(Activity.RESULT_OK);
        AppSettings.deleteBookmark(chapter, position);
        showSnackBar(R.string.message_success_delete_bookmarks);
    }

    public final void openChapterByType() {
        DetailsChapterPdfFragment fragment = null;
        // Only "epub" and "pdf" are handled; any other type leaves fragment null.
        switch (chapter.getType()) {
            case "epub":
                finishOnResume = true;
                openChapter(chapter,flag);
                break;
            case "pdf":
                fragment = DetailsChapterPdfFragment.newDownloadInstance(chapter, isDownload);
                break;
        }
        if (!chapter.getType().equals("epub")) {
            // The fragment is put on the back stack, so back removes it before leaving the
            // activity.
            self.getSupportFragmentManager().beginTransaction().add(R.id.content_details,
                    fragment, "FRAGMENT_DETAILS_CHAPTER")
                    .addToBackStack(null)
                    .commit();
        }

    }

    public final void openChapter(Chapter chapter, int flag) {
        this.flag = flag;
        currentChapter = chapter;
        // Only existence is checked. A file already at the path is opened as is, whatever its
        // size.
        File file_bak = new File(chapter.getSdcardURL());
        if (file_bak.exists()) {
            openEpubBook();
        } else {
            downloadChapter();
        }
        Log.e("readPosition","flag "+flag);
    }

    public void showErrorDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(self);
        // Not cancelable, so the user must pick Settings, try again or cancel. Try again reruns
        // downloadChapter with the same currentChapter and flag.
        dialog.setTitle(R.string.app_name_vedic)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)

                .setNeutralButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        AppSettingsNavigator.openAppSettings(OpenChapterActivity.this);
                    }
                })
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadChapter();
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        self.onBackPressed();
                    }
                });
        errorDialog = dialog.create();
        // The dialog was just created, so this check is always true and it is shown.
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    public void downloadChapter() {
        // THREAD_POOL_EXECUTOR runs this alongside other AsyncTasks instead of queuing behind them
        // on the default serial executor.
        downloadTask = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog2(self, new ProgressDialog2.CancelListener() {
                    @Override
                    public void onCancel() {
                        // cancel(true) interrupts doInBackground. AsyncTask then skips
                        // onPostExecute, so neither the book nor the error dialog opens.
                        downloadTask.cancel(true);
                        self.onBackPressed();
                    }
                });
                progressDialog.setCancelable(false);
                Log.e("EEE", "" + currentChapter.getAttachment());
            }

            @Override
            public Boolean doInBackground(Void... params) {
                BufferedInputStream input = null;
                BufferedOutputStream output = null;
                try {
                    String url = currentChapter.getAttachment();
                    String sdcardURL = currentChapter.getSdcardURL();
                    File bak_file = new File(sdcardURL);
                    int count;
                    URL download_url = new URL(url);
                    URLConnection connection = download_url.openConnection();
                    // resume a partial download by appending to the existing file
                    if (bak_file.exists()) {
                        Log.e("XX", "XXXXX");
                        // Example: 1000 bytes already on disk gives "bytes=1000-", which asks only
                        // for the rest of the file.
                        String range = "bytes=" + bak_file.length() + "-";
                        connection.setRequestProperty("Range", range);
                    }
                    connection.connect();
                    // getContentLength is -1 when unknown. Example: a 5000-byte local file and a
                    // reply with length 0 count as a finished download, and the book opens from
                    // the existing file.
                    if (connection.getContentLength() <= 0 && bak_file.length() > 0) {
                        Log.e("XX", "Có nghĩa gì đâu");
                        return Boolean.TRUE;
                    }

                    // doInBackground runs off the main thread, so the dialog is shown on the UI
                    // thread. It is shown only after the early return above is ruled out.
                    self.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog.show();
                            } else {
                                progressDialog.show();
                            }
                        }
                    });

                    // download the file
                    input = new BufferedInputStream(connection.getInputStream());
                    // A 200 answer carries the whole file, so it replaces the local copy instead of being appended.
                    boolean append = bak_file.exists() && !(connection instanceof HttpURLConnection
                            && ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_OK);
                    output = new BufferedOutputStream(new FileOutputStream(bak_file, append));
                    byte data[] = new byte[8192];
                    long total = 0;
                    // With a Range request this is the length of the remaining part. Progress
                    // therefore measures only this run: 400 of 800 remaining bytes reports 50.
                    int fileLength = connection.getContentLength();
                    Log.e("eee", "File Length: " + fileLength);
                    Log.e("XX", "Làm gì kệ tao");
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                        Log.e("XX", "Má ơi nó lại ghi lại à..!");
                        // Skips the percentage when the length is unknown or zero, avoiding
                        // division by zero; the dialog then just stays open.
                        if (fileLength > 0) {
                            Log.e("eee", "progres: " + (int) (total * 100 / fileLength));
                            publishProgress((int) (total * 100 / fileLength));
                        }
                    }
                    input.close();
                    output.flush();
                    output.close();
                    return Boolean.TRUE;
                } catch (IOException e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                } finally {
                    closeQuietly(input);
                    closeQuietly(output);
                }

            }

            @Override
            public void onProgressUpdate(Integer... values) {
                progressDialog.setProgress(values[0]);
            }

            @Override
            public void onPostExecute(Boolean downloaded) {
                // Runs on the UI thread. The flag field at this moment decides what opens; the
                // partly written file stays on disk for the next resume.
                progressDialog.dismiss();
                if (downloaded) {
                    if(flag==1){
                        openEpubBook();
                    }else if(flag == 2){
                        openEpubAtLocation();
                    }
                    Log.e("XX", "ghi xong rồi...");
                } else {
                    showErrorDialog();
                }
                Log.e("eee", "End");
                System.gc();
                Runtime.getRuntime().gc();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void openEpubBook() {
        // The FolioReader instance is fetched once and its listeners attached; later opens reuse
        // it.
        if (folioReader == null) {
            folioReader = FolioReader.get()
                    .setOnHighlightListener(this)
                    .setReadLocatorListener(this);
        }
        prepareReader();
        folioReader.openBook(currentChapter.getSdcardURL());
        Log.e("epub_path", currentChapter.getSdcardURL());
    }

    public final void openEpubAtLocation() {
        ObjectMapper objectMapper = ObjectMapperSingleton.getObjectMapper();
        ObjectReader reader = objectMapper.reader();
        ReadLocator readLocator = null;
        try {
            // The stored locator for currentChapter is parsed from JSON. If parsing fails,
            // readLocator stays null and null is passed to setReadLocator.
            readLocator = reader.forType(ReadLocator.class).readValue(AppSettings.getReadLocator(currentChapter));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (folioReader == null) {
            folioReader = FolioReader.get()
                    .setOnHighlightListener(this)
                    .setReadLocatorListener(this);
        }
        prepareReader();
        folioReader.openBook(currentChapter.getSdcardURL());
        folioReader.setReadLocator(readLocator);
    }

    public final void prepareReader() {
    }

    /**
     * Accepts null and swallows close errors, so the finally block never replaces the task's
     * result with an exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

    }

    @Override
    public void onBackPressed() {
        Log.e("EEE", "BACK");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A hidden toolbar marks fullscreen mode. Back then only leaves fullscreen and keeps the
        // activity. Otherwise it finishes.
        if (toolbar.getVisibility() == View.GONE) {
            setFullscreen(false);
            self.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            finish();
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared FolioReader so the next FolioReader.get starts fresh.
        FolioReader.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For an epub this ends the activity on a later resume, so the host does not stay behind
        // the reader.
        if (finishOnResume) {
            finish();
        }
    }

    @Override
    public void saveReadLocator(ReadLocator readLocator) {
    }

    public void setFullscreen(boolean fullscreen) {
        // Looked up on every call; the layout must contain tv_indicator or the visibility calls
        // throw.
        TextView tvIndicator = findViewById(R.id.tv_indicator);

        if (fullscreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // onBackPressed reads this toolbar visibility to know whether fullscreen is on.
            toolbar.setVisibility(View.GONE);
            if (indicatorView != null)
                indicatorView.setVisibility(View.GONE);
            tvIndicator.setVisibility(View.GONE);

        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.VISIBLE);
            if (indicatorView != null)
                indicatorView.setVisibility(View.VISIBLE);
            tvIndicator.setVisibility(View.VISIBLE);

        }

    }


}
