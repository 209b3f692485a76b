/*
 * Holds one delivery address as public fields filled from JSON by name, with a getter for each
 * field except user_id. Being Serializable, an instance can be put whole into an Intent or a
 * Bundle.
 */
package vedic.ecart.shop.model;

import java.io.Serializable;

/**
 * A delivery address of the user (read with Gson, field names as the JSON keys), with the
 * delivery charge and free-delivery threshold of its area.
 */
public class Address implements Serializable {
    /**
     * Every value is a String as read from JSON, numbers and flags included. is_default, the
     * coordinates and both charge fields must be parsed before any arithmetic, and a key absent
     * from the JSON leaves its field null.
     */
    public String id, user_id, type, name, mobile, alternate_mobile, address, landmark, area_name, city_name, pincode,
            state, country, is_default, latitude, longitude, delivery_charges, minimum_free_delivery_order_amount;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlternate_mobile() {
        return alternate_mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDelivery_charges() {
        return delivery_charges;
    }

    public String getMinimum_free_delivery_order_amount() {
        return minimum_free_delivery_order_amount;
    }
}
