/*
 * Lists products as cards, using a layout chosen by the caller, and caps the list at four entries.
 * Each card loads the product image with Picasso, showing a placeholder while it loads and when
 * loading fails. It also shows the name and the taxed price, prefixed with the currency stored in
 * the session. Tapping a card adds a ProductDetailFragment for that product over the container and
 * puts it on the back stack.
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

import app.orders.ProductDetailFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public Context context;
    public Activity activity;
    public ArrayList<Product> products;
    /**
     * Layout resource inflated for every card. It must contain the thumbnail, tvTitle, tvPrice and
     * play_layout views that the holder looks up.
     */
    public int layoutId;

    public ProductListAdapter(Context context, Activity activity, ArrayList<Product> products, int layoutId) {
        this.context = context;
        this.activity = activity;
        this.products = products;
        this.layoutId = layoutId;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Product product = products.get(position);

        Picasso.get().load(product.getImage()).fit().centerInside().placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(holder.imageView);
        holder.titleView.setText(product.getName());
        // Discounted price when one is set, otherwise the regular price, with the tax added
        holder.priceView.setText(new Session(activity).getData(AppConstants.CURRENCY) + AppUtils.priceWithTax(product));
        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment;
                // The cast is applied to context, not to the activity field, so the adapter must
                // be built with an AppCompatActivity as its context or the tap throws
                // ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) context;
                fragment = new ProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.ID, product.getId());
                bundle.putString(AppConstants.FROM, "section");
                bundle.putInt("vpos", 0);
                fragment.setArguments(bundle);
                // add keeps the current screen underneath, and addToBackStack lets Back remove the
                // detail screen.
                activity.getSupportFragmentManager().beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so holders are not shared between positions.
        return position;
    }

    // Shows at most four products
    @Override
    public int getItemCount() {
        // For example, six products give 4, three give 3 and an empty list gives 0.
        return products.size() <= 4 ? products.size() : 4;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView, priceView;
        public RelativeLayout playLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(ViewIds.thumbnail);

            titleView = itemView.findViewById(ViewIds.tvTitle);
            priceView = itemView.findViewById(ViewIds.tvPrice);
            playLayout = itemView.findViewById(ViewIds.play_layout);
        }
    }
}
