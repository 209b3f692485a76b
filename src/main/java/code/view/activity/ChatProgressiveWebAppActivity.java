/*
 * Hosts a web app in a WebView, starting at homeUrl when the activity is created.
 * ChatWebChromeClient connects page requests to Android. Microphone requests from the home origin
 * are stored in pendingPermissionRequest and answered by askForPermission, or later by
 * onRequestPermissionsResult with code 101. File-chooser requests store the page callback in
 * filePathCallback and open a chooser with code 1; onActivityResult then returns the picked or
 * captured URI. Downloads started by the page go to the system DownloadManager, and the back key
 * walks WebView history before closing.
 */
package code.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hinbook.library.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatProgressiveWebAppActivity extends AppCompatActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate through the generated binding class. Null until
     * then.
     */
    @BindView(R.id.webview) public WebView webView;
    @BindView(R.id.progressbar) public ProgressBar progressbar;

    /**
     * The page's chooser callback that is still waiting for an answer. Only one is held at a time.
     * onActivityResult answers it and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Must be set before askForPermission or onRequestPermissionsResult runs, because both call
     * grant or deny on it.
     */
    public PermissionRequest pendingPermissionRequest;
    /**
     * A "file:" URI for the temp image prepared for the camera. It is used when the capture
     * returns no data.
     */
    public String cameraPhotoPath;
    /**
     * Both the first page loaded and the origin that isHomeOrigin compares against.
     */
    public String homeUrl;

    /**
     * If the runtime permission is already held, the pending web request is granted at once.
     * Otherwise the system is asked, possibly after a rationale dialog, and the answer arrives in
     * onRequestPermissionsResult under requestCode. origin is used only in the log line.
     */
    public void askForPermission(String origin, String permission, final int requestCode) {
        Log.d("WebView", "inside askForPermission for" + origin + "with" + permission);

        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {

            // This is true when the user denied the permission earlier without blocking further
            // prompts. OK in the dialog then asks the system; cancelling the dialog denies the web
            // request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                new AlertDialog.Builder(this)
                        .setTitle("Audio permissions needed")
                        .setMessage("App needs Audio permissions to record audios")
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(ChatProgressiveWebAppActivity.this, new String[]{permission},requestCode);
                            }
                        })
                        .setOnCancelListener(dialog -> pendingPermissionRequest.deny())
                        .create()
                        .show();

            } else {

                ActivityCompat.requestPermissions(this, new String[]{permission},requestCode);

            }

        } else {

            // Grants the whole resource list the page asked for in one call.
            pendingPermissionRequest.grant(pendingPermissionRequest.getResources());

        }

    }

    /**
     * Creates an empty, uniquely named JPEG in the public Pictures directory. The name is "JPEG_",
     * the yyyyMMdd_HHmmss timestamp, "_", random characters added by createTempFile, and ".jpg".
     * It throws IOException if the file cannot be created.
     */
    public final File createImageFile() throws IOException
    {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",          /* suffix */
                storageDir       /* directory */
        );
        return imageFile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before loadUrl2, because loadUrl2 uses webView and progressbar
        // straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_progressive_web_app);
        ButterKnife.bind(this);

        homeUrl = "https://pwa.example/";
        loadUrl2(homeUrl);
    }

    /**
     * Reconfigures the WebView on every call, then loads url. The progress bar stays visible until
     * the chrome client reports 100. If any step throws, the bar is hidden and the message is
     * shown in a toast.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void loadUrl2(String url) {
        progressbar.setVisibility(View.VISIBLE);
        Log.d("ChatPWA", "loadUrl() called with: url = [" + url + "]");
        try {
            // Allows page audio and media to start without a tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
            // handing it to a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new ChatWebChromeClient(url));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets some insecure sub-resources load on secure pages; the
                // check skips devices that lack this setting.
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.loadUrl(url);
            // Each download the page starts goes through startDownload into downloadFile.
            webView.setDownloadListener((url1, userAgent, contentDisposition, mimeType, contentLength) -> startDownload(ChatProgressiveWebAppActivity.this, url1, userAgent, contentDisposition, mimeType));
        } catch (Exception e) {
            e.printStackTrace();
            progressbar.setVisibility(View.GONE);
            Toast.makeText(this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This and the static helpers below only forward to the instance. The setters return the value
     * they stored.
     */
    public static void startDownload(ChatProgressiveWebAppActivity activity, String url, String userAgent, String contentDisposition, String mimeType) {
        activity.downloadFile(url, userAgent, contentDisposition, mimeType);
    }

    /**
     * Sends the WebView's cookies for the URL and the page's user agent, so the server sees the
     * same session. The file name is guessed from the URL, Content-Disposition and MIME type; for
     * example "attachment; filename=report.pdf" gives "report.pdf". The file goes to public
     * Downloads, with a notification that remains after completion.
     */
    public final void downloadFile(String url, String userAgent, String contentDisposition, String mimeType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading File...");
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    private boolean isHomeOrigin(Uri origin) {
        if (origin == null || homeUrl == null) {
            return false;
        }
        Uri home = Uri.parse(homeUrl);
        return home.getScheme() != null && home.getScheme().equalsIgnoreCase(origin.getScheme())
                && home.getHost() != null && home.getHost().equalsIgnoreCase(origin.getHost())
                && home.getPort() == origin.getPort();
    }

    public static PermissionRequest setPendingPermissionRequest(ChatProgressiveWebAppActivity activity, PermissionRequest permissionRequest) {
        activity.pendingPermissionRequest = permissionRequest;
        return permissionRequest;
    }

    public static ValueCallback getFilePathCallback(ChatProgressiveWebAppActivity activity) {
        return activity.filePathCallback;
    }

    public static ValueCallback setFilePathCallback(ChatProgressiveWebAppActivity activity, ValueCallback valueCallback) {
        activity.filePathCallback = valueCallback;
        return valueCallback;
    }

    public static File createImageFileFor(ChatProgressiveWebAppActivity activity) throws IOException {
        return activity.createImageFile();
    }

    public static String getCameraPhotoPath(ChatProgressiveWebAppActivity activity) {
        return activity.cameraPhotoPath;
    }

    public static String setCameraPhotoPath(ChatProgressiveWebAppActivity activity, String path) {
        activity.cameraPhotoPath = path;
        return path;
    }

    public class ChatWebChromeClient extends WebChromeClient {
        public String pageUrl;

        public ChatWebChromeClient(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hides the bar only at full progress. The bar is shown again only by loadUrl2.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            Log.d("ChatPWA", "onPermissionRequest() called with: request = [" + request + "]");
            // Requests from any other origin are denied at once and never stored.
            if (!isHomeOrigin(request.getOrigin())) {
                request.deny();
                return;
            }
            // Stored before asking, so askForPermission and the later system result can answer
            // this same request.
            setPendingPermissionRequest(ChatProgressiveWebAppActivity.this, request);
            boolean asked = false;
            // Only an audio-capture entry starts a system request, with code 101. A request
            // without one is denied. One with audio and other resources is later granted or denied
            // as a whole.
            for (String str : request.getResources()) {
                if (str.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    askForPermission(request.getOrigin().toString(), Manifest.permission.RECORD_AUDIO, 101);
                    asked = true;
                }
            }
            if (!asked) {
                request.deny();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView1, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // An earlier chooser that was never answered gets null, so that page request ends
            // before the new callback replaces it.
            if (getFilePathCallback(ChatProgressiveWebAppActivity.this) != null) {
                getFilePathCallback(ChatProgressiveWebAppActivity.this).onReceiveValue(null);
            }
            setFilePathCallback(ChatProgressiveWebAppActivity.this, valueCallback);
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = null;
            // The camera is offered only if some app handles the capture intent and the temp file
            // was created. Otherwise takePictureIntent becomes null and only the content picker is
            // shown.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    file = createImageFileFor(ChatProgressiveWebAppActivity.this);
                    takePictureIntent.putExtra("PhotoPath",getCameraPhotoPath(ChatProgressiveWebAppActivity.this));
                } catch (IOException e) {
                    Log.e("ChatPWA", "Unable to create Image File", e);
                }
                if (file != null) {
                    setCameraPhotoPath(ChatProgressiveWebAppActivity.this,"file:" + file.getAbsolutePath());
                    // The authority packageName + ".provider" must match a FileProvider the app
                    // declares. The camera writes the full image to this content URI under the
                    // "output" extra.
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(ChatProgressiveWebAppActivity.this, getPackageName() + ".provider", file));
                } else {
                    takePictureIntent = null;
                }
            }
            Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
            contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
            contentSelectionIntent.setType("*/*");
            // The chooser wraps a GET_CONTENT picker for any openable type and adds the camera as
            // an extra option. Request code 1 is matched in onActivityResult. Returning true tells
            // the WebView this activity will answer the callback.
            startActivityForResult(new Intent("android.intent.action.CHOOSER").putExtra("android.intent.extra.INTENT", contentSelectionIntent).putExtra("android.intent.extra.TITLE", "File Chooser").putExtra("android.intent.extra.INITIAL_INTENTS", takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0]), 1);
            return true;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history and finishes only on the first page. Returning
        // true consumes the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null result tells the page the choice was cancelled. It is also sent when resultCode
        // is not RESULT_OK.
        Uri[] results = null;
        if (requestCode == 1 && filePathCallback != null) {
            if (resultCode == RESULT_OK) {
                if (intent == null || intent.getDataString() == null) {
                    // No data returned: the camera wrote to the prepared file
                    if (cameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(cameraPhotoPath)};
                    }
                } else {
                    // A picker result carries its URI in the intent data, and that URI is passed
                    // through as is.
                    results = new Uri[]{Uri.parse(intent.getDataString())};
                }
            }
            // The callback is always answered and then cleared, so the next chooser request starts
            // fresh.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is empty when the request was interrupted, which leads to the deny branch.
        // Results for other request codes are ignored.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
        } else if (requestCode == 101 && pendingPermissionRequest != null) {
            pendingPermissionRequest.deny();
        }
    }
}
