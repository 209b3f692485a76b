package values;

/**
 * EventBus event: A message of the VIP dialog: VIEW_CREATED, or the product chosen.
 */
public class StringValue {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
