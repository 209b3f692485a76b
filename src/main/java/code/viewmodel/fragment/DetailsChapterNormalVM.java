/*
 * Holds the chapter it is built with; getData is empty, so this model fetches no data itself.
 */
package code.viewmodel.fragment;

import android.content.Context;

import code.model.Chapter;

import app.base2.ScreenBase;

public class DetailsChapterNormalVM extends ScreenBase {

    private Chapter chapter;


    public DetailsChapterNormalVM(Context activity, Chapter chapter) {
        super(activity);
        this.chapter = chapter;
    }

    @Override
    public void getData(int page) {

    }
}
