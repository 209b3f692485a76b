/*
 * Plays one chapter's video on a book detail screen, with a poster image, a loading spinner, a
 * full-screen toggle, a horizontal cast list and bookmark and comment menu actions. The chapter
 * and book arrive as parcelables in the arguments, and initArguments reads them and records the
 * book in history. createViewModel, initViews and the menu methods all read those fields, so they
 * rely on initArguments having run first. initViews picks the stream source through
 * loadChapterVideo and keeps the poster and spinner up until the player reports it is prepared.
 * The playback position is saved in onPause and sought back in onResume, while onStop pauses
 * playback and dismisses any open error dialog.
 */
package app.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ActorAdapter;
import app.base.BaseViewModelFragment;
import app.base2.ScreenBase;
import app.binding.DetailsChapterVideoBinding;
import app.history.BookHistoryManager;
import app.prefs.AppSettings;
import app.utils.AppSettingsNavigator;

import code.model.Book;
import code.model.Chapter;
import code.view.activity.DetailsBookActivity;
import code.viewmodel.fragment.DetailsChapterVideoVM;

import com.hinbook.library.R;
import com.parse.Parse;
import com.squareup.picasso.Picasso;

public class DetailsChapterVideoFragment extends BaseViewModelFragment {

    private DetailsChapterVideoVM viewModel;

    private DetailsChapterVideoBinding binding;
    private VideoView videoView;
    private MediaController mediaController;
    private TextView txtIndicator;
    private ProgressBar videoProgress;
    private TextView tvDescription;
    private ImageView imgVideo;
    private LinearLayout detailsLayout;
    private RelativeLayout rlFullScrren;
    private ImageView ivFullScreenToggle;
    /**
     * Playback offset in milliseconds, as returned by VideoView.getCurrentPosition, saved in
     * onPause and passed to seekTo in onResume; it starts at 0, so the first resume seeks to the
     * start.
     */
    private int position;
    /**
     * Latest error dialog, kept so onStop can dismiss it; null until the first playback error, and
     * each new error replaces the reference.
     */
    private AlertDialog dialog;
    private Chapter chapter;
    private Book book;
    /**
     * Flipped only by onFullScreenClick; onConfigurationChanged never updates it, so it reflects
     * the last toggle, not the current orientation.
     */
    private boolean isFullScreen = false;


    /**
     * Both objects go into the arguments under KEY_CHAPTER and KEY_BOOK, and initArguments reads
     * them back under the same keys, so the two places must stay in step.
     */
    public static DetailsChapterVideoFragment newInstance(Chapter chapter, Book book) {
        Bundle args = new Bundle();

        args.putParcelable("KEY_CHAPTER", chapter);
        args.putParcelable("KEY_BOOK", book);

        DetailsChapterVideoFragment fragment = new DetailsChapterVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_chapter_video;
    }

    @Override
    public ScreenBase createViewModel() {
        // Passes the chapter and book fields as they stand, so initArguments must already have
        // filled them or the view model receives nulls.
        return viewModel = new DetailsChapterVideoVM(context, chapter, book);
    }

    @Override
    public void initViews(View root) {
        txtIndicator = root.findViewById(R.id.tv_indicator);
        videoProgress = root.findViewById(R.id.progress);
        videoView = root.findViewById(R.id.video_view);
        tvDescription = root.findViewById(R.id.tv_description);
        imgVideo = root.findViewById(R.id.imgVideo);
        ivFullScreenToggle = root.findViewById(R.id.iv_full_screen_toggle);
        rlFullScrren = root.findViewById(R.id.rl_full_screen_toggle);
        // Raises the toggle container above its siblings so the video surface does not cover the
        // full-screen button.
        rlFullScrren.bringToFront();
        // binding is set in attachBinding, so that call must come before initViews or this line
        // fails on a null binding.
        detailsLayout = binding.detailsLayout;
        // Wrapping the label in u tags and passing it through Html.fromHtml underlines the cast
        // heading.
        binding.castView.setText(Html.fromHtml("<u>" + getString(R.string.the_cast) + "</u>"));
        // The chapter image serves as a poster over the video until onPrepared hides it.
        Picasso.get().load(chapter.getImage()).into(imgVideo);
        mediaController = new MediaController(getContext());
        // The media controls are positioned relative to the poster image rather than the video
        // view itself.
        mediaController.setAnchorView(imgVideo);

        videoView.setMediaController(mediaController);
        videoView.setKeepScreenOn(true);
        rlFullScrren.setVisibility(View.VISIBLE);

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // The source must be set before start; calling start before the player is prepared only
        // records the request, and onPrepared calls start again once the media is ready.
        loadChapterVideo();

        videoView.requestFocus();
        videoView.start();

        // Preparation finishes later, so this listener still catches it; it removes the poster and
        // spinner and begins playback.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                imgVideo.setVisibility(View.GONE);
                videoProgress.setVisibility(View.GONE);
                videoView.start();
            }
        });

        videoView.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The player stays prepared: the controller's play button replays the
                        // chapter.
                    }
                });

        // Any player error shows the same dialog, whatever the what and extra codes are.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning true keeps VideoView from also showing its own error dialog over this
                // one.
                showErrorDialog();
                return true;
            }
        });

        ivFullScreenToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFullScreenClick();
            }
        });

        // The cast list gets a layout manager and adapter only when the chapter has at least one
        // actor; a null or empty list leaves the recycler without an adapter.
        if (chapter.getActor() != null && chapter.getActor().size() > 0) {
            ActorAdapter actorAdapter = new ActorAdapter(context, chapter.getActor());
            binding.actorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.actorList.setAdapter(actorAdapter);
        }


    }

    @Override
    public void initArguments() {
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            chapter = args.getParcelable("KEY_CHAPTER");
            book = args.getParcelable("KEY_BOOK");
            // History is keyed by the chapter's book id and recorded every time the arguments are
            // read, which needs chapter to be non-null here.
            BookHistoryManager.addToHistory(context, chapter.getBookId());
        }
    }

    @Override
    public void attachBinding(ViewDataBinding binding) {
        // The cast only works if the layout produces a DetailsChapterVideoBinding; viewModel must
        // already be created for the binding to get a non-null model.
        this.binding = (DetailsChapterVideoBinding) binding;
        this.binding.setViewModel(viewModel);
    }

    /**
     * The source depends on the chapter type: type video-driver treats the chapter url as a Drive
     * file id in a media URL, type video plays the attachment, and any other type plays the url
     * directly. A chapter of type video therefore plays getAttachment and ignores getUrl.
     */
    private void loadChapterVideo() {
        // Drive-hosted chapters are streamed through the Drive API media endpoint
        if (chapter.getType().equals("video-driver")) {
            videoView.setVideoURI(Uri.parse("https://www.googleapis.com/drive/v3/files/" + chapter.getUrl() + "?key=YOUR_GOOGLE_API_KEY&alt=media"));
        } else if (chapter.getType().equals("video"))
            videoView.setVideoURI(Uri.parse(chapter.getAttachment()));
        else videoView.setVideoURI(Uri.parse(chapter.getUrl()));
    }


    /**
     * The dialog cannot be cancelled. Settings opens the app settings, Try again reloads the
     * chapter's own source for its type, and the positive button (labelled cancel) leaves
     * through back.
     */
    public void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.app_name_vedic)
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
                    public void onClick(DialogInterface dialog, int which) {
                        loadChapterVideo();
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).onBackPressed();
                    }
                });

        // Stored in the field so onStop can dismiss it when the screen leaves view.
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Toggles between two states. Leaving full screen restores the system UI, clears the
     * full-screen window flag, locks portrait and sets the video to full width and 200 dp tall.
     * Entering it locks landscape, adds the flag and sizes the video to the display's pixel width
     * and height. The icon shows ic_video_fs_on while in the normal state and ic_video_fs_off
     * while in full screen.
     */
    public final void onFullScreenClick() {
        if (isFullScreen == true) {
            isFullScreen = false;
            ivFullScreenToggle.setImageDrawable(getActivity().getDrawable(R.drawable.ic_video_fs_on));

            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The cast assumes the video view sits in a RelativeLayout; any other parent makes it
            // throw ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Converts 200 dp to pixels, so a density of 3.0 gives a height of 600 pixels.
            params.height = (int) (200 * Parse.getApplicationContext().getResources().getDisplayMetrics().density);
            videoView.setLayoutParams(params);
        } else {
            isFullScreen = true;
            ivFullScreenToggle.setImageDrawable(getActivity().getDrawable(R.drawable.ic_video_fs_off));


            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            DisplayMetrics dm = new DisplayMetrics();
            // The display metrics are read right after the landscape request, and those sizes
            // become the video's width and height.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.width = dm.widthPixels;
            params.height = dm.heightPixels;
            // Clears any left margin so the enlarged video starts at the screen edge.
            params.leftMargin = 0;
            videoView.setLayoutParams(params);
        }

    }


    /**
     * Only logs the new orientation; layout changes for full screen are made in onFullScreenClick,
     * not here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                Log.e("eee", "LANDSCAPE");

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                Log.e("eee", "PORTRAIT");
                break;

        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items other menus already added, so only this fragment's menu
        // entries appear.
        menu.clear();
        inflater.inflate(R.menu.details_chapter_video_mp3, menu);

        // The bookmark item is hidden, but its icon is still set to match the stored state.
        menu.findItem(R.id.action_bookmarks).setVisible(false);
        if (AppSettings.isBookmarked(chapter.getBookId(), "LIST_BOOK_MARKS"))
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_favorite_24dp);
        else menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_favorite_border_24dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_bookmarks:


                // The bookmark state is read from the LIST_BOOK_MARKS store by book id, and the
                // host activity does the add or remove; this needs the host to be a
                // DetailsBookActivity. The icon is updated here because the menu is not rebuilt.
                if (AppSettings.isBookmarked(chapter.getBookId(), "LIST_BOOK_MARKS")) {
                    ((DetailsBookActivity) context).removeBookmark();
                    item.setIcon(R.drawable.ic_favorite_border_24dp);
                } else {
                    ((DetailsBookActivity) context).addBookmark();
                    item.setIcon(R.drawable.ic_favorite_24dp);
                }

                return true;
            // Playback is paused first so it does not continue behind the comment screen. The
            // comment fragment is added on top of this one in content_details, not swapped in for
            // it, and goes on the back stack so back returns to the video.
            case R.id.action_comment:

                if (videoView.isPlaying() )
                    videoView.pause();


                ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_details, CommentFragment.newInstance(chapter), "FRAGMENT_COMENT")
                        .addToBackStack(null).commit();
                return true;

            default:
                // Returning false leaves unknown items for other handlers.
                return false;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        position = videoView.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The poster and spinner come back on every resume, and only onPrepared hides them again.
        imgVideo.setVisibility(View.VISIBLE);
        videoProgress.setVisibility(View.VISIBLE);
        videoView.seekTo(position);

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismisses an open error dialog so it does not stay on screen after the fragment stops.
        if (dialog != null) dialog.dismiss();
        videoView.pause();
    }
}
