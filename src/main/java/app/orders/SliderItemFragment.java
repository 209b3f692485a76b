/*
 * Shows one page of an intro slider. newInstance stores the page index in the fragment arguments,
 * onCreate reads it back into position, and onViewCreated uses it to index four parallel resource
 * arrays for the background, title, subtitle and image. A fragment created without that argument
 * keeps position at 0 and shows the first page.
 */
package app.orders;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.R;

public class SliderItemFragment extends Fragment {

    /**
     * The four arrays are parallel, so index i in each describes page i. Only indices 0 to 2
     * exist, and any other position throws ArrayIndexOutOfBoundsException in onViewCreated.
     */
    public static final @StringRes int[] titles = {R.string.discover, R.string.shop, R.string.offers};
    public static final @StringRes int[] subtitles = {R.string.discover_text, R.string.shop_text, R.string.offers_text};
    public static final @DrawableRes int[] images = {R.drawable.intro_a, R.drawable.intro_b, R.drawable.intro_c};
    public static final @ColorRes int[] backgrounds = {R.color.white, R.color.white, R.color.white};

    public int position;


    public static SliderItemFragment newInstance(int position) {
        SliderItemFragment sliderItemFragment = new SliderItemFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("slider-position", position);
        sliderItemFragment.setArguments(bundle);

        return sliderItemFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument is read in onCreate, before the view exists, so position is set by the
            // time onViewCreated indexes the arrays.
            position = getArguments().getInt("slider-position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slider_item, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the colour resource as the page background drawable. Activity.getDrawable needs
        // API 21, which the annotation declares.
        view.setBackground(requireActivity().getDrawable(backgrounds[position]));

        TextView textViewTitle = view.findViewById(R.id.textView);
        TextView textViewSubTitle = view.findViewById(R.id.textView2);
        ImageView imageView = view.findViewById(R.id.imageView);

        textViewTitle.setText(titles[position]);
        textViewSubTitle.setText(subtitles[position]);
        imageView.setImageResource(images[position]);

    }
}
