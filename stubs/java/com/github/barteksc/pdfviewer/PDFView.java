// Stand-in (stubs/) for AndroidPdfViewer's PDFView: opens a PDF file, finds its page count,
// shows one page at a time (drawn by android.graphics.pdf.PdfRenderer when the platform has it,
// else a "Page X of N" placeholder), supports night mode and jumpTo, and reports load, page and
// error events. Swiping between pages and pdfium's metadata/outline are not rebuilt.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";
    private static final int MAX_BITMAP_SIDE = 4096;
    private static final float[] INVERT = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView pageImage;
    private final TextView placeholder;

    private File file;
    private int pageCount;
    private int currentPage;
    private boolean nightMode;
    private boolean antialiasing = true;
    private FitPolicy fitPolicy = FitPolicy.WIDTH;
    private OnPageChangeListener pageChangeListener;
    private OnPageErrorListener pageErrorListener;
    private DefaultScrollHandle scrollHandle;
    // Bumped by every load() so that callbacks of an earlier load are dropped.
    private int loadGeneration;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageImage = new ImageView(context);
        pageImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pageImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholder.setVisibility(GONE);
        applyColors();
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Night mode inverts the page colours and darkens the background. */
    public void setNightMode(boolean dark) {
        nightMode = dark;
        applyColors();
    }

    /** 0-based. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void jumpTo(int page) {
        if (pageCount <= 0) {
            return;
        }
        showPage(clamp(page));
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /** pdfium reads the metadata; this stand-in has none to offer. */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    /** pdfium reads the outline; this stand-in has none to offer. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    private void load(Configurator config) {
        int generation = ++loadGeneration;
        file = config.file;
        pageCount = 0;
        currentPage = 0;
        pageChangeListener = config.onPageChange;
        pageErrorListener = config.onPageError;
        antialiasing = config.antialiasing;
        fitPolicy = config.fitPolicy == null ? FitPolicy.WIDTH : config.fitPolicy;
        if (scrollHandle != null) {
            removeView(scrollHandle);
        }
        scrollHandle = config.scrollHandle;

        int pages;
        try {
            pages = PdfPageCounter.countPages(file);
            if (pages <= 0) {
                // Pages hidden in compressed object streams: the platform renderer can count them.
                pages = platformPageCount();
            }
            if (pages <= 0) {
                throw new IOException("PDF has no pages");
            }
        } catch (IOException | RuntimeException e) {
            IOException error = e instanceof IOException ? (IOException) e
                    : new IOException("Cannot read PDF: " + e.getMessage(), e);
            Log.e(TAG, "Cannot load " + file, error);
            pageImage.setImageDrawable(null);
            pageImage.setVisibility(GONE);
            // The error text is shown inside the view. The library puts nothing on screen and only
            // passes the error to onError, or logs it when there is no listener.
            placeholder.setText(error.getMessage());
            placeholder.setVisibility(VISIBLE);
            if (config.onError != null) {
                config.onError.onError(error);
            }
            return;
        }

        pageCount = pages;
        if (scrollHandle != null) {
            if (scrollHandle.getParent() instanceof ViewGroup) {
                ((ViewGroup) scrollHandle.getParent()).removeView(scrollHandle);
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_END);
            params.addRule(ALIGN_PARENT_BOTTOM);
            int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics()));
            params.setMargins(margin, margin, margin, margin);
            addView(scrollHandle, params);
        }
        showPage(clamp(config.defaultPage));

        OnLoadCompleteListener onLoad = config.onLoad;
        OnPageChangeListener onPageChange = config.onPageChange;
        // Counting the pages and drawing the first page both run on the calling thread before this
        // post. The library decodes the document in a background task and reports load completion
        // only after that task is done.
        mainHandler.post(() -> {
            if (generation != loadGeneration) {
                return;
            }
            if (onLoad != null) {
                onLoad.loadComplete(pageCount);
            }
            if (onPageChange != null) {
                onPageChange.onPageChanged(currentPage, pageCount);
            }
        });
    }

    private int clamp(int page) {
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    private void showPage(int page) {
        currentPage = page;
        Bitmap bitmap = renderPage(page);
        if (bitmap != null) {
            pageImage.setImageBitmap(bitmap);
            pageImage.setVisibility(VISIBLE);
            placeholder.setVisibility(GONE);
        } else {
            pageImage.setImageDrawable(null);
            pageImage.setVisibility(GONE);
            placeholder.setText("Page " + (page + 1) + " of " + pageCount);
            placeholder.setVisibility(VISIBLE);
        }
        if (scrollHandle != null) {
            // The handle gets "page/count" text, for example "3/12". The library's scroll handle
            // shows only the page number.
            scrollHandle.setText((page + 1) + "/" + pageCount);
        }
        applyColors();
    }

    /** The page count from PdfRenderer, or -1 when the platform renderer cannot be used. */
    private int platformPageCount() {
        PdfRenderer renderer = openRenderer();
        if (renderer == null) {
            return -1;
        }
        try (PdfRenderer r = renderer) {
            return r.getPageCount();
        } catch (Throwable t) {
            return -1;
        }
    }

    /** Opens the file in the platform renderer, or returns null when it cannot be used. */
    private PdfRenderer openRenderer() {
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                return new PdfRenderer(fd); // owns and closes fd from here on
            } catch (Throwable t) {
                fd.close();
                throw t;
            }
        } catch (Throwable t) {
            // The platform renderer is missing (e.g. under Robolectric) or cannot parse this file.
            Log.w(TAG, "PdfRenderer unavailable: " + t);
            return null;
        }
    }

    /** Draws the page with the platform renderer, or returns null when it cannot be used. */
    private Bitmap renderPage(int page) {
        PdfRenderer renderer = openRenderer();
        if (renderer == null) {
            return null; // not a page error: the placeholder is shown instead
        }
        try (PdfRenderer r = renderer; PdfRenderer.Page p = r.openPage(page)) {
            // If the view has not been laid out yet, the screen size is used. The page is not
            // redrawn when the view later gets or changes its size, whereas the library waits for
            // its size before loading and lays pages out again on a resize.
            float viewWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            float viewHeight = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
            float scale;
            if (fitPolicy == FitPolicy.HEIGHT) {
                scale = viewHeight / p.getHeight();
            } else if (fitPolicy == FitPolicy.BOTH) {
                scale = Math.min(viewWidth / p.getWidth(), viewHeight / p.getHeight());
            } else {
                scale = viewWidth / p.getWidth();
            }
            // The whole page is drawn once into a single bitmap, at most 4096 pixels on its longer
            // side, and it cannot be zoomed. The library renders the page in parts with pdfium, at
            // the current zoom level.
            scale = Math.min(scale, (float) MAX_BITMAP_SIDE / Math.max(p.getWidth(), p.getHeight()));
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(p.getWidth() * scale)),
                    Math.max(1, Math.round(p.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Throwable t) {
            Log.w(TAG, "Cannot render page " + page, t);
            if (pageErrorListener != null) {
                pageErrorListener.onPageError(page, t);
            }
            return null;
        }
    }

    private void applyColors() {
        setBackgroundColor(nightMode ? 0xFF121212 : 0xFFE0E0E0);
        placeholder.setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
        placeholder.setTextColor(nightMode ? 0xFFE0E0E0 : Color.BLACK);
        pageImage.setColorFilter(nightMode ? new ColorMatrixColorFilter(INVERT) : null);
        if (pageImage.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) pageImage.getDrawable()).setFilterBitmap(antialiasing);
        }
    }

    /** Collects the options for one load() of a file. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;
        private boolean antialiasing = true;
        private FitPolicy fitPolicy = FitPolicy.WIDTH;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        /** Accepted for the API; PdfRenderer always draws the annotations meant for display. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            antialiasing = enable;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            fitPolicy = policy;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
