/*
 * Shows a non-cancelable dialog with one sponsor ad fetched from the Parse class SponsorAds, and
 * acts on taps. onCreateView binds the views, shows the progress bar and starts loadSponsorAd.
 * That method's background query fills the visible views and copies the ad's fields into the
 * shared sponsorAd item. onClick later reads that item's type and value to pick an intent helper
 * (dialer, email, SMS, web page, store, video link or WhatsApp), records the time in preferences
 * and closes the dialog. Every method that touches views relies on ButterKnife.bind in
 * onCreateView having already run.
 */
package code.view.fragment.sponsorads;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hinbook.library.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;

import app.common.BindingAdapters;
import app.common.PrefsHelper;
import app.share.ContactItem;


public class SponsorAdDialogFragment extends DialogFragment {
    @BindView(R.id.iv_close)
    public ImageButton ivClose;

    @BindView(R.id.iv_sponsor_image)
    public ImageView ivSponsorImage;

    @BindView(R.id.tv_content_plain)
    public TextView tvContentPlain;

    @BindView(R.id.tv_content_html)
    public TextView tvContentHtml;

    @BindView(R.id.btn_sponsor_action)
    public Button btnSponsorAction;

    @BindView(R.id.tv_need_this)
    public TextView tvNeedThis;

    @BindView(R.id.progress)
    public ProgressBar progress;

    @BindView(R.id.ll_parent_content)
    public LinearLayout llParentContent;

    /**
     * Null until the query returns at least one row; onClick treats null, or an item whose type is
     * unset, as "no action" and just closes the dialog.
     */
    public ContactItem sponsorAd;

    /**
     * Hides the four content views first so that only the parts the fetched ad actually supplies
     * become visible; a missing or empty column leaves its view hidden.
     */
    public final void loadSponsorAd() {
        tvContentPlain.setVisibility(View.GONE);
        tvContentHtml.setVisibility(View.GONE);
        btnSponsorAction.setVisibility(View.GONE);
        ivSponsorImage.setVisibility(View.GONE);

        // Asks for live ads, most recently updated first; only the first row is used, so when
        // several ads are live the last edited one is shown.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("SponsorAds");

        // Define our query conditions
        query.whereEqualTo("isLive", true);

        // Sort the results in descending order by the last update time
        query.orderByDescending("updatedAt");


        // Execute the find asynchronously
        query.findInBackground((itemList, e) -> {

            if (e == null) {
                String tempStr;
                // An empty result is handled like a failed query: onError shows the no-data text
                // instead of ad content.
                if (itemList != null && itemList.size() > 0) {

                    sponsorAd = new ContactItem();
                    llParentContent.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);

                    ParseObject localAd = itemList.get(0);
                    if (localAd.has("isImageClickable")) {
                        boolean clickable = localAd.getBoolean("isImageClickable");
                        // Setting clickable here, after ButterKnife attached the listener, decides
                        // whether taps on the image reach onClick; false blocks them.
                        ivSponsorImage.setClickable(clickable);
                        sponsorAd.setEnabled(clickable);
                    }

                    if (localAd.has("isPlainTextClickable")) {
                        boolean clickable = localAd.getBoolean("isPlainTextClickable");
                        tvContentPlain.setClickable(clickable);
                        sponsorAd.setVisible(clickable);
                    }

                    if (localAd.has("contentPlain")) {
                        tempStr = localAd.getString("contentPlain");
                        if (!TextUtils.isEmpty(tempStr)) {
                            tvContentPlain.setText(tempStr);
                            tvContentPlain.setVisibility(View.VISIBLE);
                            // Each present field is shown in its view and also stored on sponsorAd
                            // through the setter used here, so onClick can read it later without
                            // the ParseObject.
                            sponsorAd.setSubtitle(tempStr);
                        }
                    }

                    if (localAd.has("contentHtml")) {
                        tempStr = localAd.getString("contentHtml");
                        if (!TextUtils.isEmpty(tempStr)) {

                            // HTML content goes through the shared binding helper rather than
                            // setText, so its markup is rendered instead of shown as raw tags.
                            BindingAdapters.setHtmlText(tvContentHtml, tempStr);
                            tvContentHtml.setVisibility(View.VISIBLE);
                            sponsorAd.setUrl(tempStr);
                        }
                    }

                    if (localAd.has("btnLabel")) {
                        tempStr = localAd.getString("btnLabel");
                        if (!TextUtils.isEmpty(tempStr)) {
                            btnSponsorAction.setText(tempStr);
                            btnSponsorAction.setVisibility(View.VISIBLE);
                            sponsorAd.setPhone(tempStr);
                        }
                    }

                    if (localAd.has("imageUrl")) {
                        tempStr = localAd.getString("imageUrl");
                        if (!TextUtils.isEmpty(tempStr)) {
                            ivSponsorImage.setVisibility(View.VISIBLE);
                            // The view is made visible before the download starts, so the error
                            // drawable shows as a placeholder until the image arrives.
                            Picasso.get().load(tempStr)
                                    .placeholder(R.drawable.ic_file_error).into(ivSponsorImage);
                            sponsorAd.setName(tempStr);
                        }
                    }

                    if (localAd.has("sponsorType")) {
                        tempStr = localAd.getString("sponsorType");
                        if (!TextUtils.isEmpty(tempStr)) {
                            // The stored string must match a ContactType constant name exactly.
                            // Otherwise valueOf throws IllegalArgumentException and the type
                            // stays unset.
                            try {
                                // For example "CALL" gives the CALL constant, while "call" fails,
                                // because valueOf is case-sensitive.
                                ContactItem.ContactType contactType = ContactItem.ContactType.valueOf(tempStr);
                                sponsorAd.setType(contactType);
                            } catch (IllegalArgumentException iae) {
                                iae.printStackTrace();
                            }
                        }
                    }

                    if (localAd.has("typeData")) {
                        tempStr = localAd.getString("typeData");
                        if (!TextUtils.isEmpty(tempStr)) {
                            // This is the value onClick passes to the chosen action, such as a
                            // number for CALL or a link for WEBSITE.
                            sponsorAd.setValue(tempStr);
                        }
                    }


                } else {
                    onError();
                }
            } else {
                e.printStackTrace();
                onError();
            }

        });
    }

    /**
     * Reuses the plain-text view for the no-data message and reveals the content container, so the
     * close button can still be reached.
     */
    public final void onError() {
        tvContentPlain.setText(R.string.no_data_found);
        tvContentPlain.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        llParentContent.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);

    }

    /**
     * Stores epoch milliseconds under the keys SPONSOR and LAST_SHOWN_AT; onClick writes it on
     * every tap, including close.
     */
    public final void saveLastShownTime() {
        Context mContext = getActivity();
        PrefsHelper.putLong(mContext, "SPONSOR", "LAST_SHOWN_AT", System.currentTimeMillis());
    }

    /**
     * If no installed app handles the URI, the catch shows a toast instead of letting the
     * exception escape.
     */
    public final void openWebsite(String website) {
        Intent internetIntent = new Intent(Intent.ACTION_VIEW);
        internetIntent.setData(Uri.parse(website));
        try {
            startActivity(internetIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_DIAL only fills the dialer with the number, for example "tel:5550100", and waits for
     * the user to press call.
     */
    public final void dialPhone(String phnumber) {
        //Creating an intent for dialer
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);

        dialIntent.setData(Uri.parse("tel:" + phnumber));
        startActivity(dialIntent);
    }

    public final void sendEmail(String mailid, String subject) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + mailid));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, mailid);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // Verify that the intent will resolve to an activity
        if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(emailIntent);
        } else {
            Toast.makeText(getActivity(), R.string.something_wrong, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * The bottom sheet ignores back presses and outside taps, so only its close button closes it.
     * Its contact button opens an email draft to the sponsor inbox with a fixed subject.
     */
    public final void showNeedThisDialog() {
        final BottomSheetDialog dialogNoBooks
                = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        View dialogNoBooksLayout = getLayoutInflater()
                .inflate(R.layout.dialog_need_this_sponsor, null);
        dialogNoBooks.setContentView(dialogNoBooksLayout);
        dialogNoBooks.setCancelable(false);

        TextView tvMsg = dialogNoBooks.findViewById(R.id.tvMsg);
        tvMsg.setText(getResources().getString(R.string.sponsor_need_email, "sponsor@contact.example"));
        Button btnContactUs = dialogNoBooks.findViewById(R.id.btnContactUs);
        ImageButton ivClose = dialogNoBooks.findViewById(R.id.iv_close);

        btnContactUs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendEmail("sponsor@contact.example", "Sponsor Ad query");
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogNoBooks.dismiss();
            }
        });

        dialogNoBooks.show();
    }

    public final void openPlayStore(String buyLinkAndroid) {
        Intent intent;
        try {
            if (buyLinkAndroid.contains("play.google.com")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyLinkAndroid));
                intent.setData(Uri.parse(buyLinkAndroid));
                startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" +
                                buyLinkAndroid));
                startActivity(intent);

            }
        } catch (android.content.ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + buyLinkAndroid));
            startActivity(intent);
        }
    }

    public final void sendSms(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // This MIME type targets the messaging app, and the number travels in the address
            // extra. Any failure, not only a missing handler, ends in the toast.
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address", phone);

            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.something_wrong, Toast.LENGTH_SHORT).show();

        }
    }

    public final void openWhatsApp(String number) {
        String urlSchemeStr = "https://api.whatsapp.com/send?phone=" + number;
        //Open whatsapp
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which serves
            // as the install check before opening the send link, for example with phone=15550100
            // appended.
            getActivity().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlSchemeStr));
            startActivity(intent);

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getActivity(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Starts the intent through the host activity rather than the fragment; a link with no handler
     * only shows a toast.
     */
    public final void openYoutube(String url) {

        try {
            Intent myAppLinkToStore = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getActivity().startActivity(myAppLinkToStore);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler serves all five bound clickable views; the action button, the image and the
     * plain text share the same ad action.
     */
    @OnClick({R.id.iv_close, R.id.iv_sponsor_image,
            R.id.tv_content_plain, R.id.btn_sponsor_action, R.id.tv_need_this})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                break;

            // There is no break here, so the action button runs the same code as the image and
            // plain text.
            case R.id.btn_sponsor_action:

            case R.id.iv_sponsor_image:
            case R.id.tv_content_plain:
                if (sponsorAd != null && sponsorAd.getType() != null) {

                    // When the type is set but the value is empty, a toast appears and the action
                    // is skipped, but the dialog still closes below.
                    if (TextUtils.isEmpty(sponsorAd.getTrimmedValue())) {
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    switch (sponsorAd.getType()) {
                        case CALL:
                            dialPhone(sponsorAd.getTrimmedValue());
                            break;
                        case EMAIL:
                            sendEmail(sponsorAd.getTrimmedValue(), "Contact from " +
                                            getActivity().getResources().getString(R.string.app_name_vedic));
                            break;
                        case SMS_TEXT:
                            sendSms(sponsorAd.getTrimmedValue());
                            break;
                        case WHATSAPP:
                            openWhatsApp(sponsorAd.getTrimmedValue());
                            break;
                        case WEBSITE:
                            openWebsite(sponsorAd.getTrimmedValue());
                            break;
                        case PLAYSTORE:
                            openPlayStore(sponsorAd.getTrimmedValue());
                            break;
                        case YOUTUBE:
                            openYoutube(sponsorAd.getTrimmedValue());
                            break;
                    }
                }
                break;
            case R.id.tv_need_this:
                showNeedThisDialog();
                break;
        }

        // This runs after every branch, so any tap counts as the ad having been shown, even close
        // or a failed action.
        saveLastShownTime();
        // The "need this" link keeps the ad dialog open beneath the bottom sheet; every other tap
        // closes it.
        if (view.getId() != R.id.tv_need_this) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps are ignored, so onClick is the only way this dialog
        // closes.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sponsor_ad, container, false);

        // This must run before loadSponsorAd, because that method and its callback use the bound
        // fields.
        ButterKnife.bind(this, view);

        // Content stays hidden behind the progress bar until the query callback or onError reveals
        // it.
        llParentContent.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        loadSponsorAd();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog window to full width, with height fitted to the content; this is
        // done here because the dialog's window exists by this point.
        getDialog().getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
    }
}
