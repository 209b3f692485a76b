package app.orders;

/**
 * The orders tab of TrackOrderFragment that lists the delivered orders.
 */
public class DeliveredOrdersFragment extends OrderListFragment {

    public DeliveredOrdersFragment() {
        statusFilter = "delivered";
    }
}
