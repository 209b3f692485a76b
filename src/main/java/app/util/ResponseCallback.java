package app.util;

/**
 * Receives the outcome of a shop API request made through AppUtils.sendRequest: success is true
 * when the server answered, and response then holds the reply's body (a JSON object with an
 * "error" flag); on a network or HTTP failure success is false and response holds the reason.
 */
public interface ResponseCallback {
    void onResult(boolean success, String response);
}
