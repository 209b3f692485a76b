/*
 * Process-wide holder for one token string, empty until set; setToken returns the holder so calls
 * can be chained.
 */
package app.payment.model;

public class TokenHolder {
    public static TokenHolder instance = new TokenHolder();
    public String token = "";

    public static TokenHolder getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public TokenHolder setToken(String token) {
        this.token = token;
        return this;
    }
}
