/*
 * Data-binding observable base for a screen that keeps a Context, an optional Bundle, a
 * LoadingListener and a visibility flag that the host sets. Its lifecycle, activity-result and
 * menu hooks do nothing by default, so a subclass overrides only the ones it needs. Every subclass
 * must supply getData for a given page number.
 */
package app.base2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.BaseObservable;

import app.net.ApiClient.LoadingListener;

public abstract class ScreenBase extends BaseObservable {
    public Context self;
    public LoadingListener listenerLoading;

    public LoadingListener getListenerLoading() {
        return listenerLoading;
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public void setListenerLoading(LoadingListener listenerLoading) {
        this.listenerLoading = listenerLoading;
    }

    private boolean isVisibleToUser;

    public ScreenBase(Context context) {
        this.self = context;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        isVisibleToUser = visibleToUser;
    }

    /**
     * Chains to the one-argument constructor, so self is set before bundle is stored.
     */
    public ScreenBase(Context context, Bundle bundle) {
        this(context);
        this.bundle = bundle;
    }


    public Bundle bundle;

    public void onResume() {

    }

    public void onPause() {

    }

    public abstract void getData(int pager);

    public void onStop() {

    }

    public void onDestroyView() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The menu is off by default.
     */
    public boolean isHasMenuOption() {
        return false;
    }

    public void onOptionsItemSelected(MenuItem item) {

    }

    /**
     * The default 0 is not a valid resource id, so it names no layout.
     */
    public int getMenuLayout() {
        return 0;
    }

    public void onDestroy() {

    }
}
