/*
 * Shows one chapter's PDF in a PDFView, first downloading it to the chapter's local path when no
 * file is there, and gates night mode behind a login and VIP check with an in-app purchase flow.
 * initArguments reads the chapter from the arguments. initViews then either opens the file or
 * starts downloadPdf, and when the download finishes it either loads the PDF or shows a retry
 * dialog. loadPdf opens at page 0, or at the page onStop saved through AppSettings when
 * restoreLastPage is set. Purchase results arrive through onPurchasesUpdated, and the VIP dialog
 * talks back through EventBus events, which are received only between onStart and onStop.
 */
package app.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseViewModelFragment;
import app.base2.ScreenBase;
import app.billing.BillingHelper;
import app.binding.DetailsChapterPDFBinding;
import callbacks.Refreshable;
import app.common.StringUtils;
import app.history.BookHistoryManager;
import app.prefs.AppSettings;
import app.utils.AppSettingsNavigator;
import values.EmptyHolder;
import values.StringValue;
import values.TimedLabel;

import code.AppController;
import code.chat.Activity.LoginActivity;
import code.model.Book;
import code.model.Chapter;
import code.view.activity.DetailsBookActivity;
import code.view.activity.OpenChapterActivity;
import code.view.activity.VIPSubscriptionDialogFragment;
import code.viewmodel.fragment.DetailsChapterPDFVM;

import com.ads.control.Users;
import com.ads.control.UsersSocialModel;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.hinbook.library.R;
import com.parse.ParseUser;
import com.shockwave.pdfium.PdfDocument;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the PDF viewer's page-change and load-complete callbacks and the billing client's
 * purchase listener, so pdfView and billingHelper call back into this same instance.
 */
public class DetailsChapterPdfFragment extends BaseViewModelFragment implements OnPageChangeListener, OnLoadCompleteListener, PurchasesUpdatedListener {

    private static final String TAG = "FragDetailsChap-PDF";
    /**
     * Argument keys. newInstance stores the chapter and book under them, and newDownloadInstance
     * stores the chapter and the download flag.
     */
    private static final String KEY_BOOK = "KEY_BOOK";
    private static final String KEY_CHAPTER = "KEY_CHAPTER";
    private static final String KEY_IS_DOWNLOAD = "KEY_IS_DOWNLOAD";
    public Chapter chapter;
    public boolean isDownload;
    public Refreshable refreshListener;

    public DetailsBookActivity bookActivity;
    public OpenChapterActivity openChapterActivity;

    /**
     * 1 opens the file at the first page and 2 at the page saved by onStop. In the shown code only
     * newInstance sets it, directly on the field rather than in the arguments, so a fragment from
     * newDownloadInstance keeps 0.
     */
    public int displayMode;

    /**
     * Created in onPreExecute of each download and dismissed by onPostExecute or onStop.
     */
    public ProgressDialog progressDialog;
    /**
     * Kept so onStop can cancel a running download.
     */
    public AsyncTask<Void, Integer, Boolean> downloadTask;
    public DetailsChapterPDFVM viewModel;
    public DetailsChapterPDFBinding binding;


    public PDFView pdfView;
    public TextView pageIndicator;

    /**
     * Holds the last load-error dialog so onStop can dismiss it.
     */
    public AlertDialog alertDialog;

    /**
     * Tells loadPdf whether to start at page 0 or at the saved page. loadPdfFromSavedPage and
     * loadPdfWithoutSavedPage set it just before they call loadPdf.
     */
    public boolean restoreLastPage = false;
    public int savedPage = 0;


    public BillingHelper billingHelper;
    public VIPSubscriptionDialogFragment vipDialog;
    /**
     * The purchase action last sent by the VIP dialog. It is handed to the problem dialog when
     * billing reports an error.
     */
    public String selectedVipAction;
    /**
     * Tracks the viewer's night mode. toggleNightMode flips it together with setNightMode.
     */
    public boolean nightModeOn = false;
    public boolean isReady = false;
    public UsersSocialModel currentUser;


    /**
     * Builds a viewer for a chapter and book with a display mode. The chapter and book travel in
     * the arguments bundle, but the mode is set only on the field.
     */
    public static DetailsChapterPdfFragment newInstance(Chapter chapter, Book book, int displayMode) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_CHAPTER, chapter);
        arguments.putParcelable(KEY_BOOK, book);
        DetailsChapterPdfFragment fragment = new DetailsChapterPdfFragment();
        fragment.setArguments(arguments);
        fragment.displayMode = displayMode;
        return fragment;
    }

    /**
     * Builds a viewer that carries a download flag instead of a book. displayMode stays 0, so a
     * downloaded file opens without restoring the saved page.
     */
    public static DetailsChapterPdfFragment newDownloadInstance(Chapter chapter, boolean isDownload) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_CHAPTER, chapter);
        arguments.putBoolean(KEY_IS_DOWNLOAD, isDownload);
        DetailsChapterPdfFragment fragment = new DetailsChapterPdfFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public ScreenBase createViewModel() {
        viewModel = new DetailsChapterPDFVM(context, chapter);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_chapter_pdf;
    }

    @Override
    public void initViews(View view) {
        currentUser = (UsersSocialModel) ParseUser.getCurrentUser();

        if (chapter != null) {
            Log.e(TAG, chapter.getAttachment());

            pageIndicator = view.findViewById(R.id.tv_indicator);
            pageIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //show number prompt
                    showMoveToPageDialog();
                }
            });

            // An existing file, whether complete or partial, is opened directly. If the viewer
            // then reports an error, its error listener offers a resume dialog that calls
            // downloadPdf, which continues from the file's current length.
            File file = new File(chapter.getSdcardURL());
            if (file.exists()) {
                if (displayMode == 2) {
                    loadPdfFromSavedPage();
                } else {
                    loadPdfWithoutSavedPage();
                }
            } else {
                downloadPdf();
            }

        }
        // When chapter is null, pageIndicator was never looked up, so the host receives null.
        if (bookActivity != null)
            bookActivity.setIndicatorView(pageIndicator);
        if (openChapterActivity != null)
            openChapterActivity.setIndicatorView(pageIndicator);
        // Each new view starts in portrait. The rotate menu item then switches between portrait
        // and landscape.
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void initArguments() {
        setHasOptionsMenu(true);
        // Passes this fragment as the purchase listener, so billing results come back to
        // onPurchasesUpdated.
        billingHelper = new BillingHelper(getActivity(), this);
        vipDialog = VIPSubscriptionDialogFragment.newInstance();
        Bundle arguments = getArguments();
        if (arguments != null) {
            chapter = arguments.getParcelable(KEY_CHAPTER);
            isDownload = arguments.getBoolean(KEY_IS_DOWNLOAD);
            // Both factories always put a chapter in the arguments, and its book id is recorded in
            // the reading history here.
            BookHistoryManager.addToHistory(context, chapter.getBookId());
        }
    }

    @Override
    public void attachBinding(ViewDataBinding dataBinding) {
        binding = (DetailsChapterPDFBinding) dataBinding;
        binding.setViewModel(viewModel);
    }

    /**
     * Shows the subscription-problem dialog with the last selected action, but only once vipDialog
     * has been created in initArguments.
     */
    public final void showVipDialog(String message) {
        if (vipDialog != null)
            VIPSubscriptionDialogFragment.showSubscriptionProblemDialog(getActivity(), selectedVipAction, message);
    }

    /**
     * Downloads the chapter's attachment to the local path on a pool thread, resuming a partial
     * file with an HTTP Range request. It shows a horizontal progress dialog, then loads the PDF
     * on success or shows the load-error dialog on failure.
     */
    public void downloadPdf() {
        downloadTask = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            public Boolean doInBackground(Void... voids) {
                BufferedOutputStream output = null;
                BufferedInputStream input = null;
                try {
                    String attachment = chapter.getAttachment();
                    int downloadIndex = 0;
                    // This is the same path that initViews checks and loadPdf reads, so a finished
                    // download is opened where it was written.
                    File file = new File(getLocalPath());
                    URLConnection connection = new URL(attachment).openConnection();

                    // Example: with 400 bytes already on disk, downloadIndex is 400, the request
                    // asks for bytes=400-, and the new bytes are appended after the existing ones.
                    if (file.exists()) {
                        downloadIndex = (int) file.length();
                        // resume a partial download
                        connection.setRequestProperty("Range", "bytes=" + downloadIndex + "-");
                        output = new BufferedOutputStream(new FileOutputStream(file, true));
                    } else {
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }
                    connection.connect();
                    // A server that honours the range answers 206, so only a plain 200 with a
                    // non-zero start triggers this. Reopening the stream without append truncates
                    // the file.
                    if (downloadIndex > 0 && connection instanceof HttpURLConnection
                            && ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // full body returned instead of the requested range: start over
                        output.close();
                        output = new BufferedOutputStream(new FileOutputStream(file));
                        downloadIndex = 0;
                    }

                    // Starts from the bytes already on disk so progress reflects the whole file,
                    // not just this request.
                    int totalDownloaded = downloadIndex;

                    // A zero length returns success without reading the body or showing the
                    // dialog. The caller then opens whatever file is on disk.
                    if (connection.getContentLength() == 0) {
                        return true;
                    }

                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog.show();
                            } else
                                progressDialog.show();
                        }
                    });

                    input = new BufferedInputStream(connection.getInputStream());
                    byte data[] = new byte[8192];
                    // download the file
                    int count, progress, fileLength;
                    // After a range request this is the length of the remaining part only, or -1
                    // when the server sends no length.
                    fileLength = connection.getContentLength();
                    Log.e(TAG, "File Length: " + fileLength);
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                        totalDownloaded += count;

                        if (fileLength > 0) { // only if total length is known
                            // Example: with 400 bytes resumed and 600 remaining, after 300 more
                            // bytes totalDownloaded is 700, and progress is 700 * 100 / 1000 = 70.
                            // The 100L makes the multiplication long, because a 30,000,000-byte
                            // file times 100 would exceed int range.
                            progress = (int) (totalDownloaded * 100L / (fileLength + downloadIndex));
                            Log.e(TAG, "progress: " + progress);
                            publishProgress(progress);
                        }
                    }

                    // Closes the streams on success. The finally block closes them again through
                    // closeQuietly, which ignores any exception from that second close, and it is
                    // what closes them when an IOException leaves them open.
                    input.close();
                    output.flush();
                    output.close();
                    return true;

                } catch (IOException e) {
                    e.printStackTrace();

                    Log.e(TAG, "Download Failed ... " + e.getLocalizedMessage());
                    return false;
                } finally {
                    closeQuietly(input);
                    closeQuietly(output);
                }
            }

            @Override
            public void onPostExecute(Boolean success) {
                super.onPostExecute(success);

                progressDialog.dismiss();
                if (success) {
                    // Mode 1 loads from page 0 and mode 2 from the saved page. The following
                    // loadPdf call loads again with the same restoreLastPage value, and for any
                    // other mode it is the only load.
                    if (displayMode == 1)// from the first page
                    {
                        loadPdfWithoutSavedPage();
                    } else if (displayMode == 2)// from the saved page
                    {
                        loadPdfFromSavedPage();
                    }
                    loadPdf();

                } else {
                    // Offers Settings, Try again (which calls downloadPdf again) and Cancel.
                    showLoadErrorDialog();
                }
                Log.e(TAG, "onPostExecute - Download Async");
                System.gc();
                Runtime.getRuntime().gc();
            }

            @Override
            public void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                Log.e(TAG, "Download Progress ... " + values[0] + " %");
                progressDialog.setProgress(values[0]);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(R.string.downloading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                // Cancel leaves the screen through the host's back press. onStop then cancels the
                // task.
                progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((FragmentActivity) context).onBackPressed();
                    }
                });
            }
        };
        // THREAD_POOL_EXECUTOR lets this download run alongside other AsyncTasks rather than queue
        // behind them on the serial default executor.
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Flips night mode on the viewer. It does nothing before loadPdf has assigned pdfView.
     */
    public final void toggleNightMode() {
        if (pdfView != null) {
            if (nightModeOn) {
                pdfView.setNightMode(false);
                nightModeOn = false;
            } else {
                pdfView.setNightMode(true);
                nightModeOn = true;
            }
        }
    }

    /**
     * Closes the stream if it is non-null and ignores any IOException, so cleanup in finally
     * cannot replace the download's result.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Logs the path and returns the chapter's local file path.
     */
    public final String getLocalPath() {
        Log.e("pdf_path", chapter.getSdcardURL());
        return chapter.getSdcardURL();
    }

    /**
     * Toggles night mode for VIP users only. A logged-in non-VIP user is offered the subscription
     * dialog, and a user with no current account is sent to log in first.
     */
    public void handleNightMode() {

        if (Users.getCurrent() != null) {
            if (Users.getCurrent().isVip()) {
                toggleNightMode();
            } else {
                // user have no required permission show prompt
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(AppController.getInstance().getApplicationContext().getString(R.string.vip_feature));
                builder.setMessage(AppController.getInstance().getApplicationContext().getString(R.string.subs_vip));
                builder.setPositiveButton(AppController.getInstance().getApplicationContext().getString(R.string.conti), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vipDialog.show(getChildFragmentManager(), "VIPSubscriptionDialogFr");
                        billingHelper.startConnection();
                        dialog.cancel();
                    }
                });

                builder.setNegativeButton(AppController.getInstance().getApplicationContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } else {
            // user is not logged in show prompt
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(AppController.getInstance().getApplicationContext().getString(R.string.login_register));
            builder.setMessage(AppController.getInstance().getApplicationContext().getString(R.string.need_login));
            builder.setPositiveButton(AppController.getInstance().getApplicationContext().getString(R.string.conti), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("from", "nightMode");
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(AppController.getInstance().getApplicationContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Opens the local PDF in the bound PDFView, fitted to width, at either page 0 or the saved
     * page.
     */
    public void loadPdf() {
        pdfView = binding.pdfView;
        // Page indices are 0-based. The saved value must be a numeric string for parseInt, and
        // onStop writes it with String.valueOf.
        String defaultPage = "0";
        if (restoreLastPage) {
            defaultPage = AppSettings.getLastPage(context, chapter);
        }

        // A document that cannot be opened, such as one whose download stopped early, leads to the
        // resume dialog. Errors on single pages are only logged.
        OnErrorListener errorListener = new OnErrorListener() {
            @Override
            public void onError(Throwable t) {
                Log.d(TAG, "onError() called with: t = [" + t + "]");
                showResumeDialog(t.getMessage());
            }
        };

        OnPageErrorListener errorPageListener = new OnPageErrorListener() {
            @Override
            public void onPageError(int page, Throwable t) {
                Log.d(TAG, "onPageError() called with: page = [" + page + "], t = [" + t + "]");
            }
        };

        // This instance receives page changes, which drive the indicator, and load completion,
        // which logs the metadata and outline.
        pdfView
                .fromFile(new File((chapter.getSdcardURL())))
                .defaultPage(Integer.parseInt(defaultPage))
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .onError(errorListener)
                .onPageError(errorPageListener)
                .enableAntialiasing(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(context))
                .load();
    }

    /**
     * Logs the outline depth-first, adding one dash per level. Example: a top-level "Intro" at
     * page index 0 logs "- Intro, p 0", and its children log with "--".
     */
    public void printBookmarks(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark bmn : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, bmn.getTitle(), bmn.getPageIdx()));

            if (bmn.hasChildren()) {
                printBookmarks(bmn.getChildren(), sep + "-");
            }
        }
    }

    /**
     * Fills the VIP dialog with the event's name and timestamp and the monthly and lifetime prices
     * from billingHelper. It is skipped unless the dialog is attached.
     */
    public final void updateVipDialog(final TimedLabel event) {
        if (vipDialog != null && vipDialog.isAdded()) {
            vipDialog.setVipDialogText2(event.getName(), event.getTimestamp(), billingHelper.getMonthlySku().getPrice(), billingHelper.getLifetimeSku().getPrice());
        }
    }

    /**
     * Loads the PDF at the page saved by onStop.
     */
    public final void loadPdfFromSavedPage() {
        restoreLastPage = true;
        loadPdf();
    }

    /**
     * Returns this so the call can be chained after a factory. The listener's refresh runs in
     * onDestroyView.
     */
    public DetailsChapterPdfFragment setRefreshListener(Refreshable refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }


    // purchase result callback of the billing client
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Used only when the response code matches none of the cases below.
        String message = getString(R.string.error_try_later);

        switch (billingResult.getResponseCode()) {
            case 3:
                Toast.makeText(getActivity(), "Billing unavailable", Toast.LENGTH_LONG).show();
                showVipDialog("Billing unavailable");
                return;
            case 7:
                Toast.makeText(getActivity(), "Item is already owned", Toast.LENGTH_LONG).show();
                showVipDialog("Item is already owned");
                return;
            case -3:
                Toast.makeText(getActivity(), "Service timeout. Try again later.", Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(getActivity(), "Item is unavailable", Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(getActivity(), "Developer error. Please contat support", Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(getActivity(), R.string.pur_can, Toast.LENGTH_LONG).show();
                return;
            // Success with a null list does nothing further.
            case 0:
                if (purchases != null) {
                    billingHelper.handlePurchases(purchases);
                }
                return;
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();


    }

    /**
     * Builds a non-cancelable dialog after a failed download and keeps it in alertDialog so onStop
     * can dismiss it.
     */
    public void showLoadErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(R.string.app_name_vedic)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNeutralButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppSettingsNavigator.openAppSettings(getActivity());
                    }
                })
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        downloadPdf();
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((FragmentActivity) context).onBackPressed();
                    }
                });
        alertDialog = builder.create();
        // The dialog is shown only while the fragment is visible. Otherwise it is created but
        // never displayed.
        if (isVisible()) {
            if (!alertDialog.isShowing())
                alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    /**
     * Asks for a 1-based page number and reopens the file at that page.
     */
    public final void showMoveToPageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final EditText pageInput = new EditText(context);
        pageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        pageInput.setHint(R.string.input_page);
        // Input is limited to 5 digits, so parseInt sees at most 99999 and cannot overflow.
        pageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        builder
                .setTitle(R.string.app_name_vedic)
                .setMessage(R.string.move_to_page)
                .setView(pageInput)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String value = pageInput.getText().toString();
                        // Example: entering 12 reopens the file at index 11. Empty input does
                        // nothing, as does any input before pdfView is set.
                        if (pdfView != null && !StringUtils.isEmpty(value)) {
                            // the entered page is 1-based
                            pdfView.fromFile(new File((chapter.getSdcardURL())))
                                    .defaultPage(Integer.parseInt(value) - 1)
                                    .onPageChange(DetailsChapterPdfFragment.this)
                                    .enableAnnotationRendering(true)
                                    .pageFitPolicy(FitPolicy.WIDTH)
                                    .enableAntialiasing(true)
                                    .onLoad(DetailsChapterPdfFragment.this)
                                    .scrollHandle(new DefaultScrollHandle(context))
                                    .load();
                        }
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Offers to resume after the viewer fails to open the file. Resume calls downloadPdf, which
     * continues from the current file length. The dialog is not cancelable, so one of its two
     * buttons must be chosen.
     */
    public final void showResumeDialog(String s) {
        final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
        alert.setTitle(getString(R.string.error));
        alert.setMessage("Loading was interrupted, do you wish to resume?");
        alert.setIcon(R.drawable.ic_corrupted_file);
        alert.setCancelable(false);
        alert.setButton(ProgressDialog.BUTTON_POSITIVE, "Resume", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadPdf();
                alert.dismiss();
            }
        });
        alert.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alert.dismiss();
                ((FragmentActivity) context).onBackPressed();
            }
        });
        alert.show();
    }

    /**
     * Loads the PDF from the first page.
     */
    public final void loadPdfWithoutSavedPage() {
        restoreLastPage = false;
        loadPdf();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DetailsBookActivity) {
            bookActivity = (DetailsBookActivity) context;
        } else if (context instanceof OpenChapterActivity) {
            openChapterActivity = (OpenChapterActivity) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items the host or other fragments added before this menu is
        // inflated.
        menu.clear();
        inflater.inflate(R.menu.details_chapter_epub_pdf_normal, menu);
        MenuItem item = menu.findItem(R.id.action_bookmarks);
        item.setVisible(false);
        if (AppSettings.isBookmarked(chapter.getBookId(), "LIST_BOOK_MARKS")) {
            item.setIcon(R.drawable.ic_bookmark_filled);
        } else {
            item.setIcon(R.drawable.ic_bookmark_border);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshListener != null)
            refreshListener.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bookmarks:
                // The book's current bookmarked state decides whether the host removes or adds the
                // bookmark, and the icon then shows the new state.
                if (AppSettings.isBookmarked(chapter.getBookId(), "LIST_BOOK_MARKS")) {
                    if (bookActivity != null)
                        bookActivity.removeBookmark();
                    if (openChapterActivity != null)
                        openChapterActivity.removeBookmark();
                    item.setIcon(R.drawable.ic_bookmark_border);
                } else {
                    if (bookActivity != null)
                        bookActivity.addBookmark();
                    if (openChapterActivity != null)
                        openChapterActivity.addBookmark();
                    item.setIcon(R.drawable.ic_bookmark_filled);
                }
                return true;

            case R.id.action_rotage:
                if (getActivity() != null) {
                    if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    else
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                return true;

            case R.id.action_move:
                showMoveToPageDialog();
                return true;

            // Asks the host for fullscreen and hides the page indicator.
            case R.id.action_fullscreen:
                if (bookActivity != null)
                    bookActivity.setFullscreen(true);
                if (openChapterActivity != null)
                    openChapterActivity.setFullscreen(true);

                pageIndicator.setVisibility(View.GONE);
                return true;
            case R.id.action_night_mode:
                handleNightMode();
                return true;
        }
        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(DetailsChapterPdfFragment.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
        if (pdfView != null && chapter != null) {
            // getCurrentPage is 0-based, which matches the defaultPage that loadPdf passes to the
            // viewer.
            AppSettings.saveLastPage(context, chapter, String.valueOf(pdfView.getCurrentPage()));
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (downloadTask != null) {
            // cancel(true) interrupts the worker thread, and AsyncTask then skips onPostExecute.
            downloadTask.cancel(true);
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        EventBus.getDefault().unregister(DetailsChapterPdfFragment.this);

    }

    @Subscribe
    public void onUpdateVipDialogEvent(final TimedLabel event) {
        Activity activity = null;

        if (getActivity() instanceof OpenChapterActivity)
            activity = (OpenChapterActivity) getActivity();
        else if (getActivity() instanceof DetailsBookActivity)
            activity = (DetailsBookActivity) getActivity();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateVipDialog(event);
                }
            });
        } else {
            updateVipDialog(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipDialogButtonClickEvent(StringValue event) {
        if (event.getValue().equals("VIEW_CREATED")) {
            billingHelper.queryLifetimePurchases();
            billingHelper.queryMonthlyPurchases();
            billingHelper.acknowledgePurchase2();
        } else {
            selectedVipAction = event.getValue();
            billingHelper.launchPurchaseFlow(event.getValue());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVipDialogLoginDone(EmptyHolder holder) {
        Log.d(TAG, "restore vip dialog night mode onVipDialogLoginDone: ");
        handleNightMode();
        EventBus.getDefault().removeStickyEvent(holder);
    }

    // page change callback: shows the 1-based page in the indicator
    @Override
    public void onPageChanged(int page, int pageCount) {
        Log.e(TAG, " " + page + "  -  " + pageCount);
        // Example: page index 4 of 20 shows "5/20".
        pageIndicator.setText(((page + 1) + "/" + pageCount));
    }

    // load complete callback: logs the document metadata and outline
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        // Starts with a single dash so top-level entries get one dash.
        printBookmarks(pdfView.getTableOfContents(), "-");
    }


}
