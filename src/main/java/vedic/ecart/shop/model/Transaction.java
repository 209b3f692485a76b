package vedic.ecart.shop.model;

/**
 * A payment of the user (read with Gson, field names as the JSON keys).
 */
public class Transaction {
    public String id, user_id, order_id, type, txn_id, amount, status, message, transaction_date, date_created;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getType() {
        return type;
    }

    public String getTxn_id() {
        return txn_id;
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

    public String getTransaction_date() {
        return transaction_date;
    }
}
