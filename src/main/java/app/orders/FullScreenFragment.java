/*
 * Shows the product images in a full-screen pager that opens at a chosen page, with marker dots
 * that follow the current page. onCreateView takes the slider list from ProductDetailFragment's
 * static sliders field, so that list must be filled before this fragment is shown. The start page
 * comes from the "pos" argument. The markers are redrawn through AppUtils.updateMarkers on each
 * page change and once for the start page.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.cart.SliderAdapter;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

import vedic.ecart.shop.model.Slider;

public class FullScreenFragment extends Fragment {

    public View rootView;
    public LinearLayout markersLayout;
    public ViewPager pager;
    public int position;
    public Activity activity;
    public Context context;

    public ArrayList<Slider> sliders;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_full_screen_view, container, false);

        markersLayout = rootView.findViewById(ViewIds.layout_markers);
        pager = rootView.findViewById(ViewIds.pager);

        activity = getActivity();
        context = getContext();
        setHasOptionsMenu(true);

        sliders = new ArrayList<>();
        sliders = ProductDetailFragment.sliders;
        Bundle bundle = getArguments();
        // The arguments bundle must be set; if "pos" is missing, the pager starts at page 0.
        position = bundle.getInt("pos",0);
        pager.setAdapter(new SliderAdapter(sliders, activity, LayoutResources.lyt_fullscreenimg, "fullscreen"));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the markers for the newly selected page.
                AppUtils.updateMarkers(position, sliders, markersLayout, context);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pager.setCurrentItem(position);
        // Drawn explicitly because setCurrentItem fires no page-selected callback when the page
        // does not change, as with position 0 on a fresh pager.
        AppUtils.updateMarkers(position, sliders, markersLayout, context);

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cart and search stay visible over the images, while sort is hidden.
        menu.findItem(ViewIds.toolbar_cart).setVisible(true);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstants.TOOLBAR_TITLE = getString(StringResources.app_name_shop);
        activity.invalidateOptionsMenu();
        hideKeyboard();
    }

    /**
     * Hides the soft keyboard for this view's window, ignoring any exception from the lookup.
     */
    public void hideKeyboard(){
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        }catch (Exception ignored){
        }
    }


}
