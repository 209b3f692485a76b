package values;

/**
 * EventBus event: A grid tile that the hub opens itself, by its title string.
 */
public class IntHolder {
    private final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
