/*
 * Abstract fragment that fetches one content file on a background thread and shows it in a
 * scrolling layout, switching between loading, error and content panels. loadContent runs the
 * fetch through QuizConstants with the hostname string, the caller's callback and the stored
 * context, then passes the resulting file to displayFile. displayFile moves to the UI thread,
 * clears the layout, lets the subclass build views in addContent, then fades the children in or
 * shows the error panel. The flags loading (content shown), failed (error shown) and fetching
 * (thread running) are shared between threads and exposed through static accessors.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import app.res.ViewIds;
import app.res.StringIds;
import app.ui.common.AnimationHelper;
import app.ui.common.QuizConstants;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import vedic.education.activities.views.MainActivityEducation;

public abstract class BaseContentFragment extends Fragment {
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public LinearLayout errorLayout;
    public LinearLayout loadingLayout;
    public LayoutInflater inflater;
    public Context context;

    public boolean loading = false;
    public boolean failed = false;
    public boolean fetching = false;

    public abstract boolean addContent(File file) throws XmlPullParserException, IOException;

    public abstract void reload();

    public abstract void onContentReady();

    public void loadContent(final QuizConstants.LoadCallback callback) {
        // Skips starting another thread while an earlier one has fetching set.
        if (!fetching) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetching = true;
                    QuizConstants.LoadResult result = QuizConstants.getInstance().fetch(
                            getString(StringIds.hostname),
                            callback,
                            getFragmentContext(BaseContentFragment.this)
                    );
                    // A null file still goes through display, so the subclass's addContent decides
                    // the outcome; a false return or an exception ends in the error panel.
                    if (result.file == null) {
                        showFile(BaseContentFragment.this, null);
                    } else {
                        // Replace already shown content only when the result is marked updated
                        if (!loading || result.updated) showFile(BaseContentFragment.this, result.file);
                    }
                    fetching = false;
                }
            }).start();
        }
    }

    /**
     * Setting failed here makes the next successful display notify the activity through
     * onRetrySucceeded.
     */
    public void showError() {
        failed = true;
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.findViewById(ViewIds.retrydownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry();
            }
        });
    }

    public void retry() {
        // Clearing loading lets the next fetched file replace the content even when it is not
        // marked updated.
        loading = false;
        Log.e("BBB", "Retrying");
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        reload();
    }

    public static void showFile(final BaseContentFragment fragment, final File file) {
        fragment.displayFile(file);
    }

    public final void displayFile(final File file) {
        ((MainActivityEducation) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (failed) {
                    failed = false;
                    ((MainActivityEducation) getActivity()).onRetrySucceeded();
                }
                // Old views are removed so addContent always builds on an empty layout.
                if (contentLayout.getChildCount() > 0) {
                    contentLayout.removeAllViews();
                }
                boolean success;
                // Any exception from parsing or building counts as failure, the same as a false
                // return.
                try {
                    success = addContent(file);
                } catch (Exception e) {
                    Log.e("Failed to add content", String.valueOf(e));
                    success = false;
                }
                if (success) {
                    loadingLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    // Marks content as shown, so later fetch results that are not marked updated
                    // are ignored.
                    loading = true;
                    onContentReady();
                    scrollView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < contentLayout.getChildCount(); i++) {
                        // Staggers the fade-ins 50 ms apart: the fourth child (i = 3) starts after
                        // 150 ms.
                        AnimationHelper.fadeIn(contentLayout.getChildAt(i), i * 50);
                    }
                } else showError();

            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Until this runs, context is null, so getFragmentContext and displayFile depend on the
        // view having been created.
        context = getContext();
    }

    public static boolean isLoading(BaseContentFragment f) {
        return f.loading;
    }

    /**
     * These setters return the value they assign.
     */
    public static boolean setLoading(BaseContentFragment f, boolean loading) {
        return f.loading = loading;
    }

    public static boolean isFailed(BaseContentFragment f) {
        return f.failed;
    }

    public static boolean setFailed(BaseContentFragment f, boolean failed) {
        return f.failed = failed;
    }

    public static boolean setFetching(BaseContentFragment f, boolean fetching) {
        return f.fetching = fetching;
    }

    public static Context getFragmentContext(BaseContentFragment fragment) {
        return fragment.context;
    }
}
