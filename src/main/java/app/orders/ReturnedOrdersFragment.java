package app.orders;

/**
 * The orders tab of TrackOrderFragment that lists the returned orders.
 */
public class ReturnedOrdersFragment extends OrderListFragment {

    public ReturnedOrdersFragment() {
        statusFilter = "returned";
    }
}
