/*
 * Shows languages as selectable rows and reports a tap to the LanguageClickListener given at
 * construction, passing only the row's index so the caller looks the language up in its own list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import code.model.Language;

import com.hinbook.library.R;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>{
    public Context context;
    public ArrayList<Language> languages;
    public LanguageClickListener listener;

    public LanguageAdapter(Context context, ArrayList<Language> languages, LanguageClickListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, final int position) {
        // A null entry is left unbound, so a recycled holder keeps the text and click listener
        // from its previous row.
        Language language = languages.get(position);
        if (language != null){
            holder.nameText.setText(language.getName());
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index captured at bind time is passed, and the listener must be non-null
                    // or the tap throws.
                    listener.onItemSelected(position);
                }
            });
        }
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_select
                                    , parent, false);
        LanguageViewHolder viewHolder = new LanguageViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        try {
            // A null list is counted as zero rows through the caught exception.
            return languages.size();
        }catch (NullPointerException e){
            return 0;
        }
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RelativeLayout itemLayout;

        public LanguageViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvName);
            itemLayout = view.findViewById(R.id.layoutItem);
        }
    }

    /**
     * Callers receive only the index, not the Language, and must read it from the same list the
     * adapter holds.
     */
    public interface LanguageClickListener{
        void onItemSelected(int position);
    }
}
