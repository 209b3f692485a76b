package values;

/**
 * EventBus event: The number of unread chats (-1 when not logged in).
 */
public class IntValue {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
