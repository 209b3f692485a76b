package values;

/**
 * EventBus event: the user logged in from the VIP flow, so the VIP dialog opens again.
 */
public class EmptyHolder {
}
