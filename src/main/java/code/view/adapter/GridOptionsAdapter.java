/*
 * Shows a list of GridOptionsModel entries as tiles, each with name text, icon, background and an
 * optional count badge, and reports a tap on a tile by its position to an OptionClickListener. The
 * list is held by reference, so a caller that replaces an entry in it and then calls
 * notifyItemChanged sees that tile redrawn. Item views are inflated from item_home_options, and
 * ViewHolder fills its fields through ButterKnife.
 */
package code.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.model.GridOptionsModel;

import com.hinbook.library.R;

import java.util.List;

public class GridOptionsAdapter extends RecyclerView.Adapter<GridOptionsAdapter.ViewHolder> {

    public final List<GridOptionsModel> models;

    public Context context;
    public OptionClickListener listener;

    public GridOptionsAdapter(Context context, List<GridOptionsModel> models, OptionClickListener optionClickListener) {
        this.models = models;
        this.listener = optionClickListener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_options, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.model = models.get(position);

        // getName holds a string resource ID, resolved here through the adapter's context;
        // getResource and getBackground are drawable IDs.
        holder.tvCategoryName.setText(context.getString(models.get(position).getName()));
        holder.ivCategoryImg.setImageResource(models.get(position).getResource());
        holder.ivCategoryBg.setBackgroundResource(models.get(position).getBackground());

        // Counts of zero or below hide the badge, so options built with -1 start without one,
        // while a count of 3 shows the text "3".
        if (holder.model.getCount() > 0){
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(models.get(position) .getCount()+"");
        }
        else
            holder.tvCount.setVisibility(View.GONE);

        // A new listener is set on every bind, and it reports the position this bind received
        // rather than the model.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener(GridOptionsAdapter.this).onOptionClick(position);
            }
        });
    }

    public static OptionClickListener getListener(GridOptionsAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category_bg)
        public ImageView ivCategoryBg;

        @BindView(R.id.iv_category_img)
        public ImageView ivCategoryImg;

        @BindView(R.id.tv_category_name)
        public TextView tvCategoryName;

        @BindView(R.id.tv_count)
        public TextView tvCount;

        public final View rootView;
        public GridOptionsModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields before rootView is stored, so onBindViewHolder can
            // use all of them.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    public interface OptionClickListener {
        void onOptionClick(int position);
    }
}
