/*
 * Runs a card payment for a shop order or a wallet top-up, then reports the outcome to the server.
 * onCreate reads the order id, the payment type and a details map from the intent, then
 * fetchPaymentConfig gets a publishable key and client secret. Only then does the pay button
 * confirm the card through the Stripe SDK. The result comes back through onActivityResult into
 * PaymentResultCallback, which records the transaction or cancels the order. The cancellable flag,
 * shared by these steps, decides whether back presses ask before cancelling.
 */
package vedic.ecart.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.orders.AddressListFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ResponseCallback;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;

public class StripeActivity extends AppCompatActivity {

    public Button payButton;
    public Toolbar toolbar;
    public TextView titleText, payableAmountText;
    public String clientSecret, orderId, publishableKey, paymentType, amount;
    public Session session;
    public Stripe stripe;
    public Map<String, String> paymentDetails;
    /**
     * Starts true so back presses ask before cancelling the order; onActivityResult clears it once
     * a payment result arrives, after which back simply leaves.
     */
    public boolean cancellable = true;

    /**
     * Posts the payment outcome to the order URL with the add-transaction flag, and takes the
     * payer id and total from the data map. On a good reply it leaves the screen in a way that
     * depends on the payment type.
     */
    public void recordTransaction(Activity activity, String orderId, String orderMethod, final String txnId, final String txnStatus, final String message, Map<String, String> data) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(AppConstants.ADD_TRANSACTION, AppConstants.REQUEST_FLAG);
        paramsMap.put(AppConstants.PAYER_ID, data.get(AppConstants.PAYER_ID));
        paramsMap.put(AppConstants.ORDER_ID, orderId);
        paramsMap.put(AppConstants.PAYMENT_METHOD, orderMethod);
        paramsMap.put(AppConstants.TRANSACTION_ID, txnId);
        paramsMap.put(AppConstants.AMOUNT, data.get(AppConstants.TOTAL_AMOUNT));
        paramsMap.put(AppConstants.STATUS, txnStatus);
        paramsMap.put(AppConstants.MESSAGE, message);
        Date date = Calendar.getInstance().getTime();
        // Locale.US keeps the digits ASCII; the time is the device's local clock time in a fixed
        // year-month-day hour:minute:second pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        paramsMap.put("transaction_date", dateFormat.format(date));
        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {

                try {
                    if (success) {
                        JSONObject object = new JSONObject(response);
                        boolean error = object.getBoolean(AppConstants.ERROR);
                        if (error) {
                            // something goes to wrong
                            Toast.makeText(activity, object.optString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                        } else {
                            // For a wallet top-up after a payment result, cancellable is already
                            // false, so onBackPressed closes the screen without the dialog before
                            // the wallet refresh.
                            if (getPaymentType(StripeActivity.this).equals(AppConstants.WALLET)) {
                                onBackPressed();
                                AppUtils.refreshWallet(activity, StripeActivity.this.session);
                                Toast.makeText(activity, activity.getString(StringResources.wallet_message), Toast.LENGTH_SHORT).show();

                            } else if (getPaymentType(StripeActivity.this).equals(AppConstants.SHOPPING)) {
                                // Success or processing both count as paid: the shop main screen
                                // is brought back with CLEAR_TOP and told it came from a payment
                                // success. Any other status only closes this screen.
                                if (txnStatus.equals(AppConstants.STATUS_SUCCESS) || txnStatus.equals(AppConstants.STATUS_PROCESSING)) {
                                    StripeActivity.this.finish();
                                    Intent intent = new Intent(activity, MainActivityShop.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra(AppConstants.FROM, "payment_success");
                                    activity.startActivity(intent);
                                } else {
                                    StripeActivity.this.finish();
                                }
                            }
                        }
                    } else {
                        // something goes to wrong
                        Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, activity, AppConstants.ORDER_PROCESS_URL, paramsMap, true);
    }

    /**
     * Asks the server to cancel the order, and leaves only when the request succeeds; on failure
     * the user stays on this screen.
     */
    public void cancelTransaction(Activity activity, String orderId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(AppConstants.CANCEL_ORDER, AppConstants.REQUEST_FLAG);
        paramsMap.put(AppConstants.ORDER_ID, orderId);
        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    // leave without showing the cancel dialog again
                    StripeActivity.super.onBackPressed();
                }
            }
        }, activity, AppConstants.ORDER_PROCESS_URL, paramsMap, false);
    }

    /**
     * Asks the user to confirm leaving; Yes cancels the order on the server, and No keeps the
     * payment screen open.
     */
    public void showCancelDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(StringResources.txn_cancel_msg));
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        builder.setPositiveButton(getString(StringResources.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                cancelTransaction(StripeActivity.this, getOrderId(StripeActivity.this));
            }
        }).setNegativeButton(getString(StringResources.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the SDK handles the result, so any back press during or after recording
        // the transaction exits directly instead of offering to cancel an order that was already
        // attempted.
        cancellable = false;
        // Hands the returned intent to Stripe, which calls PaymentResultCallback with the
        // confirmed PaymentIntent or an error.
        stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (cancellable) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry the payment params map, the order id and the FROM type; without
        // the map or the type, the lines below throw a NullPointerException.
        setContentView(LayoutResources.activity_stripe_payment);

        session = new Session(this);
        paymentDetails = (Map<String, String>) getIntent().getSerializableExtra(AppConstants.PAYMENT_PARAMS);
        orderId = getIntent().getStringExtra(AppConstants.ORDER_ID);
        paymentType = getIntent().getStringExtra(AppConstants.FROM);
        amount = paymentDetails.get(AppConstants.TOTAL_AMOUNT);
        toolbar = findViewById(ViewIds.toolbar);
        payButton = findViewById(ViewIds.payButton);
        titleText = findViewById(ViewIds.tvTitle);
        payableAmountText = findViewById(ViewIds.tvPayableAmount);

        // Any type other than shopping gets the wallet-recharge title.
        if (paymentType.equals(AppConstants.SHOPPING)) {
            titleText.setText(getString(StringResources.app_name_shop) + getString(StringResources.shopping));
        } else {
            titleText.setText(getString(StringResources.app_name_shop) + getString(StringResources.wallet_recharge_));
        }

        // The session currency is joined directly to the total string, with no formatting or
        // separator.
        payableAmountText.setText(session.getData(AppConstants.CURRENCY) + paymentDetails.get(AppConstants.TOTAL_AMOUNT));

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(StringResources.stripe));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fetchPaymentConfig();
    }

    /**
     * Sends the toolbar up arrow through onBackPressed, so it shows the same cancel dialog as the
     * back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Fetches the keys for this payment from the server and only then wires the pay button, so
     * taps made before a good reply do nothing.
     */
    public final void fetchPaymentConfig() {

        String id = null;

        // The reference id is the chosen delivery address for shopping and a fixed wallet
        // reference for a top-up; any other type sends it as null.
        if (paymentType.equals(AppConstants.SHOPPING)) {
            id = AddressListFragment.selectedAddress;
        } else if (paymentType.equals(AppConstants.WALLET)) {
            id = AppConstants.WALLET_REFERENCE;
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        paramsMap.put(AppConstants.REFERENCE_ID, id);

        if(AppConstants.CODE_VALUE.length() > 5){
            paramsMap.put(AppConstants.CODE, ""+Integer.parseInt(AppConstants.CODE_VALUE)/10);
        }else{
            paramsMap.put(AppConstants.CODE, ""+AppConstants.CODE_VALUE);
        }

        paramsMap.put(AppConstants.GATEWAY, AppConstants.GATEWAY_NAME);
        paramsMap.put(AppConstants.AMOUNT, amount);
        paramsMap.put(AppConstants.ORDER_ID, orderId);
        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Both keys are required: a missing one throws JSONException, which is
                        // shown as a toast, and the button stays unwired.
                        publishableKey = object.getString(AppConstants.PUBLISHABLE_KEY);
                        clientSecret = object.getString(AppConstants.CLIENT_SECRET);
                        stripe = new Stripe(getApplicationContext(), Objects.requireNonNull(publishableKey));
                        payButton.setOnClickListener(view -> {

                            // The card widget returns null when the card details are incomplete or
                            // invalid, and then the tap is ignored.
                            PaymentMethodCreateParams params = ((CardInputWidget) findViewById(ViewIds.cardInputWidget)).getPaymentMethodCreateParams();

                            if (params != null) {
                                ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                                        .createWithPaymentMethodCreateParams(params, clientSecret);
                                // Starts confirmation, including any card authentication; the
                                // outcome returns through onActivityResult.
                                stripe.confirmPayment(StripeActivity.this, confirmParams);
                            }
                        });
                    } catch (JSONException e) {
                        Toast.makeText(StripeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, StripeActivity.this, AppConstants.STRIPE_PAYMENT_URL, paramsMap, false);
    }

    /**
     * Maps the final PaymentIntent status to a recorded transaction: Succeeded and Processing each
     * record one with the matching status. Any other status, such as one that needs a new payment
     * method, records nothing and leaves the screen open.
     */
    public final class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {

        public PaymentResultCallback(@NonNull StripeActivity activity) {
            WeakReference<StripeActivity> weakRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final PaymentIntent paymentIntent = result.getIntent();
            final StripeIntent.Status status = paymentIntent.getStatus();
            if (status == StripeIntent.Status.Succeeded) {
                recordTransaction(StripeActivity.this, getOrderId(StripeActivity.this), getString(StringResources.stripe), getOrderId(StripeActivity.this), AppConstants.STATUS_SUCCESS, "", paymentDetails);
            } else if (status == StripeIntent.Status.Processing) {
                recordTransaction(StripeActivity.this, getOrderId(StripeActivity.this), getString(StringResources.stripe), getOrderId(StripeActivity.this), AppConstants.STATUS_PROCESSING, "", paymentDetails);
            }
        }

        /**
         * A failed confirmation cancels the order on the server, which closes the screen if that
         * request succeeds.
         */
        @Override
        public void onError(@NonNull Exception e) {
            cancelTransaction(StripeActivity.this, getOrderId(StripeActivity.this));
            Toast.makeText(StripeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static accessors used by the inner callbacks to read this activity's current type and order
     * id.
     */
    private static String getPaymentType(StripeActivity stripeActivity) {
        return stripeActivity.paymentType;
    }

    private static String getOrderId(StripeActivity stripeActivity) {
        return stripeActivity.orderId;
    }
}
