/*
 * Lets the user browse external storage one directory at a time and hands the picked file back to
 * the caller. Each opened directory becomes a list fragment pushed on the back stack under its
 * absolute path, so the back-stack listener can rebuild currentPath and the title from the top
 * entry. Picking a file finishes with RESULT_OK and a file Uri, while storage being removed during
 * the foreground finishes with RESULT_CANCELED.
 */
package vedic.socialbuzz.afilechooser;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.res2.StringRes2;
import app.files.FileListFragment;

import java.io.File;

public class FileChooserActivity extends FragmentActivity implements FragmentManager.OnBackStackChangedListener, FileListFragment.OnFileSelectedListener {

	/**
	 * Starting directory, and the path used again whenever the back stack empties.
	 */
	public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

	public static final boolean supportsActionBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	public FragmentManager fragmentManager;

	/**
	 * Absolute path of the directory on screen, kept in step with the top back-stack entry and
	 * saved across recreation under the key "path".
	 */
	public String currentPath;

	public BroadcastReceiver mediaRemovedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(context,
					StringRes2.storage_removed,
				Toast.LENGTH_LONG).show();
			setResultAndFinish(null);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fragmentManager = getSupportFragmentManager();
		fragmentManager.addOnBackStackChangedListener(this);

		// On recreation the fragment manager restores its fragments itself, so only a fresh start
		// adds the first list; adding it again would put a second list over the restored one.
		if (savedInstanceState == null) {
			currentPath = rootPath;
			showInitialFragment();
		}
		else {
			currentPath = savedInstanceState.getString("path");
		}
		setTitle(currentPath);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (supportsActionBar) {
			// The up arrow appears only once a subdirectory is open, that is, while at least one
			// entry is on the back stack.
			boolean showUpButton = fragmentManager.getBackStackEntryCount() > 0;
			ActionBar ab = getActionBar();
			ab.setDisplayHomeAsUpEnabled(showUpButton);
			ab.setHomeButtonEnabled(showUpButton);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Popping fires onBackStackChanged, which moves currentPath to the parent entry or
			// back to rootPath.
			fragmentManager.popBackStack();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so the receiver is active only while the
		// activity is in the foreground.
		unregisterMediaReceiver();
	}

	@Override
	public void onResume() {
		super.onResume();
		registerMediaReceiver();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("path", currentPath);
	}

	@Override
	public void onBackStackChanged() {
		int n = fragmentManager.getBackStackEntryCount();
		if (n > 0) {
			// Entry names are the paths passed to addToBackStack in openDirectory; after opening
			// root/DCIM and then root/DCIM/Camera the count is 2, and entry 1 gives
			// root/DCIM/Camera.
			currentPath = fragmentManager.getBackStackEntryAt(n - 1).getName();
		}
		else {
			currentPath = rootPath;
		}
		setTitle(currentPath);
		if (supportsActionBar) {
			invalidateOptionsMenu();
		}
	}

	@Override
	public void onFileSelected(File f) {
		if (f != null) {
			if (f.isDirectory()) {
				openDirectory(f);
			}
			else {
				setResultAndFinish(f);
			}
		}
		else {
			Toast.makeText(this,
					StringRes2.error_selecting_file,
				Toast.LENGTH_SHORT).show();
		}
	}

	public final void showInitialFragment() {
		FileListFragment fragment = FileListFragment.newInstance(currentPath);
		fragmentManager.beginTransaction().add(android.R.id.content, fragment).commit();
	}

	public final void openDirectory(File f) {
		currentPath = f.getAbsolutePath();
		FileListFragment fragment = FileListFragment.newInstance(currentPath);
		// Naming the transaction with the path is what lets onBackStackChanged recover it later.
		fragmentManager.beginTransaction()
				.replace(android.R.id.content, fragment)
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				.addToBackStack(currentPath).commit();
	}

	public final void setResultAndFinish(File f) {
		if (f != null) {
			Uri uri = Uri.fromFile(f);
			setResult(RESULT_OK, new Intent().setData(uri));
			finish();
		}
		else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	public final void registerMediaReceiver() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
		// Media-removed broadcasts carry a file-scheme data Uri, and a filter with no scheme does
		// not match intents that have data.
		iFilter.addDataScheme("file");
		registerReceiver(mediaRemovedReceiver, iFilter);
	}

	public final void unregisterMediaReceiver() {
		unregisterReceiver(mediaRemovedReceiver);
	}

}
