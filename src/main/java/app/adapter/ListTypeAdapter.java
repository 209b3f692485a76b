/*
 * Shows list display types as selectable rows, each with a name and a grid or list icon, and
 * reports a tap to the ListTypeClickListener given at construction as the row's index. The icon is
 * picked from the type's id, and the caller maps the index back into its own list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import code.model.ListType;

import com.hinbook.library.R;

import java.util.ArrayList;

public class ListTypeAdapter extends RecyclerView.Adapter<ListTypeAdapter.ListTypeViewHolder>{
    public Context context;
    public ArrayList<ListType> types;
    public ListTypeClickListener listener;

    public ListTypeAdapter(Context context, ArrayList<ListType> listTypes, ListTypeClickListener listener) {
        this.context = context;
        this.types = listTypes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ListTypeViewHolder holder, final int position) {
        ListType listType = types.get(position);
        // A null entry is left unbound, so a recycled holder keeps its previous name, icon and
        // click listener.
        if (listType != null){
            holder.nameText.setText(listType.getName());
            // id 2 is the grid layout type
            if (2 == listType.getId()){
                // Any other id, whatever its value, gets the list icon.
                holder.typeIcon.setImageResource(R.drawable.ic_grid_black);
            }else {
                holder.typeIcon.setImageResource(R.drawable.ic_list_black);
            }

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
    public ListTypeAdapter.ListTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_list_type, parent, false);
        return new ListTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            // A null list is counted as zero rows through the caught exception.
            return types.size();
        }catch (NullPointerException e){
            return 0;
        }
    }

    public static class ListTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView typeIcon;
        public RelativeLayout itemLayout;

        public ListTypeViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvName);
            typeIcon = view.findViewById(R.id.imgTypeList);
            itemLayout = view.findViewById(R.id.layoutItem);
        }
    }

    /**
     * Callers receive only the index, not the ListType, and must read it from the same list the
     * adapter holds.
     */
    public interface ListTypeClickListener{
        void onItemSelected(int position);
    }
}
