/*
 * Shows the first three products of a section as one combined tile with three slots. The adapter
 * always reports a single item. onBindViewHolder fills slot n from products.get(n-1) only when the
 * list is that long, setting the name, the taxed price prefixed by the session currency, and a
 * Picasso image with a placeholder. Each slot's tap opens a ProductDetailFragment for its product,
 * after checking at tap time that the list still reaches that index. The Session is created once
 * in the constructor and reused for every price.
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
import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;

public class ProductStyle2Adapter extends RecyclerView.Adapter<ProductStyle2Adapter.StyleTwoViewHolder> {

    public Context context;
    public Activity activity;
    public ArrayList<Product> products;
    public Session session;

    public ProductStyle2Adapter(Context context, Activity activity, ArrayList<Product> products) {
        this.context = context;
        this.activity = activity;
        this.products = products;
        // Created once here and reused for the currency lookup of every slot in every bind.
        session = new Session(context);
    }

    @Override
    public StyleTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.lyt_style_2, parent, false);
        return new StyleTwoViewHolder(view);
    }

    // A single item that shows up to the first three products
    @Override
    public void onBindViewHolder(StyleTwoViewHolder holder, int position) {
        // Each block needs the list to reach that index. With two products only slots one and two
        // are filled and slot three keeps its layout content; an empty list fills none of them.
        if (products.size() > 0) {
            holder.title1.setText(products.get(0).getName());
            holder.price1.setText(session.getData(AppConstants.CURRENCY) + AppUtils.priceWithTax(products.get(0)));
            Picasso.get().load(products.get(0).getImage()).fit().centerInside().placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(holder.imageView1);
        }
        if (products.size() > 1) {
            holder.title2.setText(products.get(1).getName());
            holder.price2.setText(session.getData(AppConstants.CURRENCY) + AppUtils.priceWithTax(products.get(1)));
            Picasso.get().load(products.get(1).getImage()).fit().centerInside().placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(holder.imageView2);
        }
        if (products.size() > 2) {
            holder.title3.setText(products.get(2).getName());
            holder.price3.setText(session.getData(AppConstants.CURRENCY) + AppUtils.priceWithTax(products.get(2)));
            Picasso.get().load(products.get(2).getImage()).fit().centerInside().placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(holder.imageView3);
        }
        holder.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads products at tap time, so a tap on an empty slot returns early instead of
                // throwing IndexOutOfBoundsException.
                if (products.size() < 1) return;
                Fragment fragment;
                // The local cast of context hides the activity field. A context that is not an
                // AppCompatActivity makes the tap throw ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) context;
                fragment = new ProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.FROM, "section");
                bundle.putInt("vpos", 0);
                bundle.putString(AppConstants.ID, products.get(0).getId());
                fragment.setArguments(bundle);
                // add keeps the section screen underneath, and addToBackStack lets Back return to
                // it.
                activity.getSupportFragmentManager().beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
            }
        });

        holder.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works the same way as slot one, but needs at least two products and opens the
                // second one.
                if (products.size() < 2) return;
                Fragment fragment;
                AppCompatActivity activity = (AppCompatActivity) context;
                fragment = new ProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.FROM, "section");
                bundle.putInt("vpos", 0);
                bundle.putString(AppConstants.ID, products.get(1).getId());
                fragment.setArguments(bundle);
                activity.getSupportFragmentManager().beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
            }
        });

        holder.layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs at least three products and opens the third one.
                if (products.size() < 3) return;
                Fragment fragment;
                AppCompatActivity activity = (AppCompatActivity) context;
                fragment = new ProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.FROM, "section");
                bundle.putInt("vpos", 0);
                bundle.putString(AppConstants.ID, products.get(2).getId());
                fragment.setArguments(bundle);
                activity.getSupportFragmentManager().beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Falls back to RecyclerView's default, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With only one item, the position, and so the view type, is always 0.
        return position;
    }

    @Override
    public int getItemCount() {
        // Always one item, even for an empty list, in which case the tile shows its layout content
        // and every tap returns early.
        return 1;
    }

    public class StyleTwoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView1, imageView2, imageView3;
        public TextView title1, price1;
        public TextView title2, price2;
        public TextView title3, price3;
        public RelativeLayout layout1, layout2, layout3;


        public StyleTwoViewHolder(View itemView) {
            super(itemView);
            imageView1 = itemView.findViewById(ViewIds.imgStyle2_1);
            imageView2 = itemView.findViewById(ViewIds.imgStyle2_2);
            imageView3 = itemView.findViewById(ViewIds.imgStyle2_3);
            title1 = itemView.findViewById(ViewIds.tvStyle2_1);
            title2 = itemView.findViewById(ViewIds.tvStyle2_2);
            title3 = itemView.findViewById(ViewIds.tvStyle2_3);
            price1 = itemView.findViewById(ViewIds.tvSubStyle2_1);
            price2 = itemView.findViewById(ViewIds.tvSubStyle2_2);
            price3 = itemView.findViewById(ViewIds.tvSubStyle2_3);
            layout1 = itemView.findViewById(ViewIds.layoutStyle2_1);
            layout2 = itemView.findViewById(ViewIds.layoutStyle2_2);
            layout3 = itemView.findViewById(ViewIds.layoutStyle2_3);
        }
    }
}
