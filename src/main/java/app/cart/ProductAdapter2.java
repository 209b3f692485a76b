/*
 * Binds a product list to a RecyclerView, showing a product row for each non-null entry and a
 * spinning progress row for each null entry. Each product row shows name, image, veg indicator,
 * favorite icon, tax-inclusive prices and a quantity stepper for one price variation, picked with
 * a spinner when there are several. bindVariation fills the price and quantity parts; it runs
 * first with variation 0 at bind time and again from the spinner's selection listener. A logged-in
 * user's quantities go to the shared AppConstants.cartQuantities map and AppUtils.saveCart, and a
 * guest's go to CartManager. The shared taxPercent field must be set for a product before
 * bindVariation runs.
 */
package app.cart;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import app.orders.ProductDetailFragment;
import app.R;
import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CartManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;

/**
 * Adapter for a mixed list in which null entries stand for a loading row at that position.
 */
public class ProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * View type for a non-null entry, returned by getItemViewType and checked in
     * onCreateViewHolder.
     */
    public final int TYPE_PRODUCT = 0;
    /**
     * View type for a null entry, shown as an indeterminate progress bar.
     */
    public final int TYPE_PROGRESS = 1;
    public Session session;
    public ArrayList<Product> products;
    public int itemLayoutRes;
    public boolean pending;
    public String category;
    /**
     * Login state read once in the constructor; later login or logout is not seen until a new
     * adapter is built.
     */
    public boolean loggedIn;
    public CartManager cartHelper;
    public final Activity activity;
    /**
     * Tax rate of the product being bound, as a percent string. It is shared by all rows, so it
     * must be reset for a product before bindVariation prices that product's variation.
     */
    public String taxPercent;
    /**
     * Reused holder for the struck-through original price built in bindVariation.
     */
    public SpannableString strikeText;
    /**
     * Scratch value for the new favorite state while a favorite click is handled.
     */
    public boolean favoriteToggled;

    /**
     * The context must be an Activity, because it is cast here; opening a product detail later
     * also casts it to AppCompatActivity.
     */
    public ProductAdapter2(Context context, ArrayList<Product> products, int itemLayout, String category) {
        this.context = context;
        this.activity = (Activity) context;
        this.products = products;
        this.itemLayoutRes = itemLayout;
        this.category = category;
        session = new Session(activity);
        this.loggedIn = session.isUserLoggedIn();
        // Replaces the shared quantity map each time an adapter is built, so quantities held in it
        // by an earlier adapter are dropped from memory here.
        AppConstants.cartQuantities = new HashMap<>();
        cartHelper = new CartManager(activity);
        taxPercent ="0";

    }

    /**
     * A product's id must parse as an int, or this throws NumberFormatException. A null progress
     * entry falls back to its position.
     */
    @Override
    public long getItemId(int position) {
        Product product = products.get(position);
        if (product != null)
            return Integer.parseInt(product.getId());
        else
            return position;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * For example, the list [p1, p2, null] gives types 0, 0, 1, so the last row is a progress row.
     */
    @Override
    public int getItemViewType(int position) {
        return products.get(position) == null ? TYPE_PROGRESS : TYPE_PRODUCT;
    }

    /**
     * Returns null for any view type other than the two constants. getItemViewType only produces
     * those two.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_PRODUCT) {
            View view = LayoutInflater.from(activity).inflate(itemLayoutRes, parent, false);
            holder = new ProductViewHolder(view);
        } else if (viewType == TYPE_PROGRESS) {
            View view = LayoutInflater.from(activity).inflate(LayoutResources.item_progressbar, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        if (viewHolder instanceof ProductViewHolder) {
            final ProductViewHolder holder = (ProductViewHolder) viewHolder;
            // Keeps this holder out of the recycle pool, so the listeners and spinner state set
            // below stay tied to this one product.
            holder.setIsRecyclable(false);
            final Product product = products.get(position);
            // an unparsable tax value counts as "0"
            try {
                if (Double.parseDouble(product.getTax_percentage()) > 0) {
                    taxPercent = product.getTax_percentage();
                } else {
                    taxPercent = "0";
                }
            } catch (Exception ignored) {
                taxPercent = "0";
            }

            final ArrayList<PriceVariation> variations = product.getPriceVariations();

            // With one variation there is nothing to choose, so the spinner is hidden and the
            // measurement text is shown instead.
            if (variations.size() == 1) {
                holder.spinner.setVisibility(View.GONE);
            }
            // "1" or "2" picks the icon. Any other value that is not "0" makes the view visible
            // without changing its image, and "0" leaves the layout's own visibility.
            if (!product.getIndicator().equals("0")) {
                holder.indicator.setVisibility(View.VISIBLE);
                if (product.getIndicator().equals("1")) {
                    holder.indicator.setImageResource(DrawableResources.ic_veg_icon);
                } else if (product.getIndicator().equals("2")) {
                    holder.indicator.setImageResource(DrawableResources.ic_non_veg_icon);
                }
            }
            holder.productName.setText(Html.fromHtml(product.getName()));
            RequestCreator requestBuilder = Picasso.get().load(product.getImage()).fit().centerInside();
            requestBuilder.placeholder(DrawableResources.placeholder_ecart).error(DrawableResources.placeholder_ecart).into(holder.thumb);


            // Gives the spinner a per-row adapter that holds this holder and product, so picking
            // an entry can rebind this same row.
            VariationAdapter adapter = new VariationAdapter(context, variations, holder,product);

            holder.spinner.setAdapter(adapter);
            // Opening the detail screen first saves pending quantities, so the detail fragment
            // loads a cart that matches this list.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConstants.cartQuantities.size() > 0) {
                        AppUtils.saveCart(session, activity, AppConstants.cartQuantities);
                    }
                    AppCompatActivity activity = (AppCompatActivity) context;
                    ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                    Bundle args = new Bundle();
                    int variationPosition;
                    // A single-variation row hides its spinner, so its selection is not read;
                    // index 0 is used instead.
                    if (variations.size() == 1) {
                        variationPosition = 0;
                    } else {
                        variationPosition = holder.spinner.getSelectedItemPosition();
                    }
                    args.putInt("vpos", variationPosition);
                    args.putString("id", product.getId());
                    args.putString(AppConstants.FROM, category);
                    args.putInt("position", position);
                    productDetailFragment.setArguments(args);
                    // The fragment is added on top of the container, not swapped in, and pushed
                    // onto the back stack so Back returns to this list.
                    activity.getSupportFragmentManager().beginTransaction().add(ViewIds.container, productDetailFragment).addToBackStack(null).commit();
                }
            });

            if (loggedIn) {

                // A logged-in row starts from the server cart count of the first variation.
                // bindVariation may overwrite it with a local value.
                holder.qtyText.setText(variations.get(0).getCart_count());

                if (product.isIs_favorite()) {
                    holder.favIcon.setImageResource(DrawableResources.ic_is_favorite);
                } else {
                    holder.favIcon.setImageResource(DrawableResources.ic_is_not_favorite);
                }
                // The listener below captures this session, not the adapter's field.
                final Session session = new Session(activity);

                holder.favIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the favorite flag kept on the product model, so a later rebind of
                        // this row shows the new state. The change is then passed to
                        // AppUtils.updateFavorite.
                        favoriteToggled = product.isIs_favorite();
                        if (favoriteToggled) {
                            favoriteToggled = false;
                            holder.favIcon.setImageResource(DrawableResources.ic_is_not_favorite);
                        } else {
                            favoriteToggled = true;
                            holder.favIcon.setImageResource(DrawableResources.ic_is_favorite);
                        }
                        product.setIs_favorite(favoriteToggled);
                        AppUtils.updateFavorite(activity, session, product.getId(), favoriteToggled);
                    }
                });
            } else {
                // A guest's quantity and favorite come from CartManager's local store, keyed by
                // variation and product ids.
                holder.qtyText.setText(cartHelper.getQuantity(product.getPriceVariations().get(0).getId(), product.getId()));

                if (cartHelper.isFavorite(product.getId())) {
                    holder.favIcon.setImageResource(DrawableResources.ic_is_favorite);
                } else {
                    holder.favIcon.setImageResource(DrawableResources.ic_is_not_favorite);
                }
                holder.favIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the current state from CartManager rather than from the product
                        // model, and writes the flipped value back to CartManager.
                        favoriteToggled = cartHelper.isFavorite(product.getId());
                        if (favoriteToggled) {
                            favoriteToggled = false;
                            holder.favIcon.setImageResource(DrawableResources.ic_is_not_favorite);
                        } else {
                            favoriteToggled = true;
                            holder.favIcon.setImageResource(DrawableResources.ic_is_favorite);
                        }
                        cartHelper.setFavorite(product.getId(), favoriteToggled);
                    }
                });
            }

            // With several variations the measurement text is hidden, since the spinner entries
            // already show it; with one it is shown in the row.
            if (variations.size() > 1) {

                bindVariation(holder, variations.get(0), false);

            } else {

                bindVariation(holder, variations.get(0), true);

            }


        } else if (viewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            // An indeterminate bar spins with no progress value, for a row whose data is still
            // loading.
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }


    public void clearPending() {
        pending = false;
    }

    /**
     * Caches the child views of the product row layout; the ids must exist in itemLayoutRes or the
     * matching fields stay null.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView productName, price, discountPercent, originalPrice, measurement, status;
        public ImageView thumb, indicator;
        public ImageButton addQtyButton, minusQtyButton;
        public TextView qtyText;
        public LinearLayout qtyLayout;
        public ImageView favIcon;
        public RelativeLayout discountLayout, mainLayout;
        public AppCompatSpinner spinner;

        public ProductViewHolder(View view) {
            super(view);
            productName = view.findViewById(ViewIds.productName);
            price = view.findViewById(ViewIds.txtprice);
            discountPercent = view.findViewById(ViewIds.showDiscount);

            originalPrice = view.findViewById(ViewIds.txtoriginalprice);
            measurement = view.findViewById(ViewIds.txtmeasurement);
            status = view.findViewById(ViewIds.txtstatus);
            thumb = view.findViewById(ViewIds.imgThumb);
            indicator = view.findViewById(ViewIds.imgIndicator);
            addQtyButton = view.findViewById(ViewIds.btnaddqty);
            minusQtyButton = view.findViewById(ViewIds.btnminusqty);
            qtyText = view.findViewById(ViewIds.txtqty);
            qtyLayout = view.findViewById(ViewIds.qtyLyt);
            favIcon = view.findViewById(ViewIds.imgFav);
            mainLayout = view.findViewById(ViewIds.lytmain);
            spinner = view.findViewById(ViewIds.spinner);
            discountLayout = view.findViewById(ViewIds.lytDiscount);
        }
    }

    /**
     * Holds the spinner of the loading row layout.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(ViewIds.itemProgressbar);
        }
    }

    /**
     * Spinner adapter that lists a product's variations and rebinds its row when one is picked.
     */
    public class VariationAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;
        public ArrayList<PriceVariation> variations;
        public ProductViewHolder holder;
        public Product product;

        public VariationAdapter(Context context, ArrayList<PriceVariation> variations, ProductViewHolder holder, Product product) {
            this.context = context;
            this.variations = variations;
            this.holder = holder;
            this.product = product;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return variations.size();
        }

        /**
         * Returns no item; the selection listener reads the variation from the list by position
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a new view for every call, without reusing the passed view. Each entry reads
         * measurement, a space, then the unit name, for example "500 g".
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            view = inflater.inflate(LayoutResources.lyt_spinner_item, null);
            TextView measurementText = view.findViewById(ViewIds.txtmeasurement);
            PriceVariation variation = variations.get(position);
            measurementText.setText(variation.getMeasurement() + " " + variation.getMeasurement_unit_name());
            // Sold-out variations are listed in red so they stand out in the dropdown.
            if (variation.getServe_for().equalsIgnoreCase(AppConstants.SOLD_OUT)) {
                measurementText.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                measurementText.setTextColor(context.getResources().getColor(R.color.black));
            }
            // Set again on every getView call; each call installs the same behaviour for this
            // row's spinner.
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int variationPosition, long id) {
                    PriceVariation variation = variations.get(variationPosition);
                    try {
                        // Resets the shared taxPercent for this row's product, since another row
                        // may have changed it since this row was bound.
                        taxPercent = Double.parseDouble(product.getTax_percentage()) > 0 ? product.getTax_percentage() : "0";
                    } catch (Exception ignored) {
                        taxPercent = "0";
                    }
                    bindVariation(holder, variation,false);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            return view;
        }
    }

    /**
     * Fills the measurement, status, price and quantity views for one variation and wires the plus
     * and minus buttons to it. Uses the shared taxPercent, which the caller must set for the
     * variation's product.
     */
    public void bindVariation(final ProductViewHolder holder, final PriceVariation variation, boolean onlyVariation) {
        if (!onlyVariation) {
            holder.measurement.setVisibility(View.GONE);
        } else {
            holder.measurement.setVisibility(View.VISIBLE);
            // Unlike the spinner entries, value and unit are joined with no space, for example
            // "1kg".
            holder.measurement.setText(variation.getMeasurement() + variation.getMeasurement_unit_name());
        }

        if (session.isUserLoggedIn()) {
            if (AppConstants.cartQuantities.containsKey(variation.getId())) {
                // The map value is only written here on API level N and above. The loggedIn block
                // later in this method sets qtyText again in every case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    holder.qtyText.setText(AppConstants.cartQuantities.get(variation.getId()) + "");
                }

            }
        } else {
            // For a guest, a quantity stored in the session under the variation id wins over the
            // server cart count.
            if (session.getData(variation.getId()) != null) {
                holder.qtyText.setText(session.getData(variation.getId()));
            } else {
                holder.qtyText.setText(variation.getCart_count());
            }
        }

        holder.status.setText(variation.getServe_for());

        // No discount when the discounted price is "0" or empty. INVISIBLE keeps the discount
        // badge's space so rows stay aligned.
        if (variation.getDiscounted_price().equals("0") || variation.getDiscounted_price().equals("")) {
            holder.discountLayout.setVisibility(View.INVISIBLE);
            // Price with tax is price + price × tax / 100, printed as a float. For example, price
            // "100" with tax "5" gives 105.0. A price that does not parse throws
            // NumberFormatException.
            holder.price.setText(context.getResources().getString(StringResources.mrp)  + session.getData(AppConstants.currencyKey) + ((Float.parseFloat(variation.getPrice()) + Float.parseFloat(variation.getPrice()) * Float.parseFloat(taxPercent) / 100)  ));
        } else {
            // The full price with tax is struck through, and the discounted price with tax is
            // shown as the offer price. For example, 200 and 150 at 10% give 220.0 struck through
            // and 165.0.
            strikeText = new SpannableString(context.getResources().getString(StringResources.mrp) + session.getData(AppConstants.currencyKey) +    ((Float.parseFloat(variation.getPrice()) + Float.parseFloat(variation.getPrice()) * Float.parseFloat(taxPercent) / 100)   ));
            strikeText.setSpan(new StrikethroughSpan(), 0, strikeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.originalPrice.setText(strikeText);
            holder.price.setText(context.getResources().getString(StringResources.offer_price) + session.getData(AppConstants.currencyKey) +  ((Float.parseFloat(variation.getDiscounted_price()) + Float.parseFloat(variation.getDiscounted_price()) * Float.parseFloat(taxPercent) / 100)  ));
            holder.discountLayout.setVisibility(View.VISIBLE);
            // Strips brackets from the percent text, so "(25%)" shows as "25%".
            holder.discountPercent.setText(variation.getDiscountpercent().replace("(", "").replace(")", ""));
        }

        // A sold-out variation shows the status in red and hides the quantity stepper, so no
        // quantity can be added for it.
        if (variation.getServe_for().equalsIgnoreCase(AppConstants.SOLD_OUT)) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setTextColor(Color.RED);
            holder.qtyLayout.setVisibility(View.GONE);
        } else {
            holder.status.setVisibility(View.GONE);
            holder.qtyLayout.setVisibility(View.VISIBLE);
        }

        // Sets the final quantity text for this variation. A logged-in user sees the local map
        // value if present, otherwise the server cart count.
        if (loggedIn) {
            if (AppConstants.cartQuantities.containsKey(variation.getId())) {
                holder.qtyText.setText("" + AppConstants.cartQuantities.get(variation.getId()));
            } else {
                holder.qtyText.setText(variation.getCart_count());
            }
            holder.addQtyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current quantity is read back from the text view, so that text must
                    // always hold an integer.
                    int quantity = Integer.parseInt(holder.qtyText.getText().toString());

                    // Stock is parsed as a float, so a stock of "3.5" allows up to 4. For example,
                    // quantity 3 with stock "3" shows the stock message.
                    if (quantity < (Float.parseFloat(variation.getStock()))) {
                        // The per-item maximum comes from the session. With a max of "10",
                        // quantity 9 goes to 10 and quantity 10 shows the limit message.
                        if (quantity < Integer.parseInt(session.getData(AppConstants.maxQtyKey))) {
                            quantity++;

                            holder.qtyText.setText("" + quantity);
                            if (AppConstants.cartQuantities.containsKey(variation.getId())) {
                                AppConstants.cartQuantities.put(variation.getId(), "" + quantity);
                            } else {
                                AppConstants.cartQuantities.put(variation.getId(), "" + quantity);
                            }
                            // Each change is stored as a string under the variation id and the
                            // whole map is saved at once.
                            AppUtils.saveCart(session, activity, AppConstants.cartQuantities);
                        } else {
                            Toast.makeText(activity, activity.getString(StringResources.limit_alert), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(activity, activity.getString(StringResources.stock_limit), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.minusQtyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int quantity = Integer.parseInt(holder.qtyText.getText().toString());
                    // Quantity never drops below 0. Going from 1 to 0 still writes "0" to the map
                    // and saves, rather than removing the entry.
                    if (quantity > 0) {
                        if (quantity != 0) {
                            quantity--;
                            holder.qtyText.setText("" + quantity);
                        }
                        if (AppConstants.cartQuantities.containsKey(variation.getId())) {
                            AppConstants.cartQuantities.put(variation.getId(), "" + quantity);
                        } else {
                            AppConstants.cartQuantities.put(variation.getId(), "" + quantity);
                        }
                        AppUtils.saveCart(session, activity, AppConstants.cartQuantities);
                    }
                }
            });
        } else {
            // A guest's quantity always comes from CartManager, overriding the session or server
            // value set earlier in this method.
            holder.qtyText.setText(cartHelper.getQuantity(variation.getId(), variation.getProduct_id()));
            holder.addQtyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int quantity = Integer.parseInt(holder.qtyText.getText().toString());

                    if (quantity < (Float.parseFloat(variation.getStock()))) {
                        if (quantity < Integer.parseInt(session.getData(AppConstants.maxQtyKey))) {

                            quantity++;
                            holder.qtyText.setText("" + quantity);

                            // The new quantity is stored locally, then CartManager is refreshed
                            // and the options menu is rebuilt so its views show the new cart
                            // state.
                            cartHelper.setQuantity(variation.getId(), variation.getProduct_id(), "" + quantity);
                            cartHelper.refresh(activity);
                            activity.invalidateOptionsMenu();
                        } else {
                            Toast.makeText(activity, activity.getString(StringResources.limit_alert), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(activity, activity.getString(StringResources.stock_limit), Toast.LENGTH_SHORT).show();

                    }
                }
            });

            holder.minusQtyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int quantity = Integer.parseInt(holder.qtyText.getText().toString());
                    // Same floor of 0 as for a logged-in user. A quantity of 0 is still passed to
                    // CartManager.setQuantity.
                    if (quantity > 0) {
                        if (quantity != 0) {
                            quantity--;
                            holder.qtyText.setText("" + quantity);
                        }
                        cartHelper.setQuantity(variation.getId(), variation.getProduct_id(), "" + quantity);
                        cartHelper.refresh(activity);
                        activity.invalidateOptionsMenu();
                    }
                }
            });
        }


    }
}
