/*
 * Reports upload progress of a multipart HTTP entity by wrapping the stream passed to writeTo in a
 * counting FilterOutputStream. Each write forwards its bytes first, then adds them to a running
 * total and passes that cumulative total, not the increment, to the listener.
 */
package app.service;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

public class ProgressRequestBody extends MultipartEntity {

    public interface ProgressListener {
        void onProgress(long bytesWritten);
    }

    public static class ProgressOutputStream extends FilterOutputStream {
        public final ProgressListener listener;
        public long bytesWritten;

        public ProgressOutputStream(OutputStream output, ProgressListener listener) {
            super(output);
            this.listener = listener;
            this.bytesWritten = 0;
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            // This calls out.write rather than super.write. The inherited array write loops
            // through write(int), which would count each byte a second time.
            out.write(buffer, offset, count);
            bytesWritten += count;
            listener.onProgress(bytesWritten);
        }

        @Override
        public void write(int oneByte) throws IOException {
            out.write(oneByte);
            bytesWritten += 1;
            listener.onProgress(bytesWritten);
        }
    }

    public final ProgressListener progressListener;

    public ProgressRequestBody(ProgressListener listener) {
        this.progressListener = listener;
    }



    @Override public void writeTo(OutputStream out) throws IOException {
        // A new counter is created on each writeTo, so writing the entity again restarts the count
        // at zero.
        ProgressOutputStream progressOutputStream = new ProgressOutputStream(out, progressListener);
        super.writeTo(progressOutputStream);
    }

}
