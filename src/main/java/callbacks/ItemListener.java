package callbacks;

/**
 * Whoever listens to the items of a list.
 */
public interface ItemListener {
}
