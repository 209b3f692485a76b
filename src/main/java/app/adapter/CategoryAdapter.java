/*
 * Shows Category models as recycler rows from the first category item layout, each backed by an
 * ItemCategoryVM that the holder creates once and then refreshes with setData on recycling. Every
 * bound row is sized to half the screen width, less a small gutter, with a height of 60 percent of
 * that width, so two cards fit side by side.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.base.DataBindingAdapter;
import app.binding.CategoryItemBinding;
import app.common.BindingAdapters;

import code.model.Category;
import code.viewmodel.item.ItemCategoryVM;

import com.hinbook.library.R;

import java.util.List;

public class CategoryAdapter extends DataBindingAdapter {
    public List<Category> categories;

    public CategoryAdapter(Context context, List<?> item) {
        super(context);
        // Unchecked cast of the caller's list, kept by reference; a wrong element type only fails
        // when a row is bound.
        this.categories = (List<Category>) item;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.bind(categories.get(position));
        // The width is (screen width - 8dp) / 2 in integer pixels, and the height is 0.6 of it,
        // truncated. On a 1080 px screen where dpToPx gives 24, the width is (1080 - 24) / 2 = 528
        // and the height is (int) 316.8 = 316. Casting context to Activity requires the adapter to
        // be built with an Activity.
        viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams((BindingAdapters.getScreenWidth((Activity) context) - BindingAdapters.dpToPx(context, 8)) / 2, (int) (((BindingAdapters.getScreenWidth((Activity) context) - BindingAdapters.dpToPx(context, 8)) / 2) * 0.6)));

    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemBinding binding = (CategoryItemBinding) inflateBinding(parent, R.layout.item_category_type_1);
        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends BindingViewHolder {
        public CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        public void bind(Category dashboardItem) {
            if (binding.getItemVm() == null) {
                binding.setItemVm(new ItemCategoryVM(context, dashboardItem));
            } else {
                binding.getItemVm().setData(dashboardItem);
            }
        }
    }


}
