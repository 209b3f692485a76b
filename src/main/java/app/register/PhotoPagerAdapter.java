/*
 * Pages through the image URLs in the shared SocialHelper.pendingItems list, inflating one cell
 * per page and loading it with Glide as an animated GIF or a still image, chosen by the URL's
 * extension. The inflated cell serves as both the page's view and its key object, which
 * isViewFromObject and destroyItem rely on.
 */
package app.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.ViewIds;

public class PhotoPagerAdapter extends PagerAdapter {

    public Context context;

    public PhotoPagerAdapter(boolean xyz,Context context){
        this.context = context;
    }

    @Override
    public int getCount(){
        // The count follows the shared list, so PagerAdapter needs notifyDataSetChanged after that
        // list changes.
        return SocialHelper.pendingItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        LinearLayout cph = (LinearLayout) layoutInflater.inflate(LayoutIds.cell_photo, null);

        ImageView imageView = cph.findViewById(ViewIds.cphImage);

        String url = SocialHelper.pendingItems.get(position);

        // A URL with no dot is never loaded, leaving the cell empty.
        if (url.contains(".")) {
            // Takes the text from the last dot, dot included: "x/a.gif" gives ".gif" and loads as
            // a GIF, "x/a.jpg" gives ".jpg" and loads as a still image; the check is
            // case-sensitive.
            String extension = url.substring(url.lastIndexOf("."));

            if (extension.contains("gif")) {

                Glide.with(context)
                        .asGif()
                        .load(SocialHelper.pendingItems.get(position))
                        .into(imageView);

            } else {

                Glide
                        .with(context)
                        .load(SocialHelper.pendingItems.get(position))
                        .into(imageView);

            }
        }




        // The cell must be added here, and destroyItem removes this same object.
        container.addView(cph);
        return cph;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout)object);
    }
}
