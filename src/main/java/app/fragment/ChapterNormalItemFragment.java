/*
 * Displays one page of a text chapter by inflating the item layout and filling its image and text
 * from the ChapterNomal passed in the arguments.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.BindingAdapters;
import code.model.ChapterNomal;

import com.hinbook.library.R;

public class ChapterNormalItemFragment extends Fragment {

    /**
     * The page travels as a parcelable under CHAPTER_NORMAL, so it is restored along with the
     * arguments if the fragment is recreated.
     */
    public static Fragment newInstance(ChapterNomal chapterNomal) {
        Fragment fragment = new ChapterNormalItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CHAPTER_NORMAL", chapterNomal);
        fragment.setArguments(bundle);
        return fragment;
    }

    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attachment to the fragment manager, which adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_details_chapter_normal_item, container, false);
        Bundle bundle = getArguments();
        // Without arguments, the inflated layout is returned unfilled.
        if (bundle != null) {
            ChapterNomal chapterNomal = bundle.getParcelable("CHAPTER_NORMAL");
            ImageView imvAvatar = view.findViewById(R.id.imv_avatar);
            TextView tvMessage = view.findViewById(R.id.tv_chapter);
            // The page's image value goes through the shared BindingAdapters.loadImage helper, and
            // its content becomes the text.
            BindingAdapters.loadImage(imvAvatar, chapterNomal.getImage());
            tvMessage.setText(chapterNomal.getContent());
        }
        return view;
    }
}
