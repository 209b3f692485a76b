/*
 * Shows a book's chapters and opens the chosen one according to its type. initArguments parses the
 * book from JSON, then initViews and refresh fetch its chapters through BookApi, and
 * setupChapterList puts them in a horizontal RecyclerViewPager whose page changes drive a
 * ViewPager and its indicator. Choosing a chapter pushes a detail fragment for most types. For an
 * epub chapter, setChapterAndMode stores the chapter and mode and starts a background download to
 * the chapter's sdcard path. On success FolioReader opens the file from the start or at the
 * locator that saveReadLocator stored, and the options menu toggles a bookmark through
 * DetailsBookActivity.
 */
package app.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ChapterAdapter;
import app.api.BookApi;
import app.base.BaseViewModelFragment;
import app.base2.ScreenBase;
import app.binding.ChapterBindingBase;
import callbacks.Refreshable;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.prefs.AppSettings;
import app.utils.AppSettingsNavigator;

import code.base.view.AbstractActivity;
import code.model.Book;
import code.model.Chapter;
import code.view.activity.DetailsBookActivity;
import code.viewmodel.fragment.ChapterVM;

import com.fasterxml.jackson.databind.ObjectReader;
import com.folioreader.FolioReader;
import com.folioreader.model.HighLight;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.ObjectMapperSingleton;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.hinbook.library.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ChapterFragment extends BaseViewModelFragment implements Refreshable, OnHighlightListener, ReadLocatorListener {

	public ChapterVM viewModel;
	public ChapterAdapter adapter;
	public ChapterBindingBase binding;
	/**
	 * Its pages hold no chapter data; it follows pager's page changes and feeds binding.indicator.
	 */
	public ViewPager viewPager;
	/**
	 * Horizontal pager that shows the chapter adapter; each page change is mirrored into
	 * viewPager.
	 */
	public RecyclerViewPager pager;
	public Bundle arguments;

	public Book book;
	/**
	 * Chapter being downloaded or read, set by setChapterAndMode and read by the download task,
	 * both reader openers and saveReadLocator.
	 */
	public Chapter chapter;
	/**
	 * Tracks the bookmark icon state; it starts true, but onCreateOptionsMenu resets it from
	 * AppSettings before the user can tap the icon.
	 */
	public boolean bookmarked;
	/**
	 * Set by onCreateOptionsMenu; until then onOptionsItemSelected ignores bookmark taps.
	 */
	public Menu menu;
	/**
	 * Action flag from the adapter, stored before the download and read in onPostExecute to choose
	 * how the reader opens.
	 */
	public int mode;

	/**
	 * Created in onPreExecute, so it is null until the first download starts.
	 */
	public ProgressDialog downloadDialog;
	public AlertDialog errorDialog;
	/**
	 * Latest download task, kept so the dialog's cancel button can stop it.
	 */
	public AsyncTask<Void, Integer, Boolean> downloadTask;

	public ChapterFragment() {
		this.bookmarked = true;
	}

	/**
	 * The bundle is stored as given; initArguments expects the book as a JSON string under
	 * KEY_BOOK.
	 */
	public static ChapterFragment newInstance(Bundle args) {
		ChapterFragment fragment = new ChapterFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initArguments() {
		// Turns on the options menu so that onCreateOptionsMenu runs and the bookmark item
		// appears.
		setHasOptionsMenu(true);
		if ((arguments = getArguments()) != null) {
			// Gson returns null for a null string, so a missing key leaves book null, and
			// initViews and refresh then skip loading chapters.
			book = new Gson().fromJson(arguments.getString("KEY_BOOK"), Book.class);
		}
	}

	@Override
	public ScreenBase createViewModel() {
		viewModel = new ChapterVM(context, book);
		return viewModel;

	}

	@Override
	public void initViews(View view) {
		// Both pagers come from the binding, so attachBinding must have run before initViews.
		viewPager = binding.chapterPager;
		pager = binding.recyclerPager;

		if (book != null) {
			// Fetches the chapters through searchInBook with the book id. On success the response
			// list is read as Chapter objects and replaces the whole list in setupChapterList; on
			// error the host shows an error snackbar.
			BookApi.searchInBook(context, "all", "", book.getId(), String.valueOf(1), new ApiRequest.ApiCallback() {
				@Override
				public void onSuccess(ApiResponse response) {
					setupChapterList(response.getList(Chapter.class));
				}

				@Override
				public void onError(String message) {
					((AbstractActivity) context).showSnackBar(R.string.error);
				}
			});
		}
	}

	@Override
	public void attachBinding(ViewDataBinding viewDataBinding) {
		// The view model is handed to the layout here, so createViewModel must have set viewModel
		// before this call.
		binding = (ChapterBindingBase) viewDataBinding;
		binding.setChapter(viewModel);
	}

	/**
	 * Downloads the chapter's attachment on the thread pool, resuming a partial file with a Range
	 * header and showing a horizontal progress dialog. When it finishes it opens the reader or
	 * shows the load error. chapter and mode must be set first, and retrying from showLoadError
	 * calls this again with the same chapter.
	 */
	public void startDownload() {
		downloadTask = new AsyncTask<Void, Integer, Boolean>() {
			@Override
			public Boolean doInBackground(Void... params) {
				BufferedInputStream in = null;
				BufferedOutputStream fos = null;
				try {
					String URL = chapter.getAttachment();

					String sdcardPath = chapter.getSdcardURL();
					File myFile = new File(sdcardPath);
					URL url = new URL(URL);
					URLConnection c = url.openConnection();
					//Câu lênh kiemt tra neu ton tại file tên myfile thi tiep tu download ngay ve..
					if (myFile.exists()) {
						// Asks only for bytes after the current file size. A partial reply is
						// appended after the existing ones.
						c.setRequestProperty("Range", "bytes=" + myFile.length() + "-");
					}
					/*
					Phương thức connect() chỉ được gọi trên một đối tượng URLConnection chưa được kết nối.
					*/
					c.connect();
					// getContentLength is -1 when the length is unknown; for a Range reply it
					// counts only the bytes still to come.
					int lengthOfFile = c.getContentLength();
					if (lengthOfFile <= 0) {
						/*
						và trường hợp file ở đường dẫn chính xác nhưng đã có trên thẻ rồi, nên ko cần phải download  nữa ...
						 */
						if (myFile.length() > 0) {
							Log.e("XX", "Co nghĩa gì đâu");
							// Returning true here skips the dialog and the streams, and
							// onPostExecute opens the file already on disk.
							return true;
						}
					}
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A dialog already showing is dismissed and shown again; either way it
							// is visible while bytes are read.
							if (downloadDialog.isShowing()) {
								downloadDialog.dismiss();
								downloadDialog.show();
							} else {
								downloadDialog.show();
							}
						}
					});
					in = new BufferedInputStream(c.getInputStream());
					// A 200 answer carries the whole file, so it replaces the local copy instead of being appended.
					boolean append = myFile.exists() && !(c instanceof HttpURLConnection
							&& ((HttpURLConnection) c).getResponseCode() == HttpURLConnection.HTTP_OK);
					// Example: a 1,000-byte partial file answered with a partial reply is opened
					// in append mode, while a 200 answer truncates and rewrites it.
					fos = new BufferedOutputStream(new FileOutputStream(myFile, append));
					// Copies in chunks of up to 8192 bytes; len1 is how many bytes the last read
					// returned.
					byte[] buffer = new byte[8192];
					int len1;
					long total = 0;
					int file_length = c.getContentLength();
					Log.e("eee", "File Length: " + file_length);
					Log.e("XX", "Làm gì kệ tao");
					while ((len1 = in.read(buffer)) != -1) {
						//Câu lệnh ghi vào file theo đường dẫn myPath
						fos.write(buffer, 0, len1);
						Log.e("XX", "Má ơi nó lại ghi lại à..!");
						total += len1;
						//Câu lệnh cập nhập tiến trình download..
						if (file_length > 0) {
							Log.e("eee", "progres: " + (int) ((total * 100) / file_length));
							// The percent is computed in long before the cast: 4,096,000 of
							// 8,192,000 bytes gives 50. For a Range reply file_length covers only
							// this transfer, so the percent is of the remaining bytes.
							this.publishProgress((int) ((total * 100) / file_length));
						}
					}
					// The streams also reach closeQuietly in finally, which covers the path where
					// an IOException skips these closes.
					in.close();
					fos.flush();
					fos.close();
					return true;
				} catch (IOException e) {
					Log.e("catch", "doInBackground: " + e);
					e.printStackTrace();
					// Any IOException, including a malformed URL or a failed connect, returns
					// false, and onPostExecute then shows the load error.
					return false;
				} finally {
					DetailsChapterPdfFragment.closeQuietly(in);
					DetailsChapterPdfFragment.closeQuietly(fos);
				}
			}

			@Override
			public void onPostExecute(Boolean success) {
				// Runs on the UI thread after doInBackground; the dialog was created in
				// onPreExecute, so it exists here.
				downloadDialog.dismiss();
				if (success) {
					// 1: open from the beginning, 2: resume at the saved read locator
					if (mode == 1) {
						openEpubReader();
					} else if (mode == 2) {
						openEpubWithLocator();
					}
					Log.e("XX", "ghi xong rồi...");
				} else {
					showLoadError();
				}
				Log.e("eee", "End FmChapter");
				System.gc();
				Runtime.getRuntime().gc();
			}

			@Override
			public void onProgressUpdate(Integer... values) {
				// Receives the percent published in doInBackground, which fills the horizontal
				// bar.
				downloadDialog.setProgress(values[0]);
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				// A new dialog is built for each download, replacing the one from any earlier
				// attempt.
				downloadDialog = new ProgressDialog(context);
				downloadDialog.setMessage(context.getString(R.string.downloading));
				downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				downloadDialog.setCancelable(false);
				downloadDialog.setButton(DialogInterface.BUTTON_POSITIVE, ChapterFragment.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// cancel(true) interrupts the worker, and a cancelled AsyncTask calls
						// onCancelled instead of onPostExecute, so no reader opens after a cancel.
						downloadTask.cancel(true);
						((FragmentActivity) context).onBackPressed();
					}
				});
				Log.e("EEE", "" + chapter.getAttachment());
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Entry point for epub chapters. Mode and chapter are stored before startDownload because
	 * onPreExecute reads chapter at once and onPostExecute reads mode later.
	 */
	public final void setChapterAndMode(Chapter chapter, int flag) {
		this.mode = flag;
		this.chapter = chapter;
		startDownload();

		Log.e("readPosition", "flag " + flag);
	}

	/**
	 * Opens the downloaded epub with a null locator so reading starts at the beginning, and
	 * registers this fragment for highlight and locator callbacks.
	 */
	public final void openEpubReader() {
		FolioReader.get()
				.setOnHighlightListener(this)
				.setReadLocatorListener(this)
				.setReadLocator(null)
				.openBook(chapter.getSdcardURL());

		Log.e("epub_path", chapter.getSdcardURL());
	}

	/**
	 * Parses the locator JSON that saveReadLocator stored for this chapter. If parsing throws
	 * IOException, the book still opens with a null locator, which means from the start.
	 */
	public final void openEpubWithLocator() {
		ReadLocator readLocator = null;
		ObjectReader objectReader = ObjectMapperSingleton.getObjectMapper().reader();

		try {
			String json = AppSettings.getReadLocator(chapter);
			readLocator = objectReader.forType(ReadLocator.class).readValue(json);
		} catch (IOException e) {
			e.printStackTrace();
		}

		FolioReader.get()
				.setOnHighlightListener(this)
				.setReadLocatorListener(this)
				.setReadLocator(readLocator)
				.openBook(chapter.getSdcardURL());
	}

	/**
	 * Called on each successful fetch. It replaces the chapter adapter and the ViewPager adapter,
	 * and sends each chapter action to a screen chosen by the chapter's type.
	 */
	public final void setupChapterList(final List<Chapter> chapters) {
		adapter = new ChapterAdapter((Activity) context, chapters, book.getTitle());
		adapter.setListener(new ChapterAdapter.OnChapterActionListener() {
			@Override
			public void onChapterAction(int position, int flag) {
				// A position past the end of this list is recorded to Crashlytics and shown as a
				// toast instead of being read.
				if (chapters.size() > position) {
					Chapter chapter = chapters.get(position);
					BaseViewModelFragment fragment = null;
					// All three video kinds share DetailsChapterVideoFragment. A pdf chapter also
					// gets this fragment as its refresh listener, and epub downloads in place
					// without a fragment.
					switch (chapter.getType()){
						case "normal":
							fragment = ChapterNormalFragment.newInstance(chapter, book);
							break;
						case "audio":
							fragment = ChapterVideoFragment.newInstance(chapter, book);
							break;
						case "video":
							fragment = DetailsChapterVideoFragment.newInstance(chapter, book);
							break;
						case "video-driver":
							fragment = DetailsChapterVideoFragment.newInstance(chapter, book);
							break;
						case "video-url":
							fragment = DetailsChapterVideoFragment.newInstance(chapter, book);
							break;
						case "pdf":
							fragment = DetailsChapterPdfFragment.newInstance(chapter, book, flag).setRefreshListener(ChapterFragment.this);
							break;
						case "epub":
							setChapterAndMode(chapter, flag);
							break;
					}
					// Epub has no fragment to add, so only other types are added over
					// content_details with the FRAGMENT_DETAILS_CHAPTER tag and a back stack
					// entry, which lets back return here.
					if(!chapter.getType().equals("epub")) {
						((FragmentActivity) context).getSupportFragmentManager()
								.beginTransaction()
								.add(R.id.content_details, fragment, "FRAGMENT_DETAILS_CHAPTER")
								.addToBackStack(null)
								.commit();
					}
				} else {
					FirebaseCrashlytics.getInstance().recordException(new Throwable("Position not found. List size: " + chapters.size() + " and position is: " + position));
					Toast.makeText(ChapterFragment.this.getActivity(), "Something went wrong. Try again.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		pager.setAdapter(adapter);
		pager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
			@Override
			public void OnPageChanged(int old, int newPos) {
				// Moves viewPager to the same index with smooth scrolling, so the indicator
				// follows the horizontal chapter pager.
				viewPager.setCurrentItem(newPos, true);
			}
		});

		viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager()) {
			@Override
			public int getCount() {
				// The page count follows the chapter list, so the indicator has one position per
				// chapter and zero for a null list.
				return chapters == null ? 0 : chapters.size();
			}

			@Override
			public Fragment getItem(int position) {
				return new PagerPageFragment();
			}
		});
		binding.indicator.setViewPager(viewPager);
	}

	/**
	 * Builds a new dialog on each call with Settings, try again and cancel buttons; try again
	 * reruns startDownload for the same chapter. The dialog is shown only while the fragment is
	 * visible; otherwise dismiss is called on it.
	 */
	public void showLoadError() {
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
		builderSingle.setTitle(R.string.app_name_vedic).setCancelable(false).setMessage(R.string.error_LoadBook);
		builderSingle.setNeutralButton("Settings", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				AppSettingsNavigator.openAppSettings(getActivity());
			}
		});
		builderSingle.setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startDownload();
			}
		});
		builderSingle.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				((FragmentActivity) context).onBackPressed();
			}
		});
		errorDialog = builderSingle.create();
		if (isVisible()) {
			if (!errorDialog.isShowing()) {
				errorDialog.show();
			}
		} else {
			errorDialog.dismiss();
		}
	}

	/**
	 * Page for viewPager that inflates a fixed layout with no chapter data.
	 */
	public static class PagerPageFragment extends Fragment {
		@Nullable
		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			return LayoutInflater.from(getActivity()).inflate(R.layout.item_book_grid_home, container, false);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu m, MenuInflater inflater) {
		Log.e("EEE:", "onCreateOptionsMenu");
		super.onCreateOptionsMenu(m, inflater);
		// Clearing first removes items added elsewhere, so only the chapter menu is shown.
		m.clear();
		inflater.inflate(R.menu.chapter, m);
		menu = m;
		MenuItem menuItem = m.findItem(R.id.action_bookmarks);
		// Bookmark state is read from the "LIST_BOOK_MARKS" list by book id. The icon and the
		// bookmarked flag are kept in step. Without a book nothing is bookmarked.
		if (book != null && AppSettings.isBookmarked(book.getId().toString(), "LIST_BOOK_MARKS")){
			menuItem.setIcon(R.drawable.ic_bookmark_filled);
			bookmarked = true;
		}else {
			menuItem.setIcon(R.drawable.ic_bookmark_border);
			bookmarked = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the FolioReader instance obtained through get() once this fragment is destroyed.
		FolioReader.clear();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Log.e("EEE:", "onOptionsItemSelected");
		// A bookmark tap first changes the stored state through the host, which must be a
		// DetailsBookActivity, then updates the icon and the flag together. The bookmark item
		// returns true even before the menu exists, and any other item returns false.
		switch (item.getItemId()) {
			case R.id.action_bookmarks:
				if (menu != null) {
					if (bookmarked) {
						((DetailsBookActivity) context).removeBookmark();
						item.setIcon(R.drawable.ic_bookmark_border);
						bookmarked = false;
					} else {
						((DetailsBookActivity) context).addBookmark();
						item.setIcon(R.drawable.ic_bookmark_filled);
						bookmarked = true;
					}
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

	}

	@Override
	public void refresh() {
		// Refreshable callback, also set on pdf chapter fragments; it repeats the chapter fetch
		// from initViews and rebuilds the list on success.
		if (book != null) {
			BookApi.searchInBook(context, "all", "", book.getId(), String.valueOf(1), new ApiRequest.ApiCallback() {
				@Override
				public void onSuccess(ApiResponse response) {
					setupChapterList(response.getList(Chapter.class));
				}

				@Override
				public void onError(String message) {
					((AbstractActivity) context).showSnackBar(R.string.error);
				}
			});
		}
	}

	@Override
	public void saveReadLocator(ReadLocator readLocator) {
		// FolioReader calls this while reading. The locator JSON is stored under the current
		// chapter, the same place openEpubWithLocator reads from, and the chapter rows are
		// redrawn.
		AppSettings.saveReadLocator(chapter, readLocator.toJson());
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_chapter;
	}

}
