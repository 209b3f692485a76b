// Stand-in (stubs/) for the card payment SDK's CardValidationException (the payment.sdk.core
// package, not served here): card details that cannot be used.
package payment.sdk.core.exception;

public class CardValidationException extends Exception {
    public CardValidationException(String message) {
        super(message);
    }
}
