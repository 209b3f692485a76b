/*
 * Shows one page of the mix sound catalogue as a three-column grid; tapping a sound hands it to
 * the hosting mix editor screen. A page is a slice of up to pageSize sounds from the repository,
 * chosen by page index. The index is stored in the arguments so that a page rebuilt by the system
 * can recompute its slice in onCreate. The grid is built in onViewCreated, after onCreateView has
 * found the list and added spacing.
 */
package app.mix;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base3.BaseSoundFragment;
import app.prefs.mix.MixRepository;
import app.model.SoundItem;
import app.utils.ScreenUtils;

import code.sleepsound.activity.MixCustomActivity;

import com.hinbook.library.R;

import widget.recycler.adapter.simple.ItemBinder;
import widget.recycler.adapter.simple.SimpleAdapter;
import widget.recycler.adapter.simple.injector.ViewInjector;

import java.util.ArrayList;
import java.util.List;

public class MixSoundFragment extends BaseSoundFragment {

    /**
     * onCreate treats an empty list as not yet loaded.
     */
    public List<SoundItem> sounds = new ArrayList<>();
    public SimpleAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Zero-based: page n covers repository positions pageSize*n through pageSize*(n+1)-1.
     */
    public int pageIndex = 0;
    public int  pageSize = 9;

    /**
     * The system rebuilds a page this way; onCreate then takes its page back from the arguments.
     */
    public MixSoundFragment() {}

    /**
     * Indexes 0 to 10 take one page slice, while any other index takes the repository's whole
     * list. The arguments are set either way, so onCreate can read the index back.
     */
    public MixSoundFragment(int index) {
        pageIndex = index;
        Bundle arguments = new Bundle();
        arguments.putInt("page_index", index);
        setArguments(arguments);
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                sounds = getPageItems(index);
                break;
            default:
                sounds = MixRepository.getSounds(getActivity());
        }
    }

    public void initAdapter() {
        // Three columns, so a full page of nine sounds fills three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = SimpleAdapter.create()
                .register(R.layout.item_sounds_mix_custom_gridview, new ItemBinder<SoundItem>() {
                    @Override
                    public void bind(final SoundItem sound, ViewInjector holder) {
                        holder.text(R.id.sound_name,sound.getName());
                        holder.image(R.id.sound_icon_iv, sound.getIcon());
                        holder.gone(R.id.iv_sound_download);
                        holder.clicked(R.id.sound_icon_bg_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap arriving after the fragment is detached finds no activity
                                // and is ignored. The host must be a MixCustomActivity for the
                                // cast to hold.
                                if(getActivity() != null){
                                    ((MixCustomActivity)getActivity()).selectSound(sound);
                                }
                            }
                        });
                    }
                }).configure().attachTo(recyclerView);

        adapter.updateData(sounds);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A list already filled by the index constructor is kept; otherwise the page is recomputed
        // from the saved index.
        if (sounds.isEmpty()) {
            pageIndex = getArguments().getInt("page_index");
            sounds = getPageItems(pageIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.item_vp_mix_sound, container, false);

        recyclerView = view.findViewById(R.id.rcv_mix_sound);
        recyclerView.addItemDecoration(new SpacingDecoration());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every cell gets the same margins, so neighbouring cells end up 30 dp apart sideways
            // and 14 dp apart vertically.
            outRect.set(ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(7.0F), ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(7.0F));
        }
    }
    /**
     * Walks the page's position range and keeps only positions below the repository size, so the
     * last page may be short and a page past the end is empty. For example, with 20 sounds, page 2
     * covers 18 to 26 and returns positions 18 and 19.
     */
    public List<SoundItem> getPageItems(int index) {
        List<SoundItem> items = new ArrayList<>();
        for (int i = pageSize * index; i < pageSize * (index + 1); i++) {
            if (i < MixRepository.getSounds(getActivity()).size()) {
                items.add(MixRepository.getSounds(getActivity()).get(i));
            }
        }
        return items;
    }
}
