// Stand-in (stubs/) for the Stripe Android SDK's PaymentMethodCreateParams: the card a payment
// is to be made with (only its last four digits are kept).
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
    private final Card card;

    private PaymentMethodCreateParams(Card card) {
        this.card = card;
    }

    public static PaymentMethodCreateParams create(Card card) {
        return new PaymentMethodCreateParams(card);
    }

    public Card getCard() {
        return card;
    }

    public static final class Card {
        private final String last4;

        public Card(String last4) {
            this.last4 = last4;
        }

        public String getLast4() {
            return last4;
        }
    }
}
