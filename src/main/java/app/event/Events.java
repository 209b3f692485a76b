package app.event;

/**
 * EventBus events of the library's lists.
 */
public final class Events {

    private Events() {
    }

    /** The downloaded chapters changed: the downloads list loads them again. */
    public static class RefreshEvent {
    }
}
