// Stand-in (stubs/) for the card payment SDK's PublicKeyException (the payment.sdk.core
// package, not served here): a public key that cannot be read.
package payment.sdk.core.exception;

public class PublicKeyException extends Exception {
    public PublicKeyException(String message) {
        super(message);
    }
}
