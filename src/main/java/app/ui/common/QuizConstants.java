package app.ui.common;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

/**
 * Fetches the content file of the education guide into the app's files folder, where the content
 * fragments read it.
 */
public class QuizConstants {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private static QuizConstants instance;

    public static synchronized QuizConstants getInstance() {
        if (instance == null) instance = new QuizConstants();
        return instance;
    }

    /**
     * Told when the content cannot be read from its source.
     */
    public interface LoadCallback {
        void onLoadFailed(Exception e);
    }

    /**
     * The local copy of the content (null when there is none) and whether this fetch changed it.
     */
    public static class LoadResult {
        public final File file;
        public final boolean updated;

        public LoadResult(File file, boolean updated) {
            this.file = file;
            this.updated = updated;
        }
    }

    /**
     * Reads the content from source (an address; file:///android_asset/ names a file shipped in the
     * app's assets) and keeps a copy. When the source cannot be read, the copy of an earlier fetch
     * is returned, if there is one.
     */
    public synchronized LoadResult fetch(String source, LoadCallback callback, Context context) {
        File file = new File(context.getFilesDir(), "education_content.xml");
        byte[] data;
        try {
            InputStream in = source.startsWith(ASSET_PREFIX)
                    ? context.getAssets().open(source.substring(ASSET_PREFIX.length()))
                    : new URL(source).openStream();
            data = readAll(in);
        } catch (IOException e) {
            Log.e("QuizConstants", "Cannot read " + source, e);
            if (callback != null) callback.onLoadFailed(e);
            return new LoadResult(file.exists() ? file : null, false);
        }
        try {
            if (file.exists() && Arrays.equals(data, readAll(new FileInputStream(file)))) {
                return new LoadResult(file, false);
            }
            FileOutputStream out = new FileOutputStream(file);
            boolean written = false;
            try {
                out.write(data);
                written = true;
            } finally {
                out.close();
                if (!written) file.delete();
            }
            return new LoadResult(file, true);
        } catch (IOException e) {
            Log.e("QuizConstants", "Cannot store " + file, e);
            if (callback != null) callback.onLoadFailed(e);
            return new LoadResult(null, false);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
