package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/) for the data-binding runtime: an Observable that tells its callbacks which
 * property changed (0 means all of them).
 */
public class BaseObservable implements Observable {
    private transient List<OnPropertyChangedCallback> callbacks;

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> each;
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
            each = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : each) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
