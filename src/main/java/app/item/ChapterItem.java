/*
 * Exposes a chapter's content and image plus the text size from app settings; the chapter field
 * must be set before either chapter getter runs.
 */
package app.item;

import app.base2.ContextBase;

import app.prefs.AppSettings;

import code.model.ChapterNomal;

public class ChapterItem extends ContextBase {
    public ChapterNomal chapter;
    protected ChapterItem() {
        super(null);
    }

    public String getContent() {
        return chapter.getContent();
    }

    public String getImage() {
        return chapter.getImage();
    }

    public int getSize() {
        return AppSettings.getTextSize();
    }
}
