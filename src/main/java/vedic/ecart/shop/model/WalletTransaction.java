package vedic.ecart.shop.model;

/**
 * A movement of the user's wallet (read with Gson, field names as the JSON keys).
 */
public class WalletTransaction {
    public String id, user_id, order_id, type, amount, status, message, date_created;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDate_created() {
        return date_created;
    }
}
