package vedic.ecart.shop.model;

import java.util.ArrayList;

/**
 * A guest's cart entry: the variant id and product id kept on the device, with the variant's
 * details fetched from the server (read with Gson, field names as the JSON keys).
 */
public class OfflineCart {
    public String id, product_id;
    public ArrayList<OfflineItems> item;

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public ArrayList getItem() {
        return item;
    }
}
