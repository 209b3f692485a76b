package vedic.ecart.shop.model;

import java.util.ArrayList;

/**
 * A signed-in user's cart entry as the server keeps it (read with Gson, field names as the JSON
 * keys): the variant, its quantity and the variant's details.
 */
public class Cart {
    public String id, user_id, product_id, product_variant_id, qty;
    public ArrayList<OfflineItems> item;

    public String getId() {
        return id;
    }

    public String getProduct_variant_id() {
        return product_variant_id;
    }

    public String getQty() {
        return qty;
    }

    public ArrayList<OfflineItems> getItems() {
        return item;
    }
}
