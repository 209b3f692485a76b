// Part of the FolioReader stand-in (stubs/): the reader screen. It reads the EPUB's spine, shows
// one document at a time in a WebView with Previous/Next buttons, opens at the document of the
// pending ReadLocator, and reports each shown document to the ReadLocatorListener.
package com.folioreader;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.folioreader.model.locators.Locations;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.ObjectMapperSingleton;
import com.folioreader.util.ReadLocatorListener;

import java.io.File;
import java.io.IOException;

public class FolioActivity extends Activity {

    static final String EXTRA_EPUB_PATH = "com.folioreader.extra.EPUB_PATH";
    static final String EXTRA_READ_LOCATOR = "com.folioreader.extra.READ_LOCATOR";
    private static final String STATE_INDEX = "com.folioreader.state.INDEX";
    private static final String TAG = "FolioActivity";

    private EpubBook book;
    private String bookId;
    private File bookDir;
    private int index = -1;
    private LinearLayout root;
    private TextView titleView;
    private Button previousButton;
    private Button nextButton;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new Button(this);
        previousButton.setText("Previous");
        previousButton.setOnClickListener(v -> showDocument(index - 1));
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> showDocument(index + 1));
        bar.addView(previousButton);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton);
        root.addView(bar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        String path = getIntent().getStringExtra(EXTRA_EPUB_PATH);
        try {
            if (path == null) {
                throw new IOException("no EPUB file was given");
            }
            File file = new File(path);
            book = EpubBook.open(file);
            String name = file.getName();
            bookId = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        } catch (IOException e) {
            Log.e(TAG, "Cannot open " + path, e);
            showError("Cannot open this book: " + e.getMessage());
            return;
        }

        webView = new WebView(this);
        webView.getSettings().setAllowFileAccess(true);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        bookDir = new File(getCacheDir(), "folioreader/" + bookId);
        try {
            book.extractTo(bookDir);
        } catch (IOException e) {
            Log.w(TAG, "Cannot unpack the book; documents load without their images and styles", e);
            bookDir = null;
        }
        int start = savedInstanceState != null
                ? savedInstanceState.getInt(STATE_INDEX, 0) : startIndex();
        showDocument(start);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_INDEX, Math.max(index, 0));
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /** The document named by the pending ReadLocator, else the first one. */
    private int startIndex() {
        String json = getIntent().getStringExtra(EXTRA_READ_LOCATOR);
        if (json == null) {
            return 0;
        }
        try {
            ReadLocator locator = ObjectMapperSingleton.getObjectMapper()
                    .readValue(json, ReadLocator.class);
            // Only the locator's href is used, and its progression and CFI are ignored, so the
            // book opens at the top of that document. The FolioReader library instead goes back to
            // the saved spot inside the chapter.
            return Math.max(0, book.indexOfHref(locator.getHref()));
        } catch (IOException e) {
            Log.w(TAG, "Ignoring an unreadable read locator", e);
            return 0;
        }
    }

    private void showDocument(int newIndex) {
        int count = book.documents().size();
        if (webView == null || newIndex < 0 || newIndex >= count || newIndex == index) {
            return;
        }
        index = newIndex;
        EpubBook.Document document = book.documents().get(index);
        titleView.setText("Document " + (index + 1) + " of " + count);
        previousButton.setEnabled(index > 0);
        nextButton.setEnabled(index < count - 1);
        String baseUrl = bookDir == null ? null : Uri.fromFile(new File(bookDir, document.path)).toString();
        String html;
        try {
            html = book.readDocument(index);
        } catch (IOException e) {
            Log.e(TAG, "Cannot read " + document.path, e);
            html = "<p>Cannot read this part of the book: " + TextUtils.htmlEncode(String.valueOf(e.getMessage())) + "</p>";
        }
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        saveReadLocator(document);
    }

    private void saveReadLocator(EpubBook.Document document) {
        FolioReader reader = FolioReader.current();
        ReadLocatorListener listener = reader == null ? null : reader.getReadLocatorListener();
        if (listener != null) {
            // The position inside the document is always sent as progression 0.0 and an empty CFI.
            // The FolioReader library reports where in the chapter the reader actually is.
            listener.saveReadLocator(new ReadLocator(bookId, document.href,
                    System.currentTimeMillis(), new Locations(0.0, "")));
        }
    }

    private void showError(String message) {
        titleView.setText("Cannot open book");
        previousButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        TextView messageView = new TextView(this);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setTextColor(Color.BLACK);
        messageView.setText(message);
        root.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
