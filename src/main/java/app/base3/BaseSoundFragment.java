/*
 * Gives sound screens a shared way to start a saved custom mix: it checks the mix can play, tells
 * the player service to play it, then opens the player screen on it.
 */
package app.base3;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.prefs.mix.MixRepository;
import app.model.MixCustom;

import code.sleepsound.activity.PlayActivity;
import code.sleepsound.services.SoundPlayerService;

public  abstract class BaseSoundFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop(){
        super.onStop();

    }

    /**
     * Anything but a MixCustom is ignored. The mix is looked up again by id, so whether it can
     * play follows the repository's copy. The service gets the play command before the player
     * screen opens with the same id.
     */
    public void playMix(Object item) {
        if(item instanceof MixCustom) {
            MixCustom mixCustom = (MixCustom) item;
            if (MixRepository.findMix(mixCustom.getId()).isPlayable()) {
                Intent intent = new Intent(getActivity(), SoundPlayerService.class);
                intent.setAction("code.sleepsound.ACTION_CMD");
                intent.putExtra("CMD_NAME", "CMD_PLAY_MIX");
                intent.putExtra("MIX_ID", mixCustom.getId());
                getActivity().startService(intent);

                Intent playerIntent = new Intent(getActivity(), PlayActivity.class);
                playerIntent.putExtra("MIX_ID", mixCustom.getId());
                startActivity(playerIntent);
            }
        }
    }

}
