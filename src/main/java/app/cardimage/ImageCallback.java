/*
 * Receives an image load's outcome: the fetched bitmap, or a fallback bitmap on error.
 */
package app.cardimage;

import android.graphics.Bitmap;

public interface ImageCallback {
    public void onSuccess(Bitmap response);
    public void onError(Bitmap bitmap);
}
