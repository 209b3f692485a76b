package app.orders;

/**
 * The orders tab of TrackOrderFragment that lists the cancelled orders.
 */
public class CancelledOrdersFragment extends OrderListFragment {

    public CancelledOrdersFragment() {
        statusFilter = "cancelled";
    }
}
