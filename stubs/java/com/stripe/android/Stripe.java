// Stand-in (stubs/) for the Stripe Android SDK's Stripe client. There is no payment service on
// this machine, so no card is charged and nothing confirms a payment by itself: confirmPayment
// checks its parameters and hands the confirmation to the payment-authentication step as an
// activity started for result (action CONFIRM_PAYMENT_ACTION, extras client_secret and
// payment_method); only a result delivered to the activity (extra EXTRA_STATUS holding a
// StripeIntent.Status name, e.g. "Succeeded") completes it, which onPaymentResult reports. A
// missing or unknown status, or a cancelled step, is reported as an error.
package com.stripe.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class Stripe {
    public static final int PAYMENT_REQUEST_CODE = 50000;
    public static final String CONFIRM_PAYMENT_ACTION = "com.stripe.android.action.CONFIRM_PAYMENT";
    public static final String EXTRA_CLIENT_SECRET = "client_secret";
    public static final String EXTRA_PAYMENT_METHOD = "payment_method";
    public static final String EXTRA_STATUS = "status";

    private String pendingClientSecret;

    public Stripe(Context context, String publishableKey) {
        if (publishableKey == null || !publishableKey.startsWith("pk_")) {
            throw new IllegalArgumentException("Invalid Publishable Key: a publishable key starts with \"pk_\"");
        }
    }

    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        if (params.getClientSecret() == null || !params.getClientSecret().contains("_secret_")) {
            throw new IllegalArgumentException("Invalid client secret");
        }
        pendingClientSecret = params.getClientSecret();
        Intent intent = new Intent(CONFIRM_PAYMENT_ACTION)
                .putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret())
                .putExtra(EXTRA_PAYMENT_METHOD, params.getPaymentMethodCreateParams().getCard().getLast4());
        try {
            activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No authentication step can run here; the payment stays unconfirmed.
        }
    }

    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || pendingClientSecret == null) {
            return false;
        }
        String clientSecret = pendingClientSecret;
        pendingClientSecret = null;
        String status = data == null ? null : data.getStringExtra(EXTRA_STATUS);
        StripeIntent.Status parsed = StripeIntent.Status.fromName(status);
        if (parsed == null) {
            callback.onError(new IllegalStateException(data == null ? "The payment was cancelled." : "The payment was not confirmed."));
        } else {
            callback.onSuccess(new PaymentIntentResult(new PaymentIntent(clientSecret.substring(0, clientSecret.indexOf("_secret_")), clientSecret, parsed)));
        }
        return true;
    }
}
