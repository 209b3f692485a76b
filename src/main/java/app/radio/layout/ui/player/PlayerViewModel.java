/*
 * Holds the radio player's state: the station on air, whether it plays or buffers, whether it is a
 * favourite, and the list that previous and next walk through. Every station change goes through
 * start. start publishes the station, builds one ExoPlayer on first use with a listener that feeds
 * playing and buffering, and then loads the stream. Favourite state comes from the favourites
 * list, which the DAO's LiveData delivers to an observer kept for the model's whole life.
 * Favourite writes run on one background thread, and onCleared undoes the observer, the player and
 * the executor.
 */
package app.radio.layout.ui.player;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cyvinia.multiplefmstations.data.network.responses.RFeedback;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.databinding.DialogButtonsBinding;
import app.favorite.FavoriteDatabase;
import app.favorite.dao.FavoriteDao;
import app.fm.stations.R;
import app.layout.LayoutIds;
import app.network.ApiClient;
import app.network.ApiService2;
import app.network.SafeApiRequests;
import app.radio.model.FavoriteRadio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The radio's player: streams the chosen station with ExoPlayer, keeps the list it was chosen
 * from for previous/next, and serves the player sheet's buttons (play/pause, replay, stop,
 * favourite, share, report). The station on air is getRadioData().
 */
public class PlayerViewModel extends AndroidViewModel {

    /** Server path that takes a report of a station that does not play. */
    public static final String REPORT_PATH = "report-radio";

    /**
     * The station shown by the player; start sets it even when the station has no stream to play.
     */
    public final MutableLiveData<FavoriteRadio> radioData = new MutableLiveData<>();
    /**
     * Follows the listener's onIsPlayingChanged, and is also set to false by stop and by player
     * errors.
     */
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> buffering = new MutableLiveData<>(false);
    /**
     * Recomputed in start and whenever the favourites list changes, so it follows onActionClick's
     * writes once the DAO emits the new list.
     */
    public final MutableLiveData<Boolean> favorite = new MutableLiveData<>(false);

    /**
     * Replaced by playList, or by a one-station list when playRadio gets a station that is not in
     * it.
     */
    public List<FavoriteRadio> queue = new ArrayList<>();
    public SimpleExoPlayer player;

    public final FavoriteDao favoriteDao;
    public final LiveData<List<FavoriteRadio>> favorites;
    public List<FavoriteRadio> favoriteList = Collections.emptyList();
    /**
     * Keeps the latest favourites so that isFavorite can answer on the main thread without a DAO
     * query.
     */
    public final Observer<List<FavoriteRadio>> favoritesObserver = list -> {
        favoriteList = list;
        favorite.setValue(isFavorite(radioData.getValue()));
    };
    /**
     * One thread, so favourite inserts and deletes run off the main thread in the order they were
     * requested.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PlayerViewModel(@NonNull Application application) {
        super(application);
        favoriteDao = FavoriteDatabase.getInstance(application).favoriteDao();
        favorites = favoriteDao.getAll();
        // Observed forever because a ViewModel has no lifecycle owner; onCleared removes the
        // observer again.
        favorites.observeForever(favoritesObserver);
    }

    public MutableLiveData<FavoriteRadio> getRadioData() {
        return radioData;
    }

    public LiveData<Boolean> getPlaying() {
        return playing;
    }

    public LiveData<Boolean> getBuffering() {
        return buffering;
    }

    public LiveData<Boolean> getFavorite() {
        return favorite;
    }

    /** Plays radios[position] and keeps the list for previous/next. */
    public void playList(List<FavoriteRadio> radios, int position) {
        // Copied so later changes to the caller's list don't shift previous and next; position
        // must be a valid index.
        queue = new ArrayList<>(radios);
        start(queue.get(position));
    }

    /** The station on air pauses or resumes; any other station starts playing. */
    public void playRadio(FavoriteRadio radio) {
        if (radio == null) {
            return;
        }
        // Tapping the same station toggles playback instead of reloading the stream.
        if (player != null && isSame(radio, radioData.getValue())) {
            // Counts as playing when play is requested and the player is neither idle (after stop
            // or an error) nor ended.
            if (player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED) {
                player.pause();
            } else {
                // An idle player must be prepared again, and an ended stream is moved back to its
                // default position, before play.
                if (player.getPlaybackState() == Player.STATE_IDLE) {
                    player.prepare();
                } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekToDefaultPosition();
                }
                player.play();
            }
            return;
        }
        // A station from outside the current list starts a one-station list, so previous and next
        // then do nothing.
        if (indexOf(radio) < 0) {
            queue = new ArrayList<>(Collections.singletonList(radio));
        }
        start(radio);
    }

    /** Replay: tunes in to the station on air again from the start of its stream. */
    public void onPlaybackClick(View view) {
        if (player == null || radioData.getValue() == null) {
            return;
        }
        player.seekToDefaultPosition();
        player.prepare();
        player.play();
    }

    /** Stop: ends the stream; the station stays selected, so play starts it again. */
    public void onSecondaryClick(View view) {
        if (player != null) {
            // The media item stays set, so a later playRadio finds the player idle and prepares
            // the same stream again.
            player.stop();
        }
        playing.setValue(false);
        buffering.setValue(false);
    }

    /** Adds the station on air to the favourites, or takes it out if it is there. */
    public void onActionClick(View view) {
        final FavoriteRadio radio = radioData.getValue();
        if (radio == null) {
            return;
        }
        // Decided from the cached list on the main thread before the write, so the toast can name
        // the action at once.
        final boolean remove = isFavorite(radio);
        executor.execute(() -> {
            if (remove) {
                favoriteDao.deleteByRadioId(radio.getRadioId());
            } else {
                favoriteDao.insert(radio);
            }
        });
        // Shown right away, before the background write has finished.
        Toast.makeText(getApplication(), remove ? R.string.fm_removed_favorite : R.string.fm_added_favorite,
                Toast.LENGTH_SHORT).show();
    }

    /** Shares the name of the station on air. */
    public void onNameClick(View view, String name) {
        Context context = view.getContext();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.fm_share_station, name));
        Intent chooser = Intent.createChooser(share, context.getString(R.string.share_app));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Previous: the station before this one in the list it was chosen from. */
    public void onRadioClick(View view, FavoriteRadio radio) {
        step(radio, -1);
    }

    /** Next: the station after this one in the list it was chosen from. */
    public void onRadioSelected(FavoriteRadio radio) {
        step(radio, 1);
    }

    /** Report: after a confirmation, tells the server that this station does not play. */
    public void onRadioIdClick(View view, Integer radioId) {
        final Context context = view.getContext();
        final DialogButtonsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                LayoutIds.dialog_report_r, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        binding.negativeButton.setOnClickListener(v -> dialog.dismiss());
        binding.positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            report(context, radioId);
        });
        dialog.show();
    }

    public void report(Context context, int radioId) {
        new ApiClient(context);
        ApiService2 apiService = ApiClient.createService(ApiService2.class);
        final LiveData<RFeedback> result = SafeApiRequests.request(context, apiService.postRadioToList(REPORT_PATH, radioId));
        result.observeForever(new Observer<RFeedback>() {
            @Override
            public void onChanged(RFeedback feedback) {
                // One-shot: the observer removes itself on the first value, so no forever observer
                // is left behind; a null answer shows no toast.
                result.removeObserver(this);
                if (feedback != null) {
                    Toast.makeText(getApplication(), feedback.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void step(FavoriteRadio radio, int direction) {
        int index = indexOf(radio);
        // Needs the station to be in the list and the list to hold at least two entries; otherwise
        // the step is ignored.
        if (index < 0 || queue.size() < 2) {
            return;
        }
        // Wraps around at both ends. With five stations, previous from index 0 gives (0 - 1 + 5) %
        // 5 = 4, and next from index 4 gives (4 + 1 + 5) % 5 = 0.
        start(queue.get((index + direction + queue.size()) % queue.size()));
    }

    public void start(FavoriteRadio radio) {
        // The station and its favourite mark are published before the link check, so the sheet
        // shows the station even when it cannot play.
        radioData.setValue(radio);
        favorite.setValue(isFavorite(radio));
        // With no stream link, the old stream is stopped and cleared so that it does not keep
        // playing under the new station's name.
        if (TextUtils.isEmpty(radio.getStreamingLink())) {
            if (player != null) {
                player.stop();
                player.clearMediaItems();
            }
            Toast.makeText(getApplication(), R.string.fm_play_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Built once and reused for every station; its listener is what updates playing and
        // buffering during playback.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getApplication()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    playing.setValue(isPlaying);
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    buffering.setValue(state == Player.STATE_BUFFERING);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    playing.setValue(false);
                    buffering.setValue(false);
                    Toast.makeText(getApplication(), R.string.fm_play_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
        player.setMediaItem(MediaItem.fromUri(radio.getStreamingLink()));
        player.prepare();
        player.play();
    }

    public int indexOf(FavoriteRadio radio) {
        for (int i = 0; i < queue.size(); i++) {
            if (isSame(queue.get(i), radio)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isFavorite(FavoriteRadio radio) {
        if (radio == null) {
            return false;
        }
        for (FavoriteRadio each : favoriteList) {
            if (isSame(each, radio)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSame(FavoriteRadio a, FavoriteRadio b) {
        // Stations match by radio id. A null station, or a null id on the first argument, never
        // matches, even against itself.
        return a != null && b != null && a.getRadioId() != null && a.getRadioId().equals(b.getRadioId());
    }

    @Override
    protected void onCleared() {
        // Removing the forever observer ends the DAO LiveData's hold on this model; the player is
        // released and nulled so no stream outlives it.
        favorites.removeObserver(favoritesObserver);
        if (player != null) {
            player.release();
            player = null;
        }
        // shutdown still runs favourite writes that are already queued but accepts no new ones.
        executor.shutdown();
    }
}
