package code.sleepsound.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.model.MixCustom;
import app.model.SoundItem;
import app.prefs.mix.MixRepository;

/**
 * Plays the sounds of one mix at once, each on its own looping player. Commands arrive as intents
 * with the action ACTION_CMD and the extra CMD_NAME (CMD_PLAY_MIX with MIX_ID, CMD_PAUSE,
 * CMD_RESUME, CMD_STOP).
 */
public class SoundPlayerService extends Service {

    public static final String ACTION_CMD = "code.sleepsound.ACTION_CMD";
    public static final String CMD_NAME = "CMD_NAME";
    public static final String CMD_PLAY_MIX = "CMD_PLAY_MIX";
    public static final String CMD_PAUSE = "CMD_PAUSE";
    public static final String CMD_RESUME = "CMD_RESUME";
    public static final String CMD_STOP = "CMD_STOP";
    public static final String MIX_ID = "MIX_ID";

    /**
     * The mix being played or paused, -1 when none.
     */
    public static int currentMixId = -1;

    private final List<MediaPlayer> players = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CMD.equals(intent.getAction())) {
            String cmd = intent.getStringExtra(CMD_NAME);
            if (CMD_PLAY_MIX.equals(cmd)) {
                playMix(intent.getIntExtra(MIX_ID, -1));
            } else if (CMD_PAUSE.equals(cmd)) {
                for (MediaPlayer player : players) player.pause();
            } else if (CMD_RESUME.equals(cmd)) {
                for (MediaPlayer player : players) player.start();
            } else if (CMD_STOP.equals(cmd)) {
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    private void playMix(int mixId) {
        releasePlayers();
        MixCustom mix = MixRepository.findMix(mixId);
        if (mix == null) return;
        for (String soundId : mix.getSoundIds()) {
            SoundItem sound = MixRepository.findSound(soundId);
            if (sound == null) continue;
            // create returns null when the file cannot be opened; that sound is left out.
            MediaPlayer player = MediaPlayer.create(this, sound.getSound());
            if (player == null) continue;
            player.setLooping(true);
            player.start();
            players.add(player);
        }
        currentMixId = mixId;
    }

    private void releasePlayers() {
        for (MediaPlayer player : players) {
            player.stop();
            player.release();
        }
        players.clear();
        currentMixId = -1;
    }

    @Override
    public void onDestroy() {
        releasePlayers();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
