/*
 * Keeps one list of picked sounds, shared by every sound page; each page calls selectSound when a
 * sound is tapped, and a label shows the picked names. Play saves the picks as a mix through
 * MixRepository and hands it to the page on screen, whose playMix starts it. A settings panel can
 * be opened over the pages and closed with back.
 */
package code.sleepsound.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hinbook.library.R;

import java.util.ArrayList;
import java.util.List;

import app.base3.BaseSoundFragment;
import app.mix.MixSoundFragment;
import app.model.MixCustom;
import app.model.SoundItem;
import app.prefs.mix.MixRepository;
import app.settings.ui.SettingFragment;

/**
 * Pages of sounds to pick a mix from; the picked sounds play together through the player service.
 */
public class MixCustomActivity extends AppCompatActivity {

    private final List<SoundItem> selected = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;
    private TextView selectedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_custom);
        viewPager = findViewById(R.id.vp_mix_sound);
        selectedText = findViewById(R.id.tv_mix_selected);

        // Nine sounds per page, rounded up: 20 sounds give (20 + 8) / 9 = 3 pages, and no sounds
        // give no pages.
        final int pages = (MixRepository.getSounds(this).size() + 8) / 9;
        // Only the page on screen reaches the resumed state; pages off screen stay started.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return new MixSoundFragment(position);
            }

            @Override
            public int getCount() {
                return pages;
            }
        };
        viewPager.setAdapter(pagerAdapter);

        findViewById(R.id.btn_play_mix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSelection();
            }
        });
        findViewById(R.id.iv_sleep_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Added to the back stack, so back removes the settings panel before it leaves the
                // screen.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_sleep_settings, new SettingFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
        showSelection();
    }

    /**
     * A tap on a sound adds it to the mix, a second tap takes it out.
     */
    public void selectSound(SoundItem sound) {
        // The check uses equals, so the picks hold at most one of any equal sounds.
        if (selected.contains(sound)) {
            selected.remove(sound);
        } else {
            selected.add(sound);
        }
        showSelection();
    }

    private void showSelection() {
        if (selected.isEmpty()) {
            selectedText.setText(R.string.sleep_mix_empty);
        } else {
            selectedText.setText(getString(R.string.sleep_mix_selected, mixName()));
        }
    }

    /**
     * Names are joined with commas, so Rain and Wind give "Rain, Wind"; the same text names the
     * saved mix.
     */
    private String mixName() {
        List<String> names = new ArrayList<>();
        for (SoundItem sound : selected) names.add(sound.getName());
        return TextUtils.join(", ", names);
    }

    private void playSelection() {
        // With nothing picked, no mix is saved or played; only a message shows.
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.sleep_mix_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> ids = new ArrayList<>();
        for (SoundItem sound : selected) ids.add(sound.getId());
        MixCustom mix = MixRepository.saveMix(new MixCustom(mixName(), ids));
        // For a position already shown, instantiateItem returns the existing page fragment rather
        // than a new one, so the mix goes to the page on screen.
        BaseSoundFragment page = (BaseSoundFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        page.playMix(mix);
    }
}
