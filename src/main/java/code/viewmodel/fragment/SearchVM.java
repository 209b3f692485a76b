package code.viewmodel.fragment;

import android.content.Context;

import common.core.vm.BaseViewModel;

/**
 * Loads nothing: getData is an empty override.
 */
public class SearchVM extends BaseViewModel {

    public SearchVM(Context application) {
        super(application);
    }

    @Override
    public void getData(int pagePos) {
    }
}
