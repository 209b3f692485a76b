/*
 * Takes only a context; getData loads nothing, so this model fetches no data.
 */
package code.viewmodel.fragment;

import android.content.Context;

import code.model.Chapter;

import app.base2.ScreenBase;

public class DetailsChapterVM extends ScreenBase {


    private Chapter chapter;


    public DetailsChapterVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int page) {

    }
}
