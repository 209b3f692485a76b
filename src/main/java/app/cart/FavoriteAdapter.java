/*
 * Shows favourites using PagedAdapter's row handling: createItemHolder inflates the caller's
 * layout, and bindItem fills the row from the favourite's first price variation and wires two
 * taps. The heart tells the server, removes the entry from the shared entries list and, once the
 * list is empty, shows FavoriteFragment's static alert view. A row tap opens the product detail on
 * top of the current screen.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.FavoriteFragment;
import app.orders.ProductDetailFragment;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Favorite;
import vedic.ecart.shop.model.PriceVariation;

/**
 * The signed-in user's favourites, in the product row layout given by the caller. The heart takes
 * a product out of the favourites (on the server too); a tap on the row opens the product.
 */
public class FavoriteAdapter extends PagedAdapter<Favorite, FavoriteAdapter.FavoriteViewHolder> {
    public int layoutRes;
    public Session session;

    public FavoriteAdapter(Context context, ArrayList<Favorite> favorites, int layoutRes) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        super((Activity) context, favorites);
        this.layoutRes = layoutRes;
        this.session = new Session(context);
    }

    @Override
    public long getItemId(int position) {
        Favorite favorite = entries.get(position);
        // Same id rule as the other shop adapters: the parsed favourite id, or the position for
        // the null loading entry.
        return favorite != null ? Integer.parseInt(favorite.getId()) : position;
    }

    @Override
    public FavoriteViewHolder createItemHolder(ViewGroup parent) {
        return new FavoriteViewHolder(LayoutInflater.from(activity).inflate(layoutRes, parent, false));
    }

    @Override
    public void bindItem(final FavoriteViewHolder itemHolder, final Favorite favorite) {
        // Every favourite must carry at least one price variation; only the first one is shown.
        PriceVariation variation = favorite.getPriceVariations().get(0);
        itemHolder.nameText.setText(Html.fromHtml(favorite.getName()));
        itemHolder.measurementText.setText(variation.getMeasurement() + variation.getMeasurement_unit_name());
        // The discounted price is shown unless it is "0" or empty, in which case the full price is
        // shown; e.g. currency "$", discounted "0" and price "120" give "$120".
        itemHolder.priceText.setText(session.getData(AppConstants.CURRENCY)
                + (variation.getDiscounted_price().equals("0") || variation.getDiscounted_price().isEmpty() ? variation.getPrice() : variation.getDiscounted_price()));
        Picasso.get().load(favorite.getImage()).fit().centerInside()
                .placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(itemHolder.thumb);
        // The layout's spinner and quantity controls are hidden, and the heart is drawn filled
        // because every entry here is a favourite.
        itemHolder.spinner.setVisibility(View.GONE);
        itemHolder.qtyLayout.setVisibility(View.GONE);
        itemHolder.favIcon.setImageResource(DrawableResources.ic_is_favorite);
        itemHolder.favIcon.setOnClickListener(v -> {
            AppUtils.updateFavorite(activity, session, favorite.getId(), false);
            // Removes by equality on the captured favourite rather than by position, so the right
            // entry is found even after earlier removals have shifted the rows;
            // notifyDataSetChanged then redraws the whole list.
            entries.remove(favorite);
            notifyDataSetChanged();
            // The null check skips the alert when FavoriteFragment has not set its static view.
            if (entries.isEmpty() && FavoriteFragment.alertLayout != null) {
                FavoriteFragment.alertLayout.setVisibility(View.VISIBLE);
            }
        });
        itemHolder.mainLayout.setOnClickListener(v -> {
            ProductDetailFragment fragment = new ProductDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.ID, favorite.getId());
            // The detail screen gets the product id, "favorite" as its source and vpos 0; add with
            // addToBackStack keeps this list underneath so Back returns to it, and the activity
            // must be an AppCompatActivity.
            bundle.putString(AppConstants.FROM, "favorite");
            bundle.putInt("vpos", 0);
            fragment.setArguments(bundle);
            ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(ViewIds.container, fragment).addToBackStack(null).commit();
        });
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, priceText, measurementText;
        public ImageView thumb, favIcon;
        public View spinner;
        public LinearLayout qtyLayout;
        public RelativeLayout mainLayout;

        public FavoriteViewHolder(View view) {
            super(view);
            nameText = view.findViewById(ViewIds.productName);
            priceText = view.findViewById(ViewIds.txtprice);
            measurementText = view.findViewById(ViewIds.txtmeasurement);
            thumb = view.findViewById(ViewIds.imgThumb);
            favIcon = view.findViewById(ViewIds.imgFav);
            spinner = view.findViewById(ViewIds.spinner);
            qtyLayout = view.findViewById(ViewIds.qtyLyt);
            mainLayout = view.findViewById(ViewIds.lytmain);
        }
    }
}
