/*
 * Adds nothing to Product: its one constructor forwards every argument unchanged, so a Favorite
 * can be used wherever a Product is expected.
 */
package vedic.ecart.shop.model;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A product in the signed-in user's favourites, as the favourites list receives it.
 */
public class Favorite extends Product {

    /**
     * The arguments go to Product's constructor in the same order they arrive here.
     */
    public Favorite(String tax_percentage, String indicator, String manufacturer, String made_in, String return_status,
                    String cancelable_status, String till_status, String id, String name, String slug,
                    String subcategory_id, String image, JSONArray other_images, String description, String status,
                    String date_added, boolean is_favorite, String category_id, ArrayList<PriceVariation> priceVariations,
                    String seller_id) {
        super(tax_percentage, indicator, manufacturer, made_in, return_status, cancelable_status, till_status, id, name,
                slug, subcategory_id, image, other_images, description, status, date_added, is_favorite, category_id,
                priceVariations, seller_id);
    }
}
