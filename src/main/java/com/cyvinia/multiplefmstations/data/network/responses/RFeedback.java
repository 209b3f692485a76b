package com.cyvinia.multiplefmstations.data.network.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a feedback or report post: the message shown to the user.
 */
public class RFeedback {

    @Expose
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
