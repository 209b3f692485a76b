// Stand-in (stubs/) for the card payment SDK's Card (the payment.sdk.core package, not served
// here): a card's number, holder name and expiry.
package payment.sdk.core.data;

public class Card {
    private final String cardNumber;
    private final String cardHolderName;
    private final int expiryMonth;
    private final int expiryYear;

    public Card(String cardNumber, String cardHolderName, int expiryMonth, int expiryYear) {
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }
}
