/*
 * Hosts the radio app's bottom-navigation tabs and a sliding player panel bound to a
 * PlayerViewModel. The panel starts hidden when there is no radio data and collapsed otherwise,
 * and each state change swaps between the mini strip and the full player through showPlayerPart.
 * Observers on the playing, buffering and favourite LiveData update icons and spinners in both
 * views. Fragments start playback through playRadios, which hands the list to the model and
 * expands the panel; back collapses an expanded panel before it asks to exit.
 */
package com.cyvinia.multiplefmstations;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvinia.multiplefmstations.ui.home.RHomeFragment;
import com.cyvinia.multiplefmstations.ui.search.RRSearchFragment;
import com.cyvinia.multiplefmstations.ui.settings.RSettingsFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import app.databinding.DialogExitRBinding;
import app.databinding.PlayerBaseBinding;
import app.databinding.RadioActivityBinding;
import app.fm.stations.R;
import app.layout.LayoutIds;
import app.layout.ViewIds;
import app.radio.layout.ui.player.PlayerViewModel;
import app.radio.model.FavoriteRadio;

import java.util.List;

/**
 * The radio's main screen: home, search and settings tabs above the bottom navigation, and the
 * player sheet, hidden until a station plays, then a strip at the bottom that opens to the full
 * player.
 */
public class RadioMainActivity extends AppCompatActivity {

    public RadioActivityBinding binding;
    public PlayerViewModel playerViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_main_radio);
        // The provider keeps this model across configuration changes of the activity.
        playerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        // Without a lifecycle owner, the LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(this);
        binding.setPlayer(playerViewModel);

        final PlayerBaseBinding player = binding.bottomSheetPlayer;
        // This is checked once at creation: with no radio data the panel stays hidden until
        // playRadios or another state change reveals it.
        binding.slidingLayout.setPanelState(playerViewModel.getRadioData().getValue() == null
                ? PanelState.HIDDEN : PanelState.COLLAPSED);
        binding.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                showPlayerPart(newState);
            }
        });
        // The slide listener fires only on later changes, so the starting state is applied here by
        // hand.
        showPlayerPart(binding.slidingLayout.getPanelState());
        player.minimizedCard.setOnClickListener(v -> binding.slidingLayout.setPanelState(PanelState.EXPANDED));
        player.minimizeButton.setOnClickListener(v -> binding.slidingLayout.setPanelState(PanelState.COLLAPSED));
        // Close notifies the model through onSecondaryClick before hiding the panel.
        player.closeButton.setOnClickListener(v -> {
            playerViewModel.onSecondaryClick(v);
            binding.slidingLayout.setPanelState(PanelState.HIDDEN);
        });

        playerViewModel.getPlaying().observe(this, playing -> {
            // Only true shows the pause icon; null and false show play. The same icon goes on both
            // the strip and the full player.
            int icon = Boolean.TRUE.equals(playing) ? R.drawable.ayp_ic_pause_36dp : R.drawable.ayp_ic_play_36dp;
            player.pauseButton.setImageResource(icon);
            player.playStopImage.setImageResource(icon);
        });
        playerViewModel.getBuffering().observe(this, buffering -> {
            // The spinners in both views show only while buffering is true.
            int visibility = Boolean.TRUE.equals(buffering) ? View.VISIBLE : View.GONE;
            player.progressView.setVisibility(visibility);
            player.miniProgress.setVisibility(visibility);
        });
        // In this layout the favourite state is shown on nextButton, filled when true and outlined
        // otherwise.
        playerViewModel.getFavorite().observe(this, favorite -> player.nextButton.setImageResource(
                Boolean.TRUE.equals(favorite) ? R.drawable.ic_favorite_24dp : R.drawable.ic_favorite_border_24dp));

        binding.navView.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // On a restore the fragment manager brings back the shown tab, so home is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            showTab(ViewIds.navigation_home);
        }
    }

    /** The strip when collapsed, the full player when expanded. */
    public void showPlayerPart(PanelState state) {
        // Every state other than EXPANDED, including HIDDEN and COLLAPSED, shows the strip and
        // hides the full player.
        boolean expanded = state == PanelState.EXPANDED;
        binding.bottomSheetPlayer.minimizedCard.setVisibility(expanded ? View.GONE : View.VISIBLE);
        binding.bottomSheetPlayer.playerContent.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void showTab(int itemId) {
        Fragment fragment;
        // Any item id other than search or settings falls back to home.
        if (itemId == ViewIds.navigation_search) {
            fragment = new RRSearchFragment();
        } else if (itemId == ViewIds.navigation_settings) {
            fragment = new RSettingsFragment();
        } else {
            fragment = new RHomeFragment();
        }
        // replace removes the previous tab's fragment, so each tap builds a new fragment with no
        // saved state.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.holder, fragment).commit();
    }

    /** Plays radios[position], with the list for previous/next, and opens the player. */
    public void playRadios(List<FavoriteRadio> radios, int position) {
        playerViewModel.playList(radios, position);
        // Expanding right away shows the full player even if the panel was hidden.
        binding.slidingLayout.setPanelState(PanelState.EXPANDED);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses the full player; only from any other state does the exit dialog
        // appear.
        if (binding.slidingLayout.getPanelState() == PanelState.EXPANDED) {
            binding.slidingLayout.setPanelState(PanelState.COLLAPSED);
            return;
        }
        final DialogExitRBinding exitBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_exit_r,
                null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(exitBinding.getRoot()).create();
        exitBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        exitBinding.btnExit.setOnClickListener(v -> {
            // The dialog is dismissed before finish so that its window closes before the activity
            // does.
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
