/*
 * Static helpers that check card fields and join them into one string.
 */
package app.payment.util;

import payment.sdk.core.data.Card;
import payment.sdk.core.exception.CardValidationException;

public class CardUtils {

    /**
     * Throws if the card or its number is missing, then joins number, holder name, month and year
     * with "*". For example, number 1234, name A B, month 5 and year 30 give "1234*A B*5*30". A
     * blank name becomes null and is appended as the text null.
     */
    public static String maskCard(final Card card) throws CardValidationException {
        if (card == null) {
            throw new CardValidationException("Card cannot be null");
        }
        final String cardNumber = nullIfBlank(card.getCardNumber());
        final String cardHolderName = nullIfBlank(card.getCardHolderName());
        final int expiryMonth = card.getExpiryMonth();
        final int expiryYear = card.getExpiryYear();

        final String[] cardDetails = {cardNumber, cardHolderName, expiryMonth + "", expiryYear + ""};
        if (isBlank(cardNumber)) {
            throw new CardValidationException("Invalid card details: Card number is empty or null");
        }

        // joins the details with "*" between them
        StringBuilder cardDetailsString = null;
        for (int i = 0; i < cardDetails.length; i++) {
            if (i == 0) {
                cardDetailsString = new StringBuilder(cardDetails[i] + "*");
            } else if (i == cardDetails.length - 1) {
                cardDetailsString.append(cardDetails[i]);
            } else {
                cardDetailsString.append(cardDetails[i]).append("*");
            }
        }
        return cardDetailsString.toString();
    }

    public static boolean isBlank(final String s) {
        // Text equal to "null" in any case counts as blank, just like null or an empty string.
        return s == null || s.length() < 1 || s.equalsIgnoreCase("null");
    }

    public static String digitsOnly(String cardNumber) {
        // Removes every non-digit, so "1234 5678-90" becomes "1234567890".
        return cardNumber.replaceAll("[^\\d]", "");
    }

    public static String nullIfBlank(final String s) {
        return isBlank(s) ? null : s;
    }
}
