package values;

/**
 * EventBus event: The number of unread announcements.
 */
public class IntCell {
    private final int value;

    public IntCell(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
