/*
 * Stores bitmaps for Volley's ImageLoader in an LRU disk cache under the app cache directory. The
 * constructor opens the cache once. After that, getBitmap and putBitmap read and write entries
 * keyed by the decimal hash code of the URL string, and each entry holds one compressed image at
 * value index 0. writeBitmap compresses with the instance's format and quality through a buffered
 * stream. If opening fails, diskCache stays null, so every read misses and every write is dropped.
 */
package app.cardimage.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.storage.disk.LruDiskCache;

public class DiskImageCache implements ImageLoader.ImageCache {
        /**
         * Default buffer size to use
         */
        public static int bufferSize = 8*1024;

        /**
         * The compression format used in saving the file to disk.
         */
        public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        /**
         * The quality percentage that the image should be compressed in saving the file to disk.
         */
        public int quality = 70;
        public Context context = null;
        public LruDiskCache diskCache;
        public String cacheName = null;
        public int appVersion = 0;

        /**
         * context, cacheName and appVersion are set before the open call, but compressFormat and
         * quality only after it, so a failed open keeps the JPEG/70 defaults and leaves diskCache
         * null. The IOException is printed, not rethrown.
         */
        public DiskImageCache(final Context context, final String uniqueName, int maxBytes, Bitmap.CompressFormat compressFormat, int quality) {
            try {
                final File diskCacheDir = cacheFile(context, uniqueName);
                this.context = context;
                this.cacheName = uniqueName;
                this.appVersion = maxBytes;
                diskCache = LruDiskCache.open(diskCacheDir, 1, 1, maxBytes);
                this.compressFormat = compressFormat;
                this.quality = quality;
            } catch(IOException ioException) {
                ioException.printStackTrace();
            }
        }

        /**
         * Joins the cache directory path and uniqueName with the platform separator; the file
         * itself is not created here.
         */
        public final File cacheFile(Context context,final String uniqueName) {
            String csp =context.getCacheDir().getPath();
            File pt = new File(csp + File.separator + uniqueName) ;
            return pt;
        }

        /**
         * Returns Bitmap.compress's result, and the caller decides whether to commit or abort. The
         * stream is closed in finally even when compress throws.
         */
        public final boolean writeBitmap(Bitmap bitmap, LruDiskCache.Editor editor) throws IOException {
            OutputStream outputStream = null;
            boolean compressionStatus = false;
            try {
                outputStream = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
                compressionStatus = bitmap.compress(compressFormat, quality, outputStream);
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            return compressionStatus;
        }

        @Override
        public Bitmap getBitmap(final String url) {
            LruDiskCache.Snapshot snapshot = null;
            Bitmap bitmap = null;
            try {
                // entries are keyed by the hash code of the URL
                snapshot = diskCache == null ? null : diskCache.get(String.valueOf(url.hashCode()));
                if (snapshot == null) {
                    return null;
                } else {
                    final InputStream in = snapshot.getInputStream(0);
                    if (in != null) {
                        final BufferedInputStream buffIn = new BufferedInputStream(in, bufferSize);
                        // decodeStream returns null for data it cannot decode, so an undecodable
                        // entry reads as a miss, as does an IOException.
                        bitmap = BitmapFactory.decodeStream(buffIn);
                    }
                }
            } catch(IOException ioException) {
                ioException.printStackTrace();
            } finally {
                // Closing the snapshot releases the entry's stream on every path after a hit.
                if (snapshot != null) {
                    snapshot.close();
                }
            }
            return bitmap;
        }

        @Override
        public void putBitmap(final String url, final Bitmap bitmap) {
            LruDiskCache.Editor editor = null;
            try {
                // edit can yield null (checked next), which skips the write; a null diskCache does
                // the same.
                editor = diskCache == null ? null : diskCache.edit(String.valueOf(url.hashCode()));
                if (editor == null) {
                    return;
                } else if (writeBitmap(bitmap, editor)) {
                    diskCache.flush();
                    editor.commit();
                } else {
                    editor.abort();
                }
            } catch(IOException ioException) {
                if(editor != null) {
                    try {
                        // A failure while aborting is ignored, so putBitmap never throws on I/O
                        // errors.
                        editor.abort();
                    } catch (IOException ex) {
                    }
                }
            }
        }
    }
