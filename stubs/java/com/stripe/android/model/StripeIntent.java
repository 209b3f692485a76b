// Stand-in (stubs/) for the Stripe Android SDK's StripeIntent: what a payment intent has, and
// the statuses it goes through.
package com.stripe.android.model;

public interface StripeIntent {
    String getId();

    String getClientSecret();

    Status getStatus();

    enum Status {
        Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded, RequiresCapture;

        /** The status of the given name, or null for none. */
        public static Status fromName(String name) {
            for (Status status : values()) {
                if (status.name().equals(name)) {
                    return status;
                }
            }
            return null;
        }
    }
}
