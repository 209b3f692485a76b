/*
 * Binds a product list into RecyclerView cards, where a null entry becomes a loading row, and each
 * card shows a name, an image, a veg or non-veg indicator, tax-inclusive prices and a cart
 * quantity stepper. onBindViewHolder fills the fixed parts of a card, gives its spinner a
 * VariationAdapter, and calls bindPrices for the first price variation; choosing another spinner
 * entry calls bindPrices again for that variation. bindPrices reads the shared taxPercent field,
 * so that field is set from the row's product right before each call. Quantities are read from and
 * written to CartManager, the session and AppConstants.cartQuantities. Tapping a card opens
 * ProductDetailFragment, and tapping the favorite button drops the product from the list.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.orders.FavoriteFragment;
import app.orders.ProductDetailFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CartManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public final int itemViewType = 0;
    public final int progressViewType = 1;

    public final Context context;
    /**
     * May hold null entries, which become progress rows; the favorite button removes entries from
     * this same list.
     */
    public ArrayList<Product> products = new ArrayList<>();
    /**
     * The constructor casts the context, so the context passed in must be an Activity; the card
     * click listener also casts it to AppCompatActivity.
     */
    public final Activity activity;
    public int itemLayoutId;
    public Session session;
    /**
     * Rebuilt on every bind of a discounted variation, so it only holds the most recent
     * struck-through price text.
     */
    public SpannableString strikeText;
    /**
     * One value shared by every row, set from a product's tax percentage just before bindPrices
     * runs; "0" means no tax is added.
     */
    public String taxPercent;

    public CartManager cartManager;


    public ProductAdapter(Context context, ArrayList<Product> products,int itemLayoutId) {
        this.context = context;
        this.activity = (Activity) context;
        this.products = products;
        this.itemLayoutId = itemLayoutId;
        session = new Session(activity);
        cartManager = new CartManager(activity);
        taxPercent="0";
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        Product product = products.get(position);
        if (product != null) {
            // The product id is a numeric string, and its int value is used as the stable item id.
            return Integer.parseInt(product.getId());
        } else {
            return position;
        }
    }

    // a null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        return (products.get(position) == null) ? progressViewType : itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == itemViewType) {
            View view = LayoutInflater.from(activity).inflate(itemLayoutId, parent, false);
            return new ProductViewHolder(view);
        } else if (viewType == progressViewType) {
            View layoutView = LayoutInflater.from(activity).inflate(LayoutResources.item_progressbar, parent, false);
            return new ProgressViewHolder(layoutView);
        }
        // Any view type other than the two codes gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ProductViewHolder) {
            final ProductViewHolder holder = (ProductViewHolder) viewHolder;
            // Stops RecyclerView from reusing this holder for another position, so the listeners
            // and spinner adapter set below stay tied to this product.
            holder.setIsRecyclable(false);
            final Product product = products.get(position);
            try{
                // A non-positive tax becomes "0". If parsing throws, taxPercent is reset to "0",
                // because the field is shared by all rows.
                taxPercent=Double.parseDouble(product.getTax_percentage())>0?product.getTax_percentage():"0";
            }catch (Exception e){
                taxPercent="0";
            }
            // Only the first element is bound at first, so the code below expects each product to
            // have at least one variation.
            final ArrayList<PriceVariation> variations = product.getPriceVariations();

            // With a single variation the spinner is hidden, and the card click passes index 0 in
            // place of a spinner position.
            if (variations.size() == 1) {
                holder.variantSpinner.setVisibility(View.GONE);
            }


            // "0" leaves the indicator as the layout sets it. "1" and "2" pick the veg and non-veg
            // icons. Any other value shows the view without changing its image.
            if (!product.getIndicator().equals("0")) {
                holder.indicatorView.setVisibility(View.VISIBLE);
                if (product.getIndicator().equals("1")) {
                    holder.indicatorView.setImageResource(DrawableResources.ic_veg_icon);//veg
                } else if (product.getIndicator().equals("2")) {
                    holder.indicatorView.setImageResource(DrawableResources.ic_non_veg_icon);//non-veg
                }
            }

            holder.nameView.setText(Html.fromHtml(product.getName()));

            // fit() scales the image to the thumbnail's size, and the placeholder is shown both
            // while loading and when loading fails.
            RequestCreator imageRequest = Picasso.get().load(product.getImage()).fit().centerInside();
            imageRequest.placeholder(DrawableResources.placeholder_ecart)
                    .error(DrawableResources.placeholder_ecart)
                    .into(holder.thumbView);

            // A new spinner adapter is made on every bind, holding this holder and product so that
            // a selection can rebind prices for this row.
            VariationAdapter adapter = new VariationAdapter(context, variations, holder, product);
            holder.variantSpinner.setAdapter(adapter);

            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the shared cart quantities through AppUtils.saveCart before leaving
                    // the list, but only when at least one entry exists.
                    if (AppConstants.cartQuantities.size() > 0) {
                        AppUtils.saveCart(session, activity, AppConstants.cartQuantities);
                    }
                    AppCompatActivity activity = (AppCompatActivity) context;
                    Fragment productDetailFragment = new ProductDetailFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("vpos", (variations.size() == 1) ? 0 : holder.variantSpinner.getSelectedItemPosition());//default vairaiton will be selected if only one variation exists.
                    bundle.putString("id", product.getId());
                    bundle.putInt("position", position);
                    bundle.putString(AppConstants.FROM,"fragment");
                    productDetailFragment.setArguments(bundle);
                    // The detail screen is added over ViewIds.container and put on the back stack,
                    // so pressing back returns to this list.
                    activity.getSupportFragmentManager().beginTransaction().add(ViewIds.container, productDetailFragment).addToBackStack(null).commit();
                }
            });

            // Shows the quantity of the first variation. bindPrices writes qtyView again for the
            // variation it binds.
            holder.qtyView.setText(cartManager.getQuantity(product.getPriceVariations().get(0).getId(),product.getId()));

            holder.favButton.setImageResource(DrawableResources.ic_is_favorite);
            holder.favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the favorite flag and drops the product from the list shared with
                    // FavoriteFragment, then refreshes and reattaches that fragment's static
                    // adapter so the row disappears.
                    cartManager.setFavorite(product.getId(),false);
                    products.remove(product);
                    FavoriteFragment.productAdapter.notifyDataSetChanged();
                    FavoriteFragment.recyclerView.setAdapter(FavoriteFragment.productAdapter);
                }
            });

            // Cards start on the first variation; onItemSelected in VariationAdapter calls
            // bindPrices again for other choices.
            PriceVariation priceVariation = variations.get(0);
            bindPrices(holder, priceVariation);
        } else if (viewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder loadingViewHolder = (ProgressViewHolder) viewHolder;
            // The loading row only needs an indeterminate spinner and takes no data.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Fills the price, measurement, stock status and quantity views for one variation and sets the
     * plus and minus handlers for it. Callers set taxPercent from the row's product before
     * calling.
     */
    public void bindPrices(final ProductViewHolder holder, final PriceVariation variation) {
        // Measurement and unit name are joined with no space between them, unlike in the spinner
        // rows.
        holder.measurementView.setText(variation.getMeasurement() + variation.getMeasurement_unit_name());
        // A first offer-price text that both branches of the discount check below replace.
        holder.priceView.setText(activity.getResources().getString(StringResources.offer_price)+session.getData(AppConstants.CURRENCY) + variation.getPrice());

        // Logged-in users take the quantity from the shared cartQuantities map, on API level N and
        // above only. Guests take it from a session entry keyed by the variation id, or from the
        // variation's cart count when no such entry exists.
        if (session.isUserLoggedIn()) {
            if(AppConstants.cartQuantities.containsKey(variation.getId()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                holder.qtyView.setText(""+AppConstants.cartQuantities.get(variation.getId()));
            }
        } else {
            if(session.getData(variation.getId()) != null){
                holder.qtyView.setText(session.getData(variation.getId()));
            }else{
                holder.qtyView.setText(variation.getCart_count());
            }
        }

        holder.statusView.setText(variation.getServe_for());

        // prices are shown with the tax percentage added
        if (variation.getDiscounted_price().equals("0") || variation.getDiscounted_price().equals("")) {
            holder.discountLayout.setVisibility(View.INVISIBLE);
            holder.priceView.setText(activity.getResources().getString(StringResources.mrp) +
                    session.getData(AppConstants.CURRENCY) +
                    (Float.parseFloat(variation.getPrice())+Float.parseFloat(variation.getPrice())*Float.parseFloat(taxPercent)/100));
        }else{
            // The struck-through MRP uses the same tax-inclusive formula as above. With a
            // discounted price of "80" and taxPercent "5", the offer price shown below is 80 + 4 =
            // 84.0.
            strikeText = new SpannableString(activity.getResources().getString(StringResources.mrp)+session.getData(AppConstants.CURRENCY) + (Float.parseFloat(variation.getPrice())+Float.parseFloat(variation.getPrice())*Float.parseFloat(taxPercent)/100));
            strikeText.setSpan(new StrikethroughSpan(), 0, strikeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mrpView.setText(strikeText);
            holder.priceView.setText(activity.getResources().getString(StringResources.offer_price) + session.getData(AppConstants.CURRENCY) + (Float.parseFloat(variation.getDiscounted_price())+Float.parseFloat(variation.getDiscounted_price())*Float.parseFloat(taxPercent)/100));
            holder.discountLayout.setVisibility(View.VISIBLE);
            // Only round brackets are removed, so a value written as "(x)" is shown as "x".
            holder.discountView.setText(variation.getDiscountpercent().replace("(", "").replace(")", ""));
        }


        // A variation whose serve-for text matches SOLD_OUT, ignoring case, shows its status in
        // red and hides the quantity stepper.
        if (variation.getServe_for().equalsIgnoreCase(AppConstants.SOLD_OUT)) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setTextColor(Color.RED);
            holder.qtyLayout.setVisibility(View.GONE);
        } else {
            holder.statusView.setVisibility(View.GONE);
            holder.qtyLayout.setVisibility(View.VISIBLE);
        }


        // This write comes last, so the CartManager value replaces the session or cartQuantities
        // value set earlier in this method.
        holder.qtyView.setText(cartManager.getQuantity(variation.getId(), variation.getProduct_id()));

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current quantity is parsed from the text view, so it must always hold an
                // integer string.
                int quantity = Integer.parseInt(holder.qtyView.getText().toString());
                // The quantity rises only while it is below both the variation stock and the
                // session MAX_QUANTITY. For example, with stock "3", a maximum of "10" and a
                // quantity of 3, the stock-limit toast is shown and nothing changes.
                if(quantity < Float.parseFloat(variation.getStock())){
                    if(quantity < Integer.parseInt(session.getData(AppConstants.MAX_QUANTITY))){
                        ++quantity;
                        holder.qtyView.setText(""+quantity);
                        // Saves the new count for this variation and product in CartManager, then
                        // refreshes it with the activity.
                        cartManager.setQuantity(variation.getId(),variation.getProduct_id(),""+quantity);
                        cartManager.refresh(activity);
                    }else{
                        Toast.makeText(activity, activity.getString(StringResources.limit_alert), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(activity, activity.getString(StringResources.stock_limit), Toast.LENGTH_SHORT).show();
                }
            }
        });


        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = Integer.parseInt(holder.qtyView.getText().toString());
                // The count never goes below 0.
                if (quantity > 0 && quantity!=0) {
                    --quantity;
                    // The decrease is shown, saved and refreshed the same way as an increase, and
                    // can reach 0.
                    holder.qtyView.setText(""+quantity);
                    cartManager.setQuantity(variation.getId(),variation.getProduct_id(),""+quantity);
                    cartManager.refresh(activity);
                }
            }
        });



    }

    /**
     * Holds the card views, looked up once by id, so binding does not search the layout again.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView,qtyView, priceView, mrpView, measurementView, statusView,discountView;
        public ImageView thumbView, favButton,indicatorView;
        public LinearLayout qtyLayout;
        public ImageButton addButton,minusButton;
        public AppCompatSpinner variantSpinner;
        public RelativeLayout mainLayout,discountLayout;


        public ProductViewHolder(View view) {
            super(view);
            nameView = view.findViewById(ViewIds.productName);
            priceView = view.findViewById(ViewIds.txtprice);
            discountView=view.findViewById(ViewIds.showDiscount);
            mrpView=view.findViewById(ViewIds.txtoriginalprice);
            measurementView = view.findViewById(ViewIds.txtmeasurement);
            statusView = view.findViewById(ViewIds.txtstatus);
            thumbView = view.findViewById(ViewIds.imgThumb);
            indicatorView = view.findViewById(ViewIds.imgIndicator);
            addButton = view.findViewById(ViewIds.btnaddqty);
            minusButton= view.findViewById(ViewIds.btnminusqty);
            qtyView= view.findViewById(ViewIds.txtqty);
            qtyLayout=view.findViewById(ViewIds.qtyLyt);
            favButton = view.findViewById(ViewIds.imgFav);
            mainLayout = view.findViewById(ViewIds.lytmain);
            variantSpinner = view.findViewById(ViewIds.spinner);
            discountLayout=view.findViewById(ViewIds.lytDiscount);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(ViewIds.itemProgressbar);
        }
    }

    /**
     * Supplies the per-row variant spinner entries and ties a spinner choice to a price rebind on
     * the owning card.
     */
    public class VariationAdapter extends BaseAdapter {
        public Product product;
        public ProductViewHolder holder;
        public Context context;
        public ArrayList<PriceVariation> variations;
        public LayoutInflater inflater;

        public VariationAdapter(Context context, ArrayList<PriceVariation> variations, ProductViewHolder productHolder, Product product) {
            this.context = context;
            this.variations = variations;
            this.holder = productHolder;
            this.product = product;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return variations.size();
        }

        /**
         * Returns null for every position; entries are read by position from variations in getView
         * and in the selection listener.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // A fresh spinner item view is inflated on each call, and the view passed in for reuse
            // is ignored.
            view = inflater.inflate(LayoutResources.lyt_spinner_item, null);
            TextView measurement = view.findViewById(ViewIds.txtmeasurement);
            TextView price = view.findViewById(ViewIds.txtprice);
            PriceVariation var = variations.get(position);
            measurement.setText(var.getMeasurement() + " " + var.getMeasurement_unit_name());
            price.setText(session.getData(AppConstants.CURRENCY) + var.getPrice());
            // Sold-out variations are drawn in red in the dropdown; all others are drawn in black.
            if(var.getServe_for().equalsIgnoreCase(AppConstants.SOLD_OUT)){
                measurement.setTextColor(context.getResources().getColor(R.color.red));
                price.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                measurement.setTextColor(context.getResources().getColor(R.color.black));
                price.setTextColor(context.getResources().getColor(R.color.black));
            }


            // Every getView call sets this listener again on the same spinner, each time with the
            // same behavior.
            holder.variantSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PriceVariation variation = variations.get(position);
                    try {
                        // The tax is taken again from this row's product, because another row's
                        // bind may have changed the shared field since this card was filled.
                        taxPercent = Double.parseDouble(product.getTax_percentage()) > 0 ? product.getTax_percentage() : "0";
                    } catch (Exception e) {
                        taxPercent = "0";
                    }
                    bindPrices(holder, variation);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            return view;
        }
    }
}
