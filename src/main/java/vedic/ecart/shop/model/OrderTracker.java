/*
 * One class models three shapes, and each constructor fills its own subset of the fields while the
 * rest stay null. An order nests item-shaped entries in items, and both orders and items nest
 * status steps in statusList. As a result, a getter returns null for fields its shape lacks:
 * getQuantity on an order, getOtp on an item, getDate on anything but a status step.
 */
package vedic.ecart.shop.model;

import java.util.ArrayList;

/**
 * An order of the user as the order lists receive it. One class serves three shapes: a status
 * step of an order or item (status and its date), an ordered item, and an order with its status
 * history and items.
 */
public class OrderTracker {
    /**
     * Set by the status-step constructor; the order constructor also sets status, but an ordered
     * item leaves both null.
     */
    public String status, date;

    /**
     * Item fields. id, discount, tax_amount, payment_method, active_status and date_added are also
     * set by the order constructor; the others stay null on an order.
     */
    public String id, order_id, product_variant_id, quantity, price, discount, sub_total, tax_amount, deliver_by,
            name, image, unit, payment_method, active_status, date_added, return_status, cancelable_status,
            till_status;

    /**
     * Order-only fields, null on items and status steps.
     */
    public String otp, user_id, status_date, delivery_charge, tax_percentage, promo_code, total, wallet_balance,
            mobile, address, delivery_time, final_total, promo_discount, order_note;

    /**
     * statusList holds status steps for both items and orders. items holds item-shaped entries and
     * is set only on an order; a status step has both null.
     */
    public ArrayList<OrderTracker> statusList, items;

    /** A status step. */
    public OrderTracker(String status, String date) {
        this.status = status;
        this.date = date;
    }

    /** An ordered item, with its own status history. */
    public OrderTracker(String id, String order_id, String product_variant_id, String quantity, String price,
                        String discount, String sub_total, String tax_amount, String deliver_by, String name,
                        String image, String unit, String payment_method, String active_status, String date_added,
                        ArrayList<OrderTracker> statusList, String return_status, String cancelable_status,
                        String till_status) {
        this.id = id;
        this.order_id = order_id;
        this.product_variant_id = product_variant_id;
        this.quantity = quantity;
        this.price = price;
        this.discount = discount;
        this.sub_total = sub_total;
        this.tax_amount = tax_amount;
        this.deliver_by = deliver_by;
        this.name = name;
        this.image = image;
        this.unit = unit;
        this.payment_method = payment_method;
        this.active_status = active_status;
        this.date_added = date_added;
        // statusList comes between date_added and return_status in the parameter list, so callers
        // must follow that order, not the field order.
        this.statusList = statusList;
        this.return_status = return_status;
        this.cancelable_status = cancelable_status;
        this.till_status = till_status;
    }

    /** An order: its current status (the last step) and history, totals, delivery details and items. */
    public OrderTracker(String otp, String user_id, String id, String date_added, String status, String status_date,
                        ArrayList<OrderTracker> statusList, String delivery_charge, String tax_percentage,
                        String payment_method, String promo_code, String total, String wallet_balance, String mobile,
                        String address, String delivery_time, String final_total, String promo_discount,
                        String discount, String order_note, String tax_amount, ArrayList<OrderTracker> items,
                        String active_status) {
        this.otp = otp;
        this.user_id = user_id;
        this.id = id;
        this.date_added = date_added;
        // For an order, status and status_date describe its current step, while the date field
        // stays null.
        this.status = status;
        this.status_date = status_date;
        this.statusList = statusList;
        this.delivery_charge = delivery_charge;
        this.tax_percentage = tax_percentage;
        this.payment_method = payment_method;
        this.promo_code = promo_code;
        this.total = total;
        this.wallet_balance = wallet_balance;
        this.mobile = mobile;
        this.address = address;
        this.delivery_time = delivery_time;
        this.final_total = final_total;
        this.promo_discount = promo_discount;
        this.discount = discount;
        this.order_note = order_note;
        this.tax_amount = tax_amount;
        this.items = items;
        this.active_status = active_status;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        // Null except on a status step; orders and items carry date_added instead.
        return date;
    }

    public String getId() {
        return id;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUnit() {
        return unit;
    }

    public String getActive_status() {
        return active_status;
    }

    public String getDate_added() {
        return date_added;
    }

    /**
     * Set only by the item constructor.
     */
    public String getCancelable_status() {
        return cancelable_status;
    }

    public String getOtp() {
        // Null on items and status steps.
        return otp;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getFinal_total() {
        return final_total;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<OrderTracker> getStatusList() {
        return statusList;
    }

    public ArrayList<OrderTracker> getItems() {
        // Null unless this was built as an order.
        return items;
    }
}
