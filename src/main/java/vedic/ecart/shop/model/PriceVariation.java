/*
 * Holds one size of a product as plain strings, stored exactly as passed in. Nothing is parsed or
 * checked, so numeric values such as price, stock and cart_count stay text, and each reader
 * converts them itself. The object has no setters, but its public fields can be read or changed
 * directly.
 */
package vedic.ecart.shop.model;

/**
 * One size of a product: its measurement, prices, stock and, for a signed-in user, how many are
 * in the cart. discountpercent is the label made by AppUtils.getDiscount ("0" when undiscounted).
 */
public class PriceVariation {
    /**
     * The fields are public and mutable. A caller can change, say, cart_count in place, and later
     * getter calls return the new value.
     */
    public String cart_count, id, product_id, type, measurement, measurement_unit_id, price, discounted_price,
            serve_for, stock, stock_unit_id, measurement_unit_name, stock_unit_name, discountpercent;

    /**
     * The fourteen arguments are stored in the given order with no null or format check. Swapping
     * two String arguments still compiles but silently mislabels the fields, so callers must keep
     * exactly this order.
     */
    public PriceVariation(String cart_count, String id, String product_id, String type, String measurement,
                          String measurement_unit_id, String price, String discounted_price, String serve_for,
                          String stock, String stock_unit_id, String measurement_unit_name, String stock_unit_name,
                          String discountpercent) {
        this.cart_count = cart_count;
        this.id = id;
        this.product_id = product_id;
        this.type = type;
        this.measurement = measurement;
        this.measurement_unit_id = measurement_unit_id;
        this.price = price;
        this.discounted_price = discounted_price;
        this.serve_for = serve_for;
        this.stock = stock;
        this.stock_unit_id = stock_unit_id;
        this.measurement_unit_name = measurement_unit_name;
        this.stock_unit_name = stock_unit_name;
        this.discountpercent = discountpercent;
    }

    /**
     * Only ten fields have getters. type, measurement_unit_id, stock_unit_id and stock_unit_name
     * are read through the public fields.
     */
    public String getCart_count() {
        return cart_count;
    }

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getMeasurement() {
        return measurement;
    }

    public String getMeasurement_unit_name() {
        return measurement_unit_name;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public String getServe_for() {
        return serve_for;
    }

    public String getStock() {
        return stock;
    }

    public String getDiscountpercent() {
        return discountpercent;
    }
}
