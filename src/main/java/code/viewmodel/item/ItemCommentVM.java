/*
 * Exposes a Comment's content, author name and date-time string to a row; clicks do nothing.
 */
package code.viewmodel.item;

import android.content.Context;
import android.view.View;

import code.model.Comment;

import app.base2.ListenerBase;

import java.util.Date;

public class ItemCommentVM extends ListenerBase {

    private Date specDate;
    private Comment comment;

    public ItemCommentVM(Context application, Object o, int layout) {
        // The layout argument is ignored; only the context reaches ListenerBase.
        super(application);
        // o must be a Comment or the cast throws.
        this.comment = (Comment) o;
    }

    public String getContent() {
        return comment.getContent();
    }

    public String getName() {
        return comment.getName();
    }

    public String getTime() {
        return comment.getDatetime();
    }

    public void onItemClicked(View listView) {

    }

    @Override
    public void setData(Object o) {
        this.comment = (Comment) o;
        notifyChange();
    }

}
