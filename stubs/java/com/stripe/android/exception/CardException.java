// Stand-in (stubs/) for the Stripe Android SDK's CardException: a card the API declined.
package com.stripe.android.exception;

import com.stripe.android.StripeError;

public final class CardException extends StripeException {
    public CardException(StripeError stripeError, String requestId) {
        super(stripeError, requestId, 402, null, stripeError == null ? null : stripeError.getMessage());
    }
}
