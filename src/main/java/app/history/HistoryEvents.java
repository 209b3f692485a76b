package app.history;

/**
 * EventBus events about the reading history.
 */
public final class HistoryEvents {

    private HistoryEvents() {
    }

    /** The user asked to clear the history. */
    public static class ClearHistoryEvent {
    }
}
