/*
 * A ScreenBase whose getData does nothing, so this model loads no data of its own.
 */
package code.viewmodel.fragment;

import android.content.Context;

import app.base2.ScreenBase;

public class SearchVM extends ScreenBase {

    public SearchVM(Context application) {
        super(application);
    }

    @Override
    public void getData(int pagePos) {
    }
}
