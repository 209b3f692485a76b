/*
 * Reading screen for one book. getExtraData keeps the launch extras and puts ChapterFragment,
 * tagged "FRAGMENT_CHAPTER", into content_details. initView decodes the book from JSON in those
 * extras to title the toolbar. The bookmark methods add or remove the book in the
 * "LIST_BOOK_MARKS" list and set the result. setFullscreen hides or shows window chrome, toolbar
 * and indicators, and back exits fullscreen before leaving the screen.
 */
package code.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.history.BookHistoryManager;
import app.prefs.AppSettings;
import app.fragment.ChapterFragment;

import code.base.view.AbstractActivity;
import code.base.view.BaseActivity;
import code.model.Book;

import com.google.gson.Gson;
import com.hinbook.library.R;


public class DetailsBookActivity extends BaseActivity {

    public Bundle extrasBundle;
    public Book book;
    /**
     * Set from outside through setIndicatorView. It is separate from the tv_indicator view looked
     * up in setFullscreen, and both are toggled.
     */
    public TextView indicatorView;

    @Override
    public void initView() {

        // extrasBundle is set only by getExtraData. While it is null, book stays null and the
        // toolbar keeps its title.
        if (null != extrasBundle) {
            book = new Gson().fromJson(extrasBundle.getString("KEY_BOOK"), Book.class);
            setToolbarTitle(book.getTitle());
        }
    }

    @Override
    public void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onViewCreated() {
        BookHistoryManager.initialize(self);
    }

    public void addBookmark() {
        // The caller sees RESULT_OK only after a removal.
        setResult(RESULT_CANCELED);
        // The book goes into the list stored under "LIST_BOOK_MARKS" through AppSettings.
        AppSettings.addToList(book, "LIST_BOOK_MARKS");
        showSnackBar(R.string.message_success_add_bookmarks);
    }

    public void removeBookmark() {
        setResult(Activity.RESULT_OK);
        AppSettings.removeFromList(book, "LIST_BOOK_MARKS");
        showSnackBar(R.string.message_success_delete_bookmarks);
    }

    public void setIndicatorView(TextView view) {
        indicatorView = view;
    }

    public void setFullscreen(boolean fullscreen) {
        // This local shadows the field. The layout must contain tv_indicator, because it is used
        // without a null check.
        TextView indicatorView = findViewById(R.id.tv_indicator);
        if (fullscreen) {
            // Entering fullscreen clears the force-not-fullscreen flag first. Leaving it only
            // clears FULLSCREEN.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.GONE);
            if (this.indicatorView != null)
                this.indicatorView.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.VISIBLE);
            if (this.indicatorView != null)
                this.indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        this.extrasBundle = intent.getExtras();

        if (null != extrasBundle) {
            Fragment fragmentScreen = ChapterFragment.newInstance(extrasBundle);
            fragmentScreen.setArguments(extrasBundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_details, fragmentScreen, "FRAGMENT_CHAPTER")
                    .commit();

        }
    }

    @Override
    public AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    public int getLayoutInflate() {
        // Adds keep-screen-on as a side effect each time the layout id is requested.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_details_book;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.content_details);

        String TAG = f.getTag();
        Log.e("EEE", "BACK");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A hidden toolbar means setFullscreen(true) is in effect, so this back press only
        // restores the normal view. Portrait orientation is forced on every back press.
        if (toolbar.getVisibility() == View.GONE) {
            this.setFullscreen(false);
            self.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // The chapter fragment finishes the activity. Other tagged fragments get default back
            // handling. An untagged fragment makes back do nothing except request garbage
            // collection.
            if (TAG != null) {
                if (TAG.equals("FRAGMENT_CHAPTER")) {
                    finish();
                } else {
                    super.onBackPressed();
                }
            }

            System.gc();
            Runtime.getRuntime().gc();
        }

    }
}
