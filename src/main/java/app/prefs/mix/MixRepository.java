package app.prefs.mix;

import android.content.Context;

/**
 * Where the sound mixes are kept; set up once for the process.
 */
public final class MixRepository {
    private static Context context;

    private MixRepository() {
    }

    public static void init(Context context) {
        MixRepository.context = context.getApplicationContext();
    }
}
