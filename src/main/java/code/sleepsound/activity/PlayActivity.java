/*
 * Lists the names of the mix's sounds and drives the player service with intents. The button label
 * follows a local playing flag that each command sets; it is not read back from the service.
 */
package code.sleepsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hinbook.library.R;

import java.util.ArrayList;
import java.util.List;

import app.model.MixCustom;
import app.model.SoundItem;
import app.prefs.mix.MixRepository;
import code.sleepsound.services.SoundPlayerService;

/**
 * Shows the mix given by the extra MIX_ID and pauses, resumes or stops it in the player service.
 */
public class PlayActivity extends AppCompatActivity {

    private int mixId;
    private Button playPauseButton;
    private boolean playing = true;
    private static final String KEY_PLAYING = "playing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is kept across recreation, such as a rotation, so the button does not reset to
        // Pause.
        if (savedInstanceState != null) playing = savedInstanceState.getBoolean(KEY_PLAYING, true);
        setContentView(R.layout.activity_play_mix);
        // This is -1 when the extra is missing; if no mix is found, the sound list stays empty.
        mixId = getIntent().getIntExtra(SoundPlayerService.MIX_ID, -1);
        MixCustom mix = MixRepository.findMix(mixId);

        TextView soundsText = findViewById(R.id.tv_mix_sounds);
        if (mix != null) {
            List<String> names = new ArrayList<>();
            // Ids with no matching sound are skipped rather than shown.
            for (String id : mix.getSoundIds()) {
                SoundItem sound = MixRepository.findSound(id);
                if (sound != null) names.add(sound.getName());
            }
            soundsText.setText(TextUtils.join("\n", names));
        }

        playPauseButton = findViewById(R.id.btn_play_pause);
        showState();
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While playing, a tap pauses. Otherwise, if the service holds another mix or none
                // (currentMixId is -1 after a stop), this mix starts from the beginning; if it
                // still holds this one, it resumes.
                if (playing) {
                    send(SoundPlayerService.CMD_PAUSE);
                } else if (SoundPlayerService.currentMixId != mixId) {
                    send(SoundPlayerService.CMD_PLAY_MIX);
                } else {
                    send(SoundPlayerService.CMD_RESUME);
                }
            }
        });
        findViewById(R.id.btn_stop_mix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop ends the service, which releases its players, and then this screen closes.
                send(SoundPlayerService.CMD_STOP);
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_PLAYING, playing);
    }

    private void send(String cmd) {
        Intent intent = new Intent(this, SoundPlayerService.class);
        intent.setAction(SoundPlayerService.ACTION_CMD);
        intent.putExtra(SoundPlayerService.CMD_NAME, cmd);
        intent.putExtra(SoundPlayerService.MIX_ID, mixId);
        startService(intent);
        // Every command but pause counts as playing, stop included; the label is set from that at
        // once, without waiting for the service.
        playing = !SoundPlayerService.CMD_PAUSE.equals(cmd);
        showState();
    }

    /**
     * The screen opens right after the mix was started, so it starts in the playing state.
     */
    private void showState() {
        playPauseButton.setText(playing ? R.string.sleep_pause : R.string.sleep_play);
    }
}
