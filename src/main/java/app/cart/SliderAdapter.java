/*
 * Feeds a ViewPager with one inflated picture page per Slider. The object that instantiateItem
 * hands back for each page is the page view itself, which is why isViewFromObject can compare by
 * identity and destroyItem can remove it directly. A tap builds a target fragment from the page's
 * Slider and from, then adds it over the activity's container with a back-stack entry, so Back
 * returns to the slider's screen.
 */
package app.cart;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.orders.FullScreenFragment;
import app.orders.ProductDetailFragment;
import app.orders.SubCategoryFragment;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import app.util.AppConstants;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.model.Slider;

/**
 * Pages of pictures, each inflated from the layout given by the caller (its image view is
 * imgslider). from says what a tap does: "detail" (a product's pictures) opens them full screen
 * at that picture, "home" (banners) opens the banner's category or product, "fullscreen" does
 * nothing.
 */
public class SliderAdapter extends PagerAdapter {
    public ArrayList<Slider> sliders;
    /**
     * Must be an AppCompatActivity, because the tap handler casts it to one to reach the support
     * fragment manager.
     */
    public Activity activity;
    public int layoutRes;
    public String from;

    public SliderAdapter(ArrayList<Slider> sliders, Activity activity, int layoutRes, String from) {
        this.sliders = sliders;
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.from = from;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity is enough because instantiateItem returns the very view it added to the
        // container.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with attachToRoot false, so the page is added to the container only once, at
        // the end of this method.
        View view = LayoutInflater.from(activity).inflate(layoutRes, container, false);
        ImageView image = view.findViewById(ViewIds.imgslider);
        final Slider slider = sliders.get(position);
        Picasso.get().load(slider.getImage()).fit().centerInside()
                .placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(image);
        // The listener keeps this page's position and Slider, so a tap always acts on the picture
        // it was built for.
        view.setOnClickListener(v -> {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            if (from.equals("detail")) {
                fragment = new FullScreenFragment();
                bundle.putInt("pos", position);
            } else if (from.equals("home") && slider.getType().equals("category")) {
                fragment = new SubCategoryFragment();
                bundle.putString("id", slider.getType_id());
                bundle.putString("name", slider.getName());
                bundle.putString(AppConstants.LIST_TYPE_KEY, "category");
            } else if (from.equals("home") && slider.getType().equals("product")) {
                fragment = new ProductDetailFragment();
                bundle.putString(AppConstants.ID, slider.getType_id());
                bundle.putString(AppConstants.FROM, "slider");
                bundle.putInt("vpos", 0);
            }
            // A null fragment covers every unmatched case, including any from other than detail or
            // home.
            if (fragment != null) {
                fragment.setArguments(bundle);
                ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(ViewIds.container, fragment).addToBackStack(null).commit();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so this undoes its addView.
        container.removeView((View) object);
    }
}
