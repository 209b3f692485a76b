/*
 * Data-binding observable base holding a Context in self, an optional row position and an
 * ItemListener set after construction; subclasses receive their content through setData.
 */
package app.base2;

import android.content.Context;

import androidx.databinding.BaseObservable;

import callbacks.ItemListener;

public abstract class ListenerBase extends BaseObservable {

    public Context self;
    public ItemListener listener;
    public ItemListener getListener() {
        return listener;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public int position;

    public ListenerBase(Context context) {
        this.self = context;
    }
    /**
     * With the one-argument constructor, position keeps the int default of 0.
     */
    public ListenerBase(Context context,int position) {
        this.self = context;
        this.position=position;
    }

    public abstract void setData(Object object);
}
