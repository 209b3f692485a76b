/*
 * Shows the user's saved addresses as cards, tracks which one is chosen, and handles editing and
 * deleting them. The chosen card is the one whose id equals AppConstants.selectedAddressId.
 * Binding that row writes its full text, pincode and city into shared static fields:
 * AddressListFragment.selectedAddress, AppConstants.selectedPincode and AppConstants.selectedCity.
 * A tap on a card changes selectedAddressId and calls notifyDataSetChanged, so every row is
 * rebound and both the styling and the shared fields follow the new choice. Delete goes through a
 * confirmation dialog, and edit adds an AddressFragment to the shop activity's container.
 */
package app.cart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.AddressFragment;
import app.orders.AddressListFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.R;
import app.res.dimen.Dimen;
import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;

import java.util.ArrayList;

import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Address;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public Activity activity;
    public ArrayList<Address> addresses;
    /**
     * Holds the id of the row being bound. Each bind overwrites it, so after a full pass it holds
     * the id of the last bound row, and this class never reads the "0" start value.
     */
    public String selectedAddressId = "0";

    public AddressAdapter(Context context, Activity activity, ArrayList<Address> addresses) {
        this.context = context;
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the activity and passes attachToRoot false, because RecyclerView
        // attaches the item view itself.
        View view = LayoutInflater.from(activity).inflate(LayoutResources.lyt_address_list, parent, false);

        return new AddressViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        Address address = addresses.get(position);

        selectedAddressId = address.getId();
        // Turns off recycling for this holder. Together with getItemViewType returning the
        // position, this keeps a view from being handed to a different position, so styling set
        // here stays with its own address.
        addressViewHolder.setIsRecyclable(false);

        // The selected row gets the primary colour, the check icon and the selected shadow, and
        // publishes its address. Every other row gets the grey, unchecked look, which also removes
        // the highlight from a card once the selection moves away from it.
        if(AppConstants.selectedAddressId.equals(selectedAddressId)){
            // Uses the same format as the card text below: address, landmark, city, area, state
            // and country joined with ", ", then the pincode label string and the pincode.
            AddressListFragment.selectedAddress = address.getAddress() + ", " + address.getLandmark() + ", " + address.getCity_name() + ", " + address.getArea_name() + ", " + address.getState() + ", " + address.getCountry() + ", " + activity.getString(StringResources.pincode_) + address.getPincode();
            AppConstants.selectedPincode = address.getPincode();
            AppConstants.selectedCity = address.getCity_name();
            addressViewHolder.nameView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryShop));
            addressViewHolder.typeView.setBackground(activity.getResources().getDrawable(DrawableResources.right_btn_bg));
            addressViewHolder.defaultView.setBackground(activity.getResources().getDrawable(DrawableResources.right_btn_bg));
            addressViewHolder.selectView.setImageResource(DrawableResources.ic_check_circle);
            addressViewHolder.mainLayout.setBackgroundResource(DrawableResources.selected_shadow);
        }else {
            addressViewHolder.nameView.setTextColor(ContextCompat.getColor(activity, R.color.gray));
            addressViewHolder.typeView.setBackground(activity.getResources().getDrawable(DrawableResources.left_btn_bg));
            addressViewHolder.defaultView.setBackground(activity.getResources().getDrawable(DrawableResources.left_btn_bg));
            addressViewHolder.selectView.setImageResource(DrawableResources.ic_uncheck_circle);
            addressViewHolder.mainLayout.setBackgroundResource(DrawableResources.address_card_shadow);
        }

        addressViewHolder.addressView.setText(address.getAddress() + ", " + address.getLandmark() + ", " + address.getCity_name() + ", " + address.getArea_name() + ", " + address.getState() + ", " + address.getCountry() + ", " + activity.getString(StringResources.pincode_) + address.getPincode());
        // Runs only for the selected row, so selectedPincode and selectedCity hold the values of
        // the selected address.
        if (AppConstants.selectedAddressId.equals(selectedAddressId)) {
            AppConstants.selectedPincode = address.getPincode();
            AppConstants.selectedCity = address.getCity_name();
        }

        // Only "1" marks the default address. Any other value leaves the label with whatever
        // visibility the layout gave it.
        if (address.getIs_default().equals("1")) {
            addressViewHolder.defaultView.setVisibility(View.VISIBLE);
        }

        // Sets 15dp padding on every side after the background change above, since a background
        // drawable can carry its own padding.
        addressViewHolder.mainLayout.setPadding((int) activity.getResources().getDimension(Dimen.dimen_15dp), (int) activity.getResources().getDimension(Dimen.dimen_15dp), (int) activity.getResources().getDimension(Dimen.dimen_15dp), (int) activity.getResources().getDimension(Dimen.dimen_15dp));

        addressViewHolder.nameView.setText(address.getName());
        // An empty type leaves typeView with its layout text.
        if (!address.getType().equalsIgnoreCase("")) {
            addressViewHolder.typeView.setText(address.getType());
        }
        addressViewHolder.mobileView.setText(address.getMobile());

        // Each bind creates a listener that holds this adapter and the row's Address object, so
        // delete acts on that object rather than on a position.
        addressViewHolder.deleteView.setOnClickListener(new DeleteClickListener(this, address));
        // Selecting an address stores its location and, when enabled, its delivery charges
        addressViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.selectedAddressId = address.getId();
                new Session(activity).setData(AppConstants.LONGITUDE, address.getLongitude());
                new Session(activity).setData(AppConstants.LATITUDE, address.getLatitude());
                // Delivery amounts are copied from the address only when the area-wise flag in the
                // session is "1". Each amount goes through Double.parseDouble, which throws on a
                // non-numeric string.
                if (new Session(context).getData(AppConstants.AREA_WISE_DELIVERY_CHARGE).equals("1")) {
                    AppConstants.minimumAmountForFreeDelivery = Double.parseDouble(address.getMinimum_free_delivery_order_amount());
                    AppConstants.deliveryCharge = Double.parseDouble(address.getDelivery_charges());
                }
                // Rebinds every row, so the old selection loses its highlight and the new one
                // publishes its text, pincode and city.
                notifyDataSetChanged();
            }
        });
        addressViewHolder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the tap does nothing.
                if (AppUtils.isConnected(activity)) {
                    Fragment fragment = new AddressFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", address);
                    bundle.putString("for", "update");
                    // This is the position captured when the row was bound.
                    bundle.putInt("position", position);
                    fragment.setArguments(bundle);
                    MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when an address above it is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a ViewHolder created for one position is never
        // bound to another.
        return position;
    }


    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, addressView, typeView, mobileView, defaultView;
        public ImageView editView, selectView, deleteView;
        public LinearLayout mainLayout;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);

            mainLayout = itemView.findViewById(ViewIds.lytMain);
            nameView = itemView.findViewById(ViewIds.tvName);
            addressView = itemView.findViewById(ViewIds.tvAddress);
            typeView = itemView.findViewById(ViewIds.tvAddressType);
            mobileView = itemView.findViewById(ViewIds.tvMobile);
            defaultView = itemView.findViewById(ViewIds.tvDefaultAddress);
            editView = itemView.findViewById(ViewIds.imgEdit);
            selectView = itemView.findViewById(ViewIds.imgSelect);
            deleteView = itemView.findViewById(ViewIds.imgDelete);
        }
    }

    // Asks for confirmation before removing an address
    class DeleteClickListener implements View.OnClickListener {
        AddressAdapter adapter;
        Address address;

        public DeleteClickListener(AddressAdapter adapter, Address address) {
            this.adapter = adapter;
            this.address = address;
        }

        @Override
        public void onClick(View v) {

            AlertDialog.Builder alert = new AlertDialog.Builder(adapter.activity);
            alert.setTitle(adapter.activity.getResources().getString(StringResources.delete_address));
            alert.setIcon(android.R.drawable.ic_delete);
            alert.setMessage(adapter.activity.getResources().getString(StringResources.delete_address_msg));
            // Not cancelable, so the dialog closes only through Remove or Cancel.
            alert.setCancelable(false);
            alert.setPositiveButton(adapter.activity.getResources().getString(StringResources.remove), new DeleteListenerClass(this));
            alert.setNegativeButton(adapter.activity.getResources().getString(StringResources.cancel), new CancelListenerClass(this));
            AlertDialog dialog = alert.create();
            dialog.show();

        }


        private class DeleteListenerClass implements DialogInterface.OnClickListener {
            DeleteClickListener deleteListener;

            public DeleteListenerClass(DeleteClickListener deleteListener) {

                this.deleteListener = deleteListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The address leaves the list only with a connection. The list is updated and
                // redrawn before AppUtils.removeAddress is called.
                if (AppUtils.isConnected(deleteListener.adapter.activity)) {
                    // remove(Object) drops the first element equal to this address, not the
                    // element at a position.
                    deleteListener.adapter.addresses.remove(deleteListener.address);
                    deleteListener.adapter.notifyDataSetChanged();
                    AppUtils.removeAddress(deleteListener.adapter.activity, deleteListener.address.getId());
                }
                // Runs whether or not the delete went through. Example: with one address and a
                // connection, the delete brings the size to 0, so the selected text is cleared and
                // the empty-state text is shown. Offline, the entry stays, the size is still 1 and
                // the text is hidden.
                if (deleteListener.adapter.addresses.size() == 0) {
                    AddressListFragment.selectedAddress = "";
                    AddressListFragment.alertText.setVisibility(View.VISIBLE);
                }else {
                    AddressListFragment.alertText.setVisibility(View.GONE);
                }
            }
        }

        private class CancelListenerClass implements DialogInterface.OnClickListener {
            DeleteClickListener deleteListener;

            public CancelListenerClass(DeleteClickListener deleteListener) {

                this.deleteListener = deleteListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only dismisses the dialog; the list is left as it was.
                dialog.cancel();
            }
        }

    }
}
