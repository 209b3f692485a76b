/*
 * Plays a video chapter from the chapter's attachment URI and lists its cast in a horizontal row.
 * initArguments reads the chapter and records the book in history, createViewModel and
 * attachBinding wire up the view model, and initViews sets up the player, which starts by itself
 * once prepared. Playback errors open a dialog offering settings, a retry that reloads the same
 * URI, or leaving the screen. onStop and onStart pause and resume the player, onDestroyView frees
 * it, and the options menu toggles the book bookmark and opens comments.
 */
package app.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseViewModelFragment;
import app.base2.ScreenBase;
import app.binding.DetailsChapterMP3Binding;
import app.common.BindingAdapters;
import app.history.BookHistoryManager;
import app.prefs.AppSettings;
import app.adapter.ActorAdapter;
import app.utils.AppSettingsNavigator;
import code.model.Book;
import code.model.Chapter;
import code.view.activity.DetailsBookActivity;
import code.viewmodel.fragment.DetailsChapterMP3VM;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.hinbook.library.R;


public class ChapterVideoFragment extends BaseViewModelFragment {

    public static ChapterVideoFragment newInstance(final Chapter chapter, final Book book) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CHAPTER", chapter);
        bundle.putParcelable("KEY_BOOK", book);
        final ChapterVideoFragment frag = new ChapterVideoFragment();
        frag.setArguments(bundle);
        return frag;
    }

    VideoView videoView;
    /**
     * Remembers whether the video was playing when the fragment stopped, so that onStart resumes
     * only playback that was already running.
     */
    private boolean resumeOnStart;
    Chapter chapter;
    RelativeLayout rootLayout;
    private DetailsChapterMP3VM viewModel;
    private DetailsChapterMP3Binding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_chapter_mp3;
    }

    @Override
    public ScreenBase createViewModel() {
        // Reads chapter, so initArguments must have filled it before this runs.
        viewModel = new DetailsChapterMP3VM(context, chapter);
        return viewModel;
    }

    @Override
    public void initViews(final View view) {
        // The cast heading is underlined by wrapping the string resource in a u tag and parsing it
        // as HTML.
        binding.titleView.setText(Html.fromHtml("<u>" + getString(R.string.the_cast) + "</u>"));

        rootLayout = binding.container;
        videoView = binding.videoView;

        // Setting the URI only begins loading; playback starts in this callback, which fires again
        // after a retry reloads the source.
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                videoView.start();
            }
        });

        // Every playback error, including one after a retry, opens the same dialog.
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                showErrorDialog();
                return false;
            }
        });

        BindingAdapters.setViewSize(rootLayout, 100.0, 56.0);
        // Both listeners are already in place when loading of the attachment URI begins here.
        videoView.setVideoURI(Uri.parse(chapter.getAttachment()));
        // The actor row gets a layout manager and adapter only for a non-empty cast; with a null
        // or empty list the RecyclerView has no adapter and shows nothing.
        if (chapter.getActor() != null && chapter.getActor().size() > 0) {
            final ActorAdapter actorAdapter = new ActorAdapter(context, chapter.getActor());
            binding.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.listView.setAdapter(actorAdapter);
        }
    }

    @Override
    public void initArguments() {
        setHasOptionsMenu(true);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            chapter = bundle.getParcelable("KEY_CHAPTER");
            // The book is recorded in history each time initArguments runs with a bundle; a
            // missing bundle skips both reading the chapter and recording it.
            BookHistoryManager.addToHistory(context, chapter.getBookId());
        }
    }

    @Override
    public void attachBinding(final ViewDataBinding viewBinding) {
        binding = (DetailsChapterMP3Binding) viewBinding;
        binding.setDetailsVm(viewModel);
    }

    /**
     * The dialog cannot be dismissed with Back or an outside touch, so the user must pick one of
     * its three buttons.
     */
    public void showErrorDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name_vedic)
                .setMessage(R.string.error_LoadBook)
                .setNeutralButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppSettingsNavigator.openAppSettings(getActivity());
                    }
                })
                .setCancelable(false)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Retry resets the source to the same attachment; the prepared listener
                        // then starts playback again.
                        videoView.setVideoURI(Uri.parse(chapter.getAttachment()));
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // The positive button carries the cancel label and leaves the screen through
                    // the activity's back handling.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).onBackPressed();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items already in the menu before this fragment's video menu is
        // inflated.
        menu.clear();
        inflater.inflate(R.menu.details_chapter_video_mp3, menu);
        menu.findItem(R.id.action_bookmarks).setVisible(false);
        // The icon shows whether the whole book is bookmarked, keyed by book id under
        // LIST_BOOK_MARKS.
        final boolean status = AppSettings.isBookmarked(chapter.getBookId(), "LIST_BOOK_MARKS");
        if (status) {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_bookmark_filled);
        } else {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_bookmark_border);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bookmarks: {
                // The toggle decides from the state stored at click time, calls the host activity
                // (which must be DetailsBookActivity), then swaps the icon to match.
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

            // Comments open over the details container with a back stack entry, so Back returns to
            // the video.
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

    @Override
    public void onStart() {
        super.onStart();
        // Resumes only if onStop found the video playing, so a video the user had paused stays
        // paused; the flag is cleared so it is used once.
        if (resumeOnStart) {
            resumeOnStart = false;
            videoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the player every time the fragment stops; it is freed when the view is destroyed.
        resumeOnStart = videoView.isPlaying();
        videoView.pause();
    }

    @Override
    public void onDestroyView() {
        // The player belongs to the view being destroyed, so it is released before super; a
        // recreated view gets a fresh player in initViews.
        videoView.release();
        super.onDestroyView();
    }
}
