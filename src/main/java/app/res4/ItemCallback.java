package app.res4;

/**
 * Callback for an item action.
 */
public interface ItemCallback {
    /**
     * Single abstract method, so a lambda can implement this callback.
     */
    void onItemAction(String action, ItemZone zone);
}
