package callbacks;

/**
 * A screen that can load its content again.
 */
public interface Refreshable {
    void refresh();
}
