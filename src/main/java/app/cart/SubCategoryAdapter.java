/*
 * Binds Category rows into a RecyclerView using the row layout the caller supplies, which must
 * contain lytMain (a RelativeLayout), imgcategory and txttitle. A tap on a row adds a
 * ProductListFragment carrying the category's id, name and the adapter's from value, with a
 * back-stack entry.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.ProductListFragment;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import app.util.AppConstants;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.model.Category;

/**
 * The sub-categories of a category, as tiles of the row layout given by the caller. A tile
 * opens the sub-category's products (a ProductListFragment of type from, "sub_cate").
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
    /**
     * Must be an AppCompatActivity, because the row's tap handler casts it to one.
     */
    public Context context;
    public Activity activity;
    public ArrayList<Category> categories;
    public int itemLayoutRes;
    public String from;

    public SubCategoryAdapter(Context context, Activity activity, ArrayList<Category> categories, int itemLayoutRes, String from) {
        this.context = context;
        this.activity = activity;
        this.categories = categories;
        this.itemLayoutRes = itemLayoutRes;
        this.from = from;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SubCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        final Category category = categories.get(position);
        holder.titleText.setText(category.getName());
        // The placeholder shows while loading and also replaces an image that fails to load.
        Picasso.get().load(category.getImage()).fit().centerInside()
                .placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(holder.image);
        // The listener is set again on every bind, so a recycled holder opens the category now
        // shown in it rather than an earlier one.
        holder.mainLayout.setOnClickListener(v -> {
            Fragment fragment = new ProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.ID, category.getId());
            // The caller's from value is passed through unchanged as the list type.
            bundle.putString(AppConstants.FROM, from);
            bundle.putString("name", category.getName());
            fragment.setArguments(bundle);
            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(ViewIds.container, fragment).addToBackStack(null).commit();
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleText;
        public RelativeLayout mainLayout;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on each bind.
            mainLayout = itemView.findViewById(ViewIds.lytMain);
            image = itemView.findViewById(ViewIds.imgcategory);
            titleText = itemView.findViewById(ViewIds.txttitle);
        }
    }
}
