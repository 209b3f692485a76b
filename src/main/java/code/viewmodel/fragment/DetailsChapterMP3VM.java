/*
 * Exposes a chapter's title, image, time and plain-text description for binding; getData loads
 * nothing.
 */
package code.viewmodel.fragment;

import android.content.Context;
import android.text.Html;

import code.model.Chapter;

import app.base2.ScreenBase;

public class DetailsChapterMP3VM extends ScreenBase {

    private Chapter chapter;


    public DetailsChapterMP3VM(Context activity, Chapter chapter) {
        super(activity);
        this.chapter = chapter;
    }

    public String getDescription() {
        // Html.fromHtml parses the description, and toString drops the markup, so "<b>Intro</b>"
        // comes back as "Intro".
        return Html.fromHtml(chapter.getDescription()).toString();
    }

    public String getImage() {
        return chapter.getImage();
    }

    public String getTime() {
        return chapter.getTime();
    }


    public String getTitle() {
        return chapter.getTitle();
    }

    @Override
    public void getData(int page) {

    }
}
