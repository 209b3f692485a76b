package code.AmineGitCode.ModelNotification;

import androidx.annotation.Keep;

/**
 * One entry of MyResponse.results: the outcome of a push sent to one device.
 */
@Keep
public class Result {
    public String message_id;
    public String registration_id;
    public String error;
}
