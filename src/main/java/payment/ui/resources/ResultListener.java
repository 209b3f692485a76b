/*
 * One-method callback taking two strings, so a lambda can implement it.
 */
package payment.ui.resources;

public interface ResultListener {
    void onResult(String string, String bankCode);
}
