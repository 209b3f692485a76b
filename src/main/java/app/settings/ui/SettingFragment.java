/*
 * Builds a settings screen: it inflates the layout, binds its rows, and wires taps to open the
 * bedtime reminder screen, the policy screen, or an email composer through MailUtils. Each resume
 * re-reads the stored alarm state and time, so the reminder row shows values saved while the
 * fragment was paused. initViews must run before updateBedReminderState because it assigns
 * bedReminderTimeText; onCreateView calls it, and onResume comes after view creation.
 */
package app.settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base3.BaseSoundFragment;

import code.sleepsound.activity.AdPolicyActivity;
import code.sleepsound.activity.BedReminderActivity;

import com.hinbook.library.R;

import app.utils.MailUtils;
import app.utils.UserPrefs;

public class SettingFragment extends BaseSoundFragment {

    public View rootView;

    public ConstraintLayout bedReminderLayout;
    public ConstraintLayout feedbackLayout;
    public ConstraintLayout privacyPolicyLayout;
    public TextView versionText;

    public TextView bedReminderTimeText;
    public LinearLayout bottomAdLayout;
    /**
     * Cached copy of the stored alarm flag, refreshed on every updateBedReminderState call.
     */
    public boolean alarmOn = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBedReminderState();
    }

    public void updateBedReminderState() {
        // A missing key counts as off, so a fresh install shows the "off" label.
        alarmOn = UserPrefs.getBoolean(getActivity(), "code.sleepsound.KEY_ALARM_STATE", false);
        String time = UserPrefs.getString(getActivity(), "code.sleepsound.KEY_ALARM_TIME");
        // A null time becomes empty, so an enabled alarm with no stored time shows a blank label
        // rather than failing.
        if (time == null) time = "";
        if(!alarmOn){
            bedReminderTimeText.setText(R.string.bedtime_reminder_off);
        }else {
            bedReminderTimeText.setText(time);
        }
    }

    public void initViews() {
        bedReminderLayout = rootView.findViewById(R.id.ll_bed_reminder);
        feedbackLayout = rootView.findViewById(R.id.ll_feedback);
        privacyPolicyLayout  = rootView.findViewById(R.id.ll_privacy_policy);
        versionText = rootView.findViewById(R.id.tv_version);
        bedReminderTimeText = rootView.findViewById(R.id.tv_bed_reminder_time);

        // Only looked up here; nothing in this class fills or hides it.
        bottomAdLayout = rootView.findViewById(R.id.fragment_setting_bottom_ad);

        bedReminderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BedReminderActivity.class));
            }
        });
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AdPolicyActivity.class);
                startActivity(intent);
            }
        });
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recipient address comes from a string resource.
                MailUtils.sendEmail(getActivity(),getResources().getString(R.string.email));
            }
        });
        // Fills the app_version format placeholder with a literal, not a value read from the
        // package.
        versionText.setText(getString(R.string.app_version,"10.0"));
    }

}
