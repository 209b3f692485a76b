package app.chat.data;

/**
 * The hub's name for the chat helper (prepare, setup): the same class as app.chat.utils.AppUtils.
 */
public class AppUtils extends app.chat.utils.AppUtils {

    private AppUtils() {
    }
}
