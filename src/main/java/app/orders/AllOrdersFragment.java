package app.orders;

/**
 * The orders tab of TrackOrderFragment that lists all the user's orders.
 */
public class AllOrdersFragment extends OrderListFragment {

    public AllOrdersFragment() {
        statusFilter = "";
    }
}
