package app.orders;

/**
 * The orders tab of TrackOrderFragment that lists the shipped orders.
 */
public class ShippedOrdersFragment extends OrderListFragment {

    public ShippedOrdersFragment() {
        statusFilter = "shipped";
    }
}
