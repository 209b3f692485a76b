package app.orders;

/**
 * The orders tab of TrackOrderFragment that lists the orders being prepared (received or processed).
 */
public class InProcessOrdersFragment extends OrderListFragment {

    public InProcessOrdersFragment() {
        statusFilter = "in_process";
    }
}
