/*
 * Shows a text chapter as a swipeable pager whose pages are fetched from the book API one batch at
 * a time. initArguments reads the chapter, createViewModel and attachBinding hand it to the view
 * model and binding, and initViews builds the pager over a shared list that loadChapters appends
 * to. Selecting the last loaded page triggers the next fetch, which is guarded by the loading flag
 * and numbered by pageIndex. The options menu toggles the book's bookmark through the host
 * activity, switches to fullscreen, and opens comments on top of the details container.
 */
package app.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.api.BookApi;
import app.base.BaseViewModelFragment;
import app.base2.ScreenBase;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.net.NetworkUtils;
import app.prefs.AppSettings;
import app.adapter.ChapterPagerAdapter;
import code.model.Book;
import code.model.Chapter;
import code.model.ChapterNomal;
import code.view.activity.DetailsBookActivity;
import code.viewmodel.fragment.DetailsChapterNormalVM;

import com.hinbook.library.R;

import java.util.ArrayList;

import app.binding.DetailsChapterNormalBinding;

public class ChapterNormalFragment extends BaseViewModelFragment {

    /**
     * The chapter travels in the arguments bundle because arguments survive fragment recreation;
     * initArguments reads it back under KEY_CHAPTER.
     */
    public static ChapterNormalFragment newInstance(final Chapter chapter, final Book book) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CHAPTER", chapter);
        bundle.putParcelable("KEY_BOOK", book);
        final ChapterNormalFragment frag = new ChapterNormalFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Backing list shared with pagerAdapter; loadChapters appends each fetched batch to it, and
     * onPageSelected compares the selected position against its size.
     */
    ArrayList<ChapterNomal> chapters;
    ChapterPagerAdapter pagerAdapter;
    TextView indicatorView;
    /**
     * Next page number to request, starting at 1 and advanced only after a successful response, so
     * a failed request is retried with the same number.
     */
    int pageIndex = 1;
    /**
     * Set while a request is in flight, so repeated selections of the last page do not send
     * overlapping requests.
     */
    boolean loading = false;
    private DetailsChapterNormalVM viewModel;
    private DetailsChapterNormalBinding binding;
    private Chapter chapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_chapter_normal;
    }

    @Override
    public ScreenBase createViewModel() {
        // Reads chapter, so initArguments must already have filled it; otherwise the view model is
        // built with null.
        viewModel = new DetailsChapterNormalVM(context, chapter);
        return viewModel;
    }

    @Override
    public void initViews(final View view) {

        chapters = new ArrayList<>();
        // The child fragment manager is used because the page fragments live inside this
        // fragment's pager.
        pagerAdapter = new ChapterPagerAdapter(getChildFragmentManager(), chapters);
        binding.viewPager.setAdapter(pagerAdapter);
        indicatorView = view.findViewById(R.id.tv_indicator);
        indicatorView.setText("1/" + pagerAdapter.getCount());

        loadChapters();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Shows the left-most visible position, one-based, over the adapter's current
                // count; for example, position 2 with 10 pages reads 3/10.
                indicatorView.setText((i + 1) + "/" + pagerAdapter.getCount());
            }

            @Override
            public void onPageSelected(int i) {
                // Request the next page once the end of the loaded list is reached
                if (i == chapters.size() - 1) {
                    loadChapters();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initArguments() {
        // Enabling the options menu makes the framework call onCreateOptionsMenu and
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        final Bundle bundle = getArguments();
        // Without arguments, chapter stays null, and the later calls that read its id or book id
        // throw NullPointerException.
        if (bundle != null) {
            chapter = bundle.getParcelable("KEY_CHAPTER");
        }
    }

    @Override
    public void attachBinding(final ViewDataBinding viewBinding) {
        binding = (DetailsChapterNormalBinding) viewBinding;
        // Relies on createViewModel having run first, since it passes the viewModel field that
        // method sets.
        binding.setViewModel(viewModel);
    }

    private void loadChapters() {
        // For example, while the request for page 2 is pending, a second call returns at once;
        // once that request succeeds, loading is cleared and pageIndex is 3.
        if (!loading) {
            // Offline, the request calls back neither way, so the flag stays clear to try again.
            loading = NetworkUtils.isConnected();
            // The page number is sent as a string and read here, before the success callback
            // increments it.
            BookApi.getChapterByChapterId(context, chapter.getId(), String.valueOf(pageIndex), new ApiRequest.ApiCallback() {
                @Override
                public void onSuccess(ApiResponse response) {
                    // Each batch is appended, so earlier pages keep their positions; notifying the
                    // adapter lets the pager pick up the new count.
                    chapters.addAll(response.getList(ChapterNomal.class));
                    pagerAdapter.notifyDataSetChanged();
                    pageIndex++;
                    loading = false;
                }

                @Override
                public void onError(String message) {
                    // Only the flag is reset; the list and pageIndex are unchanged, so the next
                    // trigger asks for the same page.
                    loading = false;
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items already in the menu, so only this fragment's menu resource is
        // shown.
        menu.clear();
        inflater.inflate(R.menu.details_chapter_epub_pdf_normal, menu);
        menu.findItem(R.id.action_bookmarks).setVisible(false);
        // The icon reflects the stored bookmark state of the whole book, looked up by book id
        // under the LIST_BOOK_MARKS key.
        final boolean status = AppSettings.isBookmarked(chapter.getBookId(), "LIST_BOOK_MARKS");
        if (status) {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_bookmark_filled);
        } else {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_bookmark_border);
        }
        menu.findItem(R.id.action_move).setVisible(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The casts below require the host to be DetailsBookActivity; any other host throws
            // ClassCastException.
            case R.id.action_fullscreen:
                ((DetailsBookActivity) context).setFullscreen(true);
                indicatorView.setVisibility(View.GONE);
                return true;
            case R.id.action_move:
                showToast();
                return true;

            case R.id.action_bookmarks: {
                // The state is read again from settings at click time rather than taken from the
                // icon; the icon is then swapped to match the new state.
                final boolean status = AppSettings.isBookmarked(chapter.getBookId(), "LIST_BOOK_MARKS");
                if (status) {
                    ((DetailsBookActivity) context).removeBookmark();
                    item.setIcon(R.drawable.ic_bookmark_border);
                } else {
                    ((DetailsBookActivity) context).addBookmark();
                    item.setIcon(R.drawable.ic_bookmark_filled);
                }
                return true;
            }

            // The comment screen is added over the details container instead of replacing it, and
            // the back stack entry lets Back remove it and reveal this chapter again.
            case R.id.action_comment:
                ((FragmentActivity) context)
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_details, CommentFragment.newInstance(chapter), "FRAGMENT_COMENT")
                        .addToBackStack(null)
                        .commit();
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows a short fixed message for the move action.
     */
    private void showToast() {
        Toast.makeText(context, "dialog", Toast.LENGTH_SHORT).show();
    }

}
