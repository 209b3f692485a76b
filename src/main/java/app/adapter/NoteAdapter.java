/*
 * Lists notes, rendering each title as HTML in a WebView row, and forwards a tap on a row to an
 * ItemClickListener set after construction through setListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;

import code.model.Note;

import com.hinbook.library.R;

import java.util.ArrayList;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {
    /**
     * Null until setListener is called, so it must be set before the first tap or the click
     * throws.
     */
    public ItemClickListener listener;
    public ArrayList<Note> notes;
    public Context context;

    public NoteAdapter(ArrayList<Note> notes, Context context) {
        this.notes = notes;
        this.context = context;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.note_adapter, parent, false);
        return new NoteViewHolder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        Note note = notes.get(position);
        // The title is loaded as an HTML document, so any markup in it renders rather than showing
        // as text. loadData reads it as a URL part, so '%' and '#' are escaped.
        holder.contentView.loadData(note.title.replace("%", "%25").replace("#", "%23"), "text/html", "UTF-8");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (notes == null)
            return 0;
        return notes.size();
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public WebView contentView;

        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tvcontent);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows moves since binding, and it
                    // can be NO_POSITION (-1) while a removal is still pending layout.
                    listener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }
    }
}
