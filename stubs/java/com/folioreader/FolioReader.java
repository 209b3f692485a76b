// Stand-in (stubs/) for FolioReader: the shared entry point that holds the listeners and the
// position to open at, and starts the stand-in reader screen (FolioActivity) for an EPUB file.
package com.folioreader;

import android.content.Context;
import android.content.Intent;

import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;

public class FolioReader {

    private static FolioReader instance;

    private OnHighlightListener onHighlightListener;
    private ReadLocatorListener readLocatorListener;
    private ReadLocator readLocator;

    private FolioReader() {
    }

    public static synchronized FolioReader get() {
        if (instance == null) {
            instance = new FolioReader();
        }
        return instance;
    }

    /** Drops the shared instance together with its listeners and pending position. */
    public static synchronized void clear() {
        if (instance != null) {
            instance.onHighlightListener = null;
            instance.readLocatorListener = null;
            instance.readLocator = null;
            instance = null;
        }
    }

    /** The shared instance if there is one; the reader screen uses it without creating one. */
    static synchronized FolioReader current() {
        return instance;
    }

    /** Kept for the API; the stand-in reader has no highlighting, so it is never called. */
    public FolioReader setOnHighlightListener(OnHighlightListener listener) {
        onHighlightListener = listener;
        return this;
    }

    public FolioReader setReadLocatorListener(ReadLocatorListener listener) {
        readLocatorListener = listener;
        return this;
    }

    ReadLocatorListener getReadLocatorListener() {
        return readLocatorListener;
    }

    /** Where the next openBook starts; null opens the book at its first document. */
    public FolioReader setReadLocator(ReadLocator locator) {
        readLocator = locator;
        return this;
    }

    public FolioReader openBook(String epubPath) {
        Context context = applicationContext();
        if (context == null) {
            throw new IllegalStateException("FolioReader: no running Application to open the book from");
        }
        Intent intent = new Intent(context, FolioActivity.class)
                .putExtra(FolioActivity.EXTRA_EPUB_PATH, epubPath)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (readLocator != null) {
            intent.putExtra(FolioActivity.EXTRA_READ_LOCATOR, readLocator.toJson());
        }
        context.startActivity(intent);
        return this;
    }

    // openBook has no Context parameter and the app never calls an init method, so the running
    // Application is asked for through android.app.ActivityThread.currentApplication(), a hidden
    // but long-standing method that answers on devices and under Robolectric alike.
    private static Context applicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application instanceof Context ? (Context) application : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
