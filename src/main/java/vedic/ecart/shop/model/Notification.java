package vedic.ecart.shop.model;

/**
 * A notification sent to the shop's users (read with Gson, field names as the JSON keys).
 */
public class Notification {
    public String id, name, subtitle, type, type_id, image, date_sent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getDate_sent() {
        return date_sent;
    }
}
