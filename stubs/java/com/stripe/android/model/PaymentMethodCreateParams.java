// Stand-in (stubs/) for the Stripe Android SDK's PaymentMethodCreateParams: the card a payment
// is to be made with (only its brand, last four digits and expiry are kept).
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
        private final String brand;
        private final String last4;
        private final int expiryMonth;
        private final int expiryYear;

        public Card(String brand, String last4, int expiryMonth, int expiryYear) {
            this.brand = brand;
            this.last4 = last4;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
        }

        public String getBrand() {
            return brand;
        }

        public String getLast4() {
            return last4;
        }

        public int getExpiryMonth() {
            return expiryMonth;
        }

        public int getExpiryYear() {
            return expiryYear;
        }
    }
}
