// Stand-in (stubs/) for the Stripe Android SDK's StripeError: the error a Stripe API reply
// carries (type, code, message).
package com.stripe.android;

public class StripeError {
    private final String type;
    private final String code;
    private final String message;

    public StripeError(String type, String code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
