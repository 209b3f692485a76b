package values;

/**
 * EventBus event: The grid was closed: the hub asks whether to exit.
 */
public class BoolCell {
    private final boolean value;

    public BoolCell(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
