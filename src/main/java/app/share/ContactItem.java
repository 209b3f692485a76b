/*
 * Holds one contact entry: its channel kind, a value with name, url, phone and subtitle, and
 * visibility and enabled flags. All fields are public and set through plain setters.
 */
package app.share;

import android.text.TextUtils;

public class ContactItem {

    public boolean visible;
    public boolean enabled;

    public ContactType type;

    public String value;
    public String name;
    public String url;
    public String phone;
    public String subtitle;

    public enum ContactType {
        YOUTUBE,
        PLAYSTORE,
        WEBSITE,
        CALL,
        SMS_TEXT,
        WHATSAPP,
        EMAIL
    }

    /**
     * Return trimmed string
     *
     * @return String
     */
    public String getTrimmedValue() {
        // Trims in place, so the stored value changes on the first call; a null or empty value is
        // returned unchanged.
        if (!TextUtils.isEmpty(value)) this.value = value.trim();
        return value;
    }

    public ContactType getType() {
        return type;
    }

    public void setType(ContactType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
