package com.parse.livequery;

/**
 * Stand-in (stubs/) for the LiveQuery client library: an error that the LiveQuery server reported,
 * or a failed connection.
 */
public class LiveQueryException extends Exception {
    private final int code;

    public LiveQueryException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The server's error code, or -1 for a failed connection. */
    public int getCode() {
        return code;
    }
}
