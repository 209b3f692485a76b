package values;

/**
 * EventBus event: a product was bought, with the time of the purchase.
 */
public class TimedLabel {
    private final String name;
    private final long timestamp;

    public TimedLabel(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
