package vedic.ecart.shop.model;

/**
 * A picture of a pager: a home banner (which may lead to a category or product) or one of a
 * product's images.
 */
public class Slider {
    public String type, type_id, name, image;

    public Slider(String type, String type_id, String name, String image) {
        this.type = type;
        this.type_id = type_id;
        this.name = name;
        this.image = image;
    }

    public Slider(String image) {
        this("", "", "", image);
    }

    public String getType() {
        return type;
    }

    public String getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
