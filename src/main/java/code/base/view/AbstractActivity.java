package code.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.hinbook.library.R;

/**
 * The app's screen: a toolbar over a content area (contentLayout) and a loading indicator. The
 * screen's extras are handed to getExtraData before anything else, and its toolbar type decides
 * whether the toolbar has a back arrow.
 */
public abstract class AbstractActivity extends AppCompatActivity {

    public enum ToolbarType {
        /** The toolbar of a top screen, with no back arrow. */
        MENU_LEFT,
        /** The toolbar of an inner screen, whose back arrow goes back. */
        NAVI
    }

    public AbstractActivity self;
    public Toolbar toolbar;
    public FrameLayout contentLayout;
    private ProgressBar progressBar;

    public abstract void getExtraData(Intent intent);

    public abstract ToolbarType getToolbarType();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        getExtraData(getIntent());
        setContentView(R.layout.activity_abstract);
        toolbar = findViewById(R.id.toolbar);
        contentLayout = findViewById(R.id.content_layout);
        progressBar = findViewById(R.id.progress_bar);
        setSupportActionBar(toolbar);
        if (getToolbarType() == ToolbarType.NAVI) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }

    public void setToolbarTitle(int title) {
        setToolbarTitle(getString(title));
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void showSnackBar(int message) {
        showSnackBar(getString(message));
    }

    public void showSnackBar(String message) {
        Snackbar.make(contentLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    public void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
