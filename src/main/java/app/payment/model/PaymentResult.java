/*
 * Process-wide holder for a payment outcome code and description, both empty strings until set;
 * each setter returns the same instance so the calls can be chained.
 */
package app.payment.model;

public class PaymentResult {

    public static PaymentResult instance = new PaymentResult();
    public String code = "";
    public String description = "";

    public static PaymentResult getInstance() {
        return instance;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public PaymentResult setCode(String code) {
        this.code = code;
        return this;
    }

    public PaymentResult setDescription(String description) {
        this.description = description;
        return this;
    }
}
