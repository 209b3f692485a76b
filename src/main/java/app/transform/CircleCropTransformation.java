/*
 * Centre-crops a bitmap to a square, then paints that square through a clamped shader as an
 * anti-aliased circle onto a fresh bitmap for Picasso.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleCropTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // For example, 400x300 gives size 300, crop origin ((400-300)/2, 0) = (50, 0), and radius
        // 150 below.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap,
                (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2,
                size,
                size);
        // Picasso wants the input recycled when a new bitmap is returned, but a same-object crop
        // must live on for the shader.
        if (squaredBitmap != bitmap) {
            bitmap.recycle();
        }
        // The source may already be recycled here, so take the config from the cropped copy
        Bitmap output = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Shader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        squaredBitmap.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso folds this string into the cache key of the result.
        return "circle";
    }
}
