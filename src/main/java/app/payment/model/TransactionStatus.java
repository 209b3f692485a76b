/*
 * Process-wide holder for a transaction status and message. Until setStatus is called, getStatus
 * returns a JSON text whose status is requery, and the message starts empty. Setters return the
 * same instance for chaining.
 */
package app.payment.model;

public class TransactionStatus {
    public static TransactionStatus instance = new TransactionStatus();
    public String status = "{\"status\":\"requery\",\"message\":\"Reaffirm Transaction Status on Server\"}";
    public String message = "";

    public static TransactionStatus getInstance() {
        return instance;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TransactionStatus setStatus(String status) {
        this.status = status;
        return this;
    }

    public TransactionStatus setMessage(String message) {
        this.message = message;
        return this;
    }
}
