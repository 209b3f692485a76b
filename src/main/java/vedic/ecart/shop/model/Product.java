/*
 * Carries one shop product: its text fields, its extra images as a raw JSONArray and its sizes as
 * a list of PriceVariation. Values are kept as received, with no parsing or validation.
 * is_favorite is the only field with a setter, so it can be flipped after construction through an
 * accessor. Every other change goes through the public fields.
 */
package vedic.ecart.shop.model;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A product of the shop as the product lists and the search receive it, with its price
 * variations (sizes). The constructor takes the fields in the order the list parsers read them.
 */
public class Product {
    /**
     * Server values stay text here. tax_percentage, for one, is never turned into a number by this
     * class, so readers must parse it and handle a malformed value themselves.
     */
    public String tax_percentage, indicator, manufacturer, made_in, return_status, cancelable_status, till_status,
            id, name, slug, subcategory_id, image, description, status, date_added, category_id, seller_id;
    /**
     * Kept as a JSONArray, so readers pick its entries out themselves. It holds whatever the
     * caller passed, with no null check.
     */
    public JSONArray other_images;
    public boolean is_favorite;
    /**
     * The list is kept by reference. Adding or removing sizes through the caller's list, or
     * through getPriceVariations, changes this product as well.
     */
    public ArrayList<PriceVariation> priceVariations;

    /**
     * There are twenty arguments, and their order differs from the field declarations.
     * other_images sits between image and description, is_favorite follows date_added, and
     * seller_id comes last. Callers must follow this parameter order, not the field order.
     */
    public Product(String tax_percentage, String indicator, String manufacturer, String made_in, String return_status,
                   String cancelable_status, String till_status, String id, String name, String slug,
                   String subcategory_id, String image, JSONArray other_images, String description, String status,
                   String date_added, boolean is_favorite, String category_id, ArrayList<PriceVariation> priceVariations,
                   String seller_id) {
        this.tax_percentage = tax_percentage;
        this.indicator = indicator;
        this.manufacturer = manufacturer;
        this.made_in = made_in;
        this.return_status = return_status;
        this.cancelable_status = cancelable_status;
        this.till_status = till_status;
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.subcategory_id = subcategory_id;
        this.image = image;
        this.other_images = other_images;
        this.description = description;
        this.status = status;
        this.date_added = date_added;
        this.is_favorite = is_favorite;
        this.category_id = category_id;
        this.priceVariations = priceVariations;
        this.seller_id = seller_id;
    }

    /**
     * Getters cover fourteen fields. till_status, slug, subcategory_id, status, date_added and
     * seller_id are reachable only through the public fields.
     */
    public String getTax_percentage() {
        return tax_percentage;
    }

    public String getIndicator() {
        return indicator;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMade_in() {
        return made_in;
    }

    public String getReturn_status() {
        return return_status;
    }

    public String getCancelable_status() {
        return cancelable_status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public JSONArray getOther_images() {
        return other_images;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory_id() {
        return category_id;
    }

    /**
     * This pair is the only read-write accessor. A list row can toggle the favourite flag on the
     * shared object, and every holder of that object sees the change.
     */
    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public ArrayList<PriceVariation> getPriceVariations() {
        return priceVariations;
    }
}
