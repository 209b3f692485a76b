package callbacks;

/**
 * Told whether something went through: onLoaded when it did, onFailed when it did not.
 */
public interface DataListener {
    void onLoaded();

    void onFailed();
}
