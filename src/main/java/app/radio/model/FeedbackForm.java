/*
 * Holds the title, email and description of a feedback submission for JSON serialization; unlike
 * the other models here, its fields carry no @Expose.
 */
package app.radio.model;

import com.google.gson.annotations.SerializedName;

public class FeedbackForm {
    @SerializedName("title")
    public String title;
    @SerializedName("email")
    public String email;
    @SerializedName("description")
    public String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
