/*
 * Shows categories in a RecyclerView using an item layout chosen by the caller; each row has a
 * name and an image loaded through Picasso. Tapping a row opens a SubCategoryFragment for that
 * category on top of the current screen. The caller's type string decides whether the row count is
 * capped: "home" limits it to maxItems.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;
import app.resources.ViewIds;
import app.orders.SubCategoryFragment;
import app.util.AppConstants;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.model.Category;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public Context context;
    public Activity activity;
    public ArrayList<Category> categories;
    /**
     * Layout resource inflated for every row, so the same adapter can serve different screens. The
     * layout must contain the lytMain, imgcategory and txttitle views.
     */
    public int itemLayoutRes;
    public String type;
    /**
     * Row cap, applied only when type is "home"; see getItemCount.
     */
    public int maxItems;

    public CategoryAdapter(Context context, Activity activity, ArrayList<Category> categories, int itemLayoutRes, String type, int maxItems) {
        this.context = context;
        this.categories = categories;
        this.itemLayoutRes = itemLayoutRes;
        this.activity = activity;
        this.type = type;
        this.maxItems = maxItems;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // inflate item layout dynamically
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new CategoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        // holder & click handler
        final Category category = categories.get(position);
        holder.textTitle.setText(category.getName());

        // image loading
        Picasso
                .get()
                .load(category.getImage())
                .fit()
                .centerInside()
                .placeholder(DrawableResources.placeholder_ecart)
                .error(DrawableResources.placeholder_ecart)
                .into(holder.imageCategory);


        // The Category is captured at each bind, so a tap opens the category most recently bound
        // to this row.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // context must be an AppCompatActivity, because it is cast to reach the support
                // fragment manager. The fragment is added over ViewIds.container with a back-stack
                // entry, so Back returns to this list.
                Fragment fragment = new SubCategoryFragment();
                Bundle bundle = new Bundle();
                // The sub-category screen receives the category id, the name and the fixed type
                // "category" as arguments.
                bundle.putString(AppConstants.KEY_CATEGORY_ID, category.getId());
                bundle.putString(AppConstants.KEY_CATEGORY_NAME, category.getName());
                bundle.putString(AppConstants.KEY_TYPE, "category");
                fragment.setArguments(bundle);

                ((AppCompatActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .add(ViewIds.container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });


    }

    @Override
    public int getItemCount() {
        // For example, 10 categories with maxItems 6 show 6 rows when type is "home" and all 10
        // otherwise. A list shorter than the cap is shown whole.
        return categories.size() > maxItems && type.equals("home") ? maxItems : categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageCategory;
        public TextView textTitle;
        public RelativeLayout layoutMain;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            layoutMain = itemView.findViewById(ViewIds.lytMain);
            imageCategory = itemView.findViewById(ViewIds.imgcategory);
            textTitle = itemView.findViewById(ViewIds.txttitle);
        }
    }

}
