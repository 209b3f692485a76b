package vedic.ecart.shop.model;

import java.util.ArrayList;

/**
 * A category or sub-category (read with Gson, field names as the JSON keys). The home screen's
 * sections use the same shape, with their products and display style.
 */
public class Category {
    public String id, category_id, name, slug, subtitle, image, style;
    public ArrayList<Product> productList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStyle() {
        return style;
    }

    public ArrayList<Product> getProductList() {
        return productList;
    }
}
