/*
 * Shows Comment models as data-bound rows from the comment item layout, making a fresh
 * ItemCommentVM for each bind. The list is shared by reference with the caller: appendItems and
 * replaceItems change no data, they only signal the RecyclerView, while addComment inserts into
 * the list itself.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.base.BaseBindingAdapter;

import code.model.Comment;
import code.viewmodel.item.ItemCommentVM;

import com.hinbook.library.R;

import java.util.List;

public class CommentAdapter extends BaseBindingAdapter {
    public List<Comment> comments;

    public CommentAdapter(Context context, List<?> items) {
        super(context);
        this.comments = (List<Comment>) items;
    }

    @Override
    public void appendItems(List<?> items) {
        // Only sends a range-insert notification that starts at the current list size and spans
        // the length of the given list; the items themselves are never added here.
        notifyItemRangeInserted(comments.size(), items.size());
    }

    @Override
    public void replaceItems(List<?> items) {
        notifyDataSetChanged();
    }

    /**
     * New comments go to the top: inserting at index 0 and notifying position 0 shifts every
     * existing row down by one.
     */
    public void addComment(Comment comment) {
        comments.add(0, comment);
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Comment item = comments.get(position);
        // A null entry is left unbound, so its recycled holder keeps whatever it showed before.
        if (item != null) {
            holder.bindModel(new ItemCommentVM(context, item, position));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflateBinding(parent, R.layout.item_comment));
    }
}
