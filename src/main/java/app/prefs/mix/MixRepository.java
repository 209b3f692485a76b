/*
 * Builds the list of bundled sleep sounds from four parallel tables and stores user mixes as JSON
 * in shared preferences. init must run first, because findSound, findMix, saveMix and a getSounds
 * call with a null context all read the application context it stores. The sound list is built on
 * the first getSounds call and reused after that. Each saved mix gets its id from a counter kept
 * in the same preferences file.
 */
package app.prefs.mix;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hinbook.library.R;

import java.util.ArrayList;
import java.util.List;

import app.model.MixCustom;
import app.model.SoundItem;

/**
 * Where the sound mixes are kept; set up once for the process.
 */
public final class MixRepository {
    private static Context context;
    /**
     * Built on the first getSounds call; the names keep the language of the context used then.
     */
    private static List<SoundItem> sounds;

    /**
     * Entry i of these four tables together makes sound i, so the tables must keep the same length
     * and order.
     */
    private static final String[] SOUND_IDS = {"rain", "ocean", "wind", "fire", "stream", "white_noise",
            "brown_noise", "birds", "crickets", "bowl", "heartbeat", "fan"};
    private static final int[] SOUND_NAMES = {R.string.sleep_sound_rain, R.string.sleep_sound_ocean,
            R.string.sleep_sound_wind, R.string.sleep_sound_fire, R.string.sleep_sound_stream,
            R.string.sleep_sound_white_noise, R.string.sleep_sound_brown_noise, R.string.sleep_sound_birds,
            R.string.sleep_sound_crickets, R.string.sleep_sound_bowl, R.string.sleep_sound_heartbeat,
            R.string.sleep_sound_fan};
    private static final int[] SOUND_ICONS = {R.drawable.ic_sleep_rain, R.drawable.ic_sleep_ocean,
            R.drawable.ic_sleep_wind, R.drawable.ic_sleep_fire, R.drawable.ic_sleep_stream,
            R.drawable.ic_sleep_white_noise, R.drawable.ic_sleep_brown_noise, R.drawable.ic_sleep_birds,
            R.drawable.ic_sleep_crickets, R.drawable.ic_sleep_bowl, R.drawable.ic_sleep_heartbeat,
            R.drawable.ic_sleep_fan};
    private static final int[] SOUND_FILES = {R.raw.sleep_rain, R.raw.sleep_ocean, R.raw.sleep_wind,
            R.raw.sleep_fire, R.raw.sleep_stream, R.raw.sleep_white_noise, R.raw.sleep_brown_noise,
            R.raw.sleep_birds, R.raw.sleep_crickets, R.raw.sleep_bowl, R.raw.sleep_heartbeat,
            R.raw.sleep_fan};

    private MixRepository() {
    }

    public static void init(Context context) {
        MixRepository.context = context.getApplicationContext();
    }

    /**
     * The sounds that ship with the app. Fragments may call this before they are attached, with a
     * null context; the names are then read through the context given to init.
     */
    public static List<SoundItem> getSounds(Context context) {
        if (sounds == null) {
            // A caller's context is used first; the stored application context is the fallback
            // when it is null.
            Context c = context != null ? context : MixRepository.context;
            List<SoundItem> list = new ArrayList<>();
            for (int i = 0; i < SOUND_IDS.length; i++) {
                list.add(new SoundItem(SOUND_IDS[i], c.getString(SOUND_NAMES[i]), SOUND_ICONS[i], SOUND_FILES[i]));
            }
            sounds = list;
        }
        return sounds;
    }

    public static SoundItem findSound(String id) {
        for (SoundItem sound : getSounds(context)) {
            if (sound.getId().equals(id)) return sound;
        }
        return null;
    }

    /**
     * The saved mix with that id, or null.
     */
    public static MixCustom findMix(int id) {
        // Mixes are keyed "mix_" plus their id, so id 3 is read from "mix_3"; an id that was never
        // saved gives null.
        String json = prefs().getString("mix_" + id, null);
        return json == null ? null : new Gson().fromJson(json, MixCustom.class);
    }

    /**
     * Stores the mix under the next free id, which it is given.
     */
    public static MixCustom saveMix(MixCustom mix) {
        SharedPreferences prefs = prefs();
        // The counter starts at 1: the first save gets id 1 and leaves next_id at 2.
        int id = prefs.getInt("next_id", 1);
        mix.setId(id);
        // The mix and the counter go into one edit; apply updates the in-memory values at once and
        // writes them to disk in the background.
        prefs.edit().putString("mix_" + id, new Gson().toJson(mix)).putInt("next_id", id + 1).apply();
        return mix;
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("code.sleepsound.KEY_MIX_DATA", Context.MODE_PRIVATE);
    }
}
