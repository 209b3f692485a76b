package values;

/**
 * EventBus event: The home screen has built its lists.
 */
public class BoolValue {
    private final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
