/*
 * Shows VIP membership status in a bottom sheet with monthly and lifetime purchase buttons, and
 * talks to the rest of the app only through the default EventBus. It opens with a spinner and
 * hidden content. Once its view exists, it posts a VIEW_CREATED string so a subscriber can look up
 * purchases and call setVipDialogText2, which swaps the spinner for content and labels the button
 * matching the given sku. Button taps post that option's product id as a StringValue for a
 * subscriber to act on. A static helper builds a separate alert for subscription payment problems.
 */
package code.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hinbook.library.R;

import app.common.BindingAdapters;
import app.core.utils.AppUtils;
import values.StringValue;

import org.greenrobot.eventbus.EventBus;

public class VIPSubscriptionDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.subscribe)
    public Button btnMonthlySubscription;

    @BindView(R.id.purchase)
    public Button btnLifetimePurchase;

    @BindView(R.id.iv_vip_status)
    public ImageView dialogVIPImageSts;
    @BindView(R.id.close_btn)
    public ImageView close_btn;

    @BindView(R.id.vip_title)
    public TextView vipTitle;
    @BindView(R.id.progressBarVipCheck)
    public ProgressBar progressBarVipCheck;

    @BindView(R.id.llVipContent)
    public LinearLayout llVipContent;
    @BindView(R.id.vip_status)
    public TextView vipStatus;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment VIPSubscriptionDialogFragment.
     */
    public static VIPSubscriptionDialogFragment newInstance() {
        // No arguments are set, so the fragment carries no state across recreation.
        VIPSubscriptionDialogFragment fragment = new VIPSubscriptionDialogFragment();
        return fragment;
    }

    /**
     * Works from any Context since it uses no fragment state; the settings link carries the
     * product id and this app's package name as query parameters.
     */
    public static void showSubscriptionProblemDialog(Context context, String productId, String accountName) {
        Log.d("VIPSubscriptionDialogFr", "PURCHASE checkIfHold() called");
        String alarmUrl = "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + context.getApplicationContext().getPackageName();
        // Not cancelable, so the user must pick one of the three buttons. Settings opens the page
        // for this product, Subscriptions opens the general list, and Cancel just closes the
        // alert.
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(accountName)
                .setMessage("There is a problem with your subscription. Click here to go to the\n" + "Google Play subscription settings to fix your payment method.")
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(alarmUrl));
                        context.startActivity(browserIntent);
                        dialogInterface.dismiss();
                    }
                })
                .setNeutralButton("Subscriptions", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                        context.startActivity(browserIntent);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * Must be called after onCreateView has bound the views and while the fragment is attached,
     * since it uses getActivity(). A positive expiredTime means paid: the sku picks the one button
     * to disable and relabel. Zero or less means unpaid: that button shows the sku's price and is
     * enabled. A sku matching neither product id changes only the header and leaves both buttons
     * as laid out.
     */
    public void setVipDialogText2(String sku, long expiredTime, String vipMonthlyPrice, String vipLifetimePrice) {
        Log.d("VIPSubscriptionDialogFr", "PURCHASE setVipDialogText(): sku = [" + sku + "], purchaseTime = [" + expiredTime + "]");
        llVipContent.setVisibility(View.VISIBLE);
        progressBarVipCheck.setVisibility(View.GONE);
        if (expiredTime > 0) {
            dialogVIPImageSts.setImageDrawable(getActivity().getDrawable(R.drawable.ic_vip_dialog_paid));
            // The paid badge is resized to 160 dp, converted to pixels for this screen.
            int dp = BindingAdapters.dpToPx(getActivity(), 160);
            dialogVIPImageSts.getLayoutParams().height = dp;
            dialogVIPImageSts.getLayoutParams().width = dp;
            vipTitle.setText(getString(R.string.you_are_vip));
            vipTitle.setTextSize(24);
            vipStatus.setText(getString(R.string.purchasing_this_vip_membership_purchased));

            if ("vediclibrary.monthly".equals(sku)) {
                // For example, sku vediclibrary.monthly with a positive expiredTime gives the
                // subs_until text, two spaces, then the formatted expiry date, on a disabled
                // button.
                btnMonthlySubscription.setText(String.format("%s  %s", getString(R.string.subs_until), AppUtils.formatDate(expiredTime)));
                btnMonthlySubscription.setEnabled(false);
                btnMonthlySubscription.setBackground(getActivity().getDrawable(R.drawable.btn_rounded_vedic_primary));
            }
            if ("vediclibrary.lifetime".equals(sku)) {
                // The lifetime label needs no date, and neither price argument is used on the paid
                // path.
                btnLifetimePurchase.setText(R.string.life_time);
                btnLifetimePurchase.setEnabled(false);
                btnLifetimePurchase.setBackground(getActivity().getDrawable(R.drawable.btn_rounded_vedic_primary));
            }
        } else {
            dialogVIPImageSts.setImageDrawable(getActivity().getDrawable(R.drawable.ic_vip_dialog_unpaid));
            vipTitle.setText(getString(R.string.free_member));
            vipStatus.setText(getString(R.string.purchasing_this_vip_membership));

            // Unpaid labels join the string resource and the price with one space, e.g. the
            // Monthlyof text followed by vipMonthlyPrice.
            if ("vediclibrary.monthly".equals(sku)) {
                btnMonthlySubscription.setText(
                        String.format("%s %s",
                                getString(R.string.Monthlyof),
                                vipMonthlyPrice
                        )
                );
                btnMonthlySubscription.setEnabled(true);
                btnMonthlySubscription.setBackground(getActivity().getDrawable(R.drawable.btn_rounded_accent));
            }
            if ("vediclibrary.lifetime".equals(sku)) {
                btnLifetimePurchase.setText(
                        String.format("%s %s",
                                getString(R.string.life_time_for),
                                vipLifetimePrice
                        )
                );
                btnLifetimePurchase.setEnabled(true);
                btnLifetimePurchase.setBackground(getActivity().getDrawable(R.drawable.btn_rounded_accent));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the bottom-sheet
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_vip_purchase, container, false);
        // Binds the annotated fields to views in this layout; until this runs, they are null.
        ButterKnife.bind(this, view);

        // The spinner stays until setVipDialogText2 reveals the content.
        progressBarVipCheck.setVisibility(View.VISIBLE);
        llVipContent.setVisibility(View.GONE);

        // Taps only post the product id; the purchase flow is left to whichever subscriber handles
        // StringValue.
        btnLifetimePurchase.setOnClickListener(v -> {
            EventBus.getDefault().post(new StringValue("vediclibrary.lifetime"));
        });
        btnMonthlySubscription.setOnClickListener(v -> {
            EventBus.getDefault().post(new StringValue("vediclibrary.monthly"));
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("VIPSubscriptionDialogFr", "onViewCreated() called with: view = [" + view + "], savedInstanceState = [" + savedInstanceState + "]");
        // Posted after the view exists, so a subscriber reacting to VIEW_CREATED can call
        // setVipDialogText2 with the views already bound.
        EventBus.getDefault().post(new StringValue("VIEW_CREATED"));
    }
}
