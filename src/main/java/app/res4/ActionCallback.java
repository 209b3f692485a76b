/*
 * Declares one listener contract that an implementer fills in to receive many separate action
 * notifications, most carrying plain strings or ints and a few carrying an EventSource.Payload.
 */
package app.res4;

import event.EventSource;

/**
 * Listener interface for action callbacks.
 */
public interface ActionCallback {
    void onJump(String target);
    void onJoin(String name);
    void onClose();
    void onLoad(String path);
    void onError(String message);
    void onRange(int start, int end);
    void onFailure(String reason);
    void onBind(String key, String value);
    void onMark(String label, int rank);
    void onInfo(String info);
    void onPrompt(String message);
    void onNext(String id);
    void onGo();
    void onOption(int index, EventSource.Payload zone);
    void onMore(String target);
    void onVerify();
    void onZone(int index, String code);
    void onCancel(String reason);
    void handleEvent(int eventId, EventSource.Payload data);
    /**
     * The only query in the contract: every other member returns nothing, so this is where an
     * implementer answers back to the caller.
     */
    boolean isConfirmed(String code);
    void onAccept(String value);
    void showMessage(String title, String message, String buttonText);
    void onDismiss();
}
