package app.chat.data;

/**
 * How many conversations hold unread messages for the signed-in user, for the chat tab's badge.
 */
public final class UnreadCounter {

    private static int count;

    private UnreadCounter() {
    }

    public static int getCount() {
        return count;
    }

    public static void setCount(int count) {
        UnreadCounter.count = count;
    }
}
