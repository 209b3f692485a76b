/*
 * Shows the user's referral code and the reward terms read from Session values, and lets the user
 * copy the code or share an invite link. onCreateView builds the terms sentence and wires both
 * click listeners. onResume sets the shared toolbar title, asks the activity to rebuild its menu
 * and hides the keyboard. That menu rebuild goes through onPrepareOptionsMenu, which hides the
 * cart, search, sort and exit items.
 */
package app.orders;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import app.R;
import app.util.AppConstants;

import vedic.ecart.shop.helper.Session;

public class ReferEarnFragment extends Fragment {
    public View rootView;
    public Activity activity;
    public TextView coinText, copyText, inviteText, codeText;
    public Session session;
    /**
     * Reward part of the terms sentence. With method "rupees" and bonus "50" it becomes the
     * currency followed by "50". Any other method gives "50% ".
     */
    public String rewardValue="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refer_earn, container, false);
        activity = getActivity();
        setHasOptionsMenu(true);
        session = new Session(getContext());

        coinText = rootView.findViewById(R.id.txtrefercoin);
        if (session.getData(AppConstants.REFER_EARN_METHOD).equals("rupees")) {
             rewardValue=session.getData(AppConstants.CURRENCY) +session.getData(AppConstants.REFER_EARN_BONUS);
        }else{
             rewardValue=session.getData(AppConstants.REFER_EARN_BONUS)+"% ";
        }

        // Joins the three string resources with the reward, the minimum order amount and the
        // maximum amount, each amount prefixed by the currency, and ends with a full stop.
        coinText.setText(getString(R.string.refer_text_1) +rewardValue + getString(R.string.refer_text_2) + session.getData(AppConstants.CURRENCY) + session.getData(AppConstants.REFER_EARN_ORDER_AMOUNT) + getString(R.string.refer_text_3) +session.getData(AppConstants.CURRENCY) +session.getData(AppConstants.REFER_EARN_MAX_AMOUNT)+ ".");

        codeText = rootView.findViewById(R.id.txtcode);
        copyText = rootView.findViewById(R.id.txtcopy);
        inviteText = rootView.findViewById(R.id.txtinvite);
        inviteText.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), R.drawable.ic_share), null, null, null);

        codeText.setText(session.getData(AppConstants.REFERRAL_CODE));
        copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity captured in onCreateView to reach the clipboard, then copies
                // the code currently shown in codeText.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", codeText.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), R.string.refer_code_copied, Toast.LENGTH_SHORT).show();
            }
        });
        inviteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code text equal to the literal "code" counts as having no referral code, so an
                // alert toast is shown instead of a share sheet.
                if (!codeText.getText().toString().equals("code")) {
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        // The message ends with a link built as SITE_URL + "refer/" + code, so
                        // SITE_URL is expected to end with a separator.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_share_msg_1) + getResources().getString(R.string.app_name_shop) + getString(R.string.refer_share_msg_2) + "\n " + AppConstants.SITE_URL + "refer/" + codeText.getText().toString());
                        // Any exception from building or starting the chooser is caught and
                        // ignored, so the tap then has no visible effect.
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.invite_frnd_title)));
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.refer_code_alert_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menu.findItem(R.id.toolbar_cart).setVisible(false);
        menu.findItem(R.id.toolbar_search).setVisible(false);
        menu.findItem(R.id.toolbar_sort).setVisible(false);
        menu.findItem(R.id.toolbar_exit_shop).setVisible(false);
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void onResume() {
        super.onResume();
        // TOOLBAR_TITLE is a shared static. It is set before invalidateOptionsMenu so the rebuilt
        // toolbar shows this screen's title.
        AppConstants.TOOLBAR_TITLE = getString(R.string.refere);
        activity.invalidateOptionsMenu();
        hideKeyboard();
    }

    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard using this view's window token. Failures here are ignored.
            inputMethodManager.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }


}
