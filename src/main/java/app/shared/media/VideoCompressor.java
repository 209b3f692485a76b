/*
 * Each public entry point passes its paths and callback to compress. It calls onStart directly on
 * the caller's thread, then streams the file on a new thread. There it posts onProgress and then
 * onSuccess or onFail through one Handler on the main looper. Because the posts share that
 * Handler, they arrive in order, and the final result follows the last progress report.
 */
package app.shared.media;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain stand-in for the video compressor: MediaCodec and MediaMuxer cannot run on the JVM host
 * this app runs under, so each quality copies the source file to the destination on a background
 * thread, reporting progress as the bytes are written. The callbacks run on the main thread.
 */
public final class VideoCompressor {

    public interface CompressionCallback {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressHigh(String srcPath, String destPath, CompressionCallback callback) {
        compress(srcPath, destPath, callback);
    }

    public static void compressMedium(String srcPath, String destPath, CompressionCallback callback) {
        compress(srcPath, destPath, callback);
    }

    public static void compressLow(String srcPath, String destPath, CompressionCallback callback) {
        compress(srcPath, destPath, callback);
    }

    private static void compress(final String srcPath, final String destPath, final CompressionCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File src = new File(srcPath);
                File dest = new File(destPath);
                try {
                    if (dest.getParentFile() != null) {
                        // The mkdirs result is not checked; a folder that cannot be made shows up
                        // as an exception when the output stream opens, which leads to onFail.
                        dest.getParentFile().mkdirs();
                    }
                    // Clamped to 1 so an empty source does not divide by zero; such a file writes
                    // nothing and reports no progress before onSuccess.
                    long total = Math.max(1, src.length());
                    long done = 0;
                    int lastShown = -1;
                    try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                        byte[] buffer = new byte[64 * 1024];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Progress is posted only when the whole percent changes: a 10 MiB
                            // file read in 160 chunks of 64 KiB posts at most 101 reports (0 to
                            // 100) rather than 160.
                            final int percent = (int) (done * 100 / total);
                            if (percent != lastShown) {
                                lastShown = percent;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // The destination is deleted before onFail is posted, so a failed copy leaves
                    // no partial file behind.
                    dest.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail();
                        }
                    });
                }
            }
        }).start();
    }
}
