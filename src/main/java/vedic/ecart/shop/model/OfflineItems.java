package vedic.ecart.shop.model;

/**
 * The product details of one cart entry (read with Gson, so the fields are named as the JSON
 * keys): what the cart rows show and the stock and tax their totals need.
 */
public class OfflineItems {
    public String id, product_id, name, image, price, discounted_price, measurement, unit, stock, tax_percentage,
            tax_title, isAvailable;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public String getMeasurement() {
        return measurement;
    }

    public String getUnit() {
        return unit;
    }

    public String getStock() {
        return stock;
    }

    public String getTax_percentage() {
        return tax_percentage;
    }

    public String getTax_title() {
        return tax_title;
    }

    public String getIsAvailable() {
        return isAvailable;
    }
}
