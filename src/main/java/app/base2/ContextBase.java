/*
 * Data-binding observable base that holds the Context given to its constructor.
 */
package app.base2;

import android.content.Context;

import androidx.databinding.BaseObservable;

public abstract class ContextBase extends BaseObservable {
    public Context context;

    public ContextBase(Context context) {
        this.context = context;
    }
}
