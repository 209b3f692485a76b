package com.imaging.loader;

import com.squareup.picasso.Picasso;

/**
 * The app's image loader: Picasso's shared instance.
 */
public class ImageLoader2 {

    public static Picasso getInstance() {
        return Picasso.get();
    }
}
