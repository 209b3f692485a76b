/*
 * Shows the signed-in user's saved delivery addresses and, when opened from the order flow, lets
 * the user confirm one and continue to checkout. onCreateView binds the views and calls
 * loadAddresses. loadAddresses posts a request and, in its callback, turns each returned record
 * into an Address with Gson, shows the list through an AddressAdapter, and records the default
 * address's coordinates and id. Delivery charges for the default address come either from the
 * address itself or from fetchDeliveryCharges, depending on a session flag. The address list,
 * adapter, alert view and selected address are static, so they are shared across instances rather
 * than owned by one fragment.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.cart.AddressAdapter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ResponseCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Address;

public class AddressListFragment extends Fragment {

    public View rootView;
    /**
     * Static fields outlive the fragment's views and are reassigned on each onCreateView or load,
     * so a later instance overwrites the values an earlier one set.
     */
    public static Activity activity;
    public static RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public NestedScrollView scrollView;
    public static ArrayList<Address> addresses;
    public static AddressAdapter adapter;
    public Session session;
    /**
     * Filled from the response's TOTAL value and mirrored into the session as a string.
     */
    public int totalCount = 0;
    public int page = 0;
    public static TextView alertText;
    public TextView confirmOrderText,currentText,subTotalText,itemsCountText;
    /**
     * Starts empty, and the confirm action refuses to continue while it is still empty.
     */
    public static String selectedAddress="";
    public FloatingActionButton addAddressButton;
    public LinearLayout processLayout,locationLayout;
    public RelativeLayout confirmLayout;
    public TextView updateText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_address_list, container, false);
        activity = getActivity();
        session = new Session(activity);

        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        refreshLayout = rootView.findViewById(ViewIds.swipeLayout);
        scrollView=rootView.findViewById(ViewIds.nestedScrollView);
        confirmOrderText=rootView.findViewById(ViewIds.tvConfirmOrder);
        alertText = rootView.findViewById(ViewIds.tvAlert);
        locationLayout=rootView.findViewById(ViewIds.lytCLocation);
        addAddressButton=rootView.findViewById(ViewIds.fabAddAddress);
        processLayout=rootView.findViewById(ViewIds.processLyt);
        updateText=rootView.findViewById(ViewIds.tvUpdate);
        currentText=rootView.findViewById(ViewIds.tvCurrent);
        subTotalText=rootView.findViewById(ViewIds.tvSubTotal);
        itemsCountText=rootView.findViewById(ViewIds.txttotalitems);
        confirmLayout=rootView.findViewById(ViewIds.confirmLyt);
        // Reads whatever layout manager the layout gave the list; loadAddresses later installs a
        // new LinearLayoutManager on the same list.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A change duration of zero makes item updates redraw at once instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);

        // Without a connection nothing is requested, and the list stays empty until a
        // pull-to-refresh calls loadAddresses.
        if (AppUtils.isConnected(activity)) {
            page = 0;
            loadAddresses();
        }

        // The fragment must be given arguments holding a FROM string. The value "process", in any
        // letter case, turns on the checkout strip.
        if(getArguments().getString(AppConstants.FROM).equalsIgnoreCase("process")){
            processLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.VISIBLE);
            // Puts the session's currency string directly in front of the formatted "total"
            // argument, with no space between them.
            subTotalText.setText(session.getData(AppConstants.CURRENCY)+ AppConstants.amountFormat.format(getArguments().getDouble("total")));
            itemsCountText.setText(AppConstants.CART_COUNT+" Items");
            confirmOrderText.setOnClickListener(v -> {
                    // The chosen address string goes to CheckoutFragment under the key "address".
                    if(!selectedAddress.isEmpty()) {
                        Fragment fragment = new CheckoutFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("address", selectedAddress);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = MainActivityShop.fragmentManager.beginTransaction();
                        // Uses add rather than replace and keeps the step on the back stack, so
                        // pressing back returns to this list.
                        fragmentTransaction.add(ViewIds.container, fragment).addToBackStack(null).commit();
                    }
                    else {
                        Toast.makeText(activity, StringResources.select_delivery_address,Toast.LENGTH_SHORT).show();
                    }
            });
        }else{
            processLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
        }
        setHasOptionsMenu(true);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));
        // Clears the list and drops the adapter before reloading from the first page.
        refreshLayout.setOnRefreshListener(() -> {
            if (addresses != null) {
                addresses.clear();
            }
            adapter = null;
            page = 0;
            loadAddresses();
            // Runs right after the request is sent, so the spinner hides before the response
            // arrives.
            refreshLayout.setRefreshing(false);
        });

        addAddressButton.setOnClickListener(v -> {
            openAddAddress();
        });

        return rootView;
    }

    /**
     * Opens AddressFragment in "add" mode with an empty model and position 0, stacked over this
     * list with a back-stack entry.
     */
    public void openAddAddress() {
        Fragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", "");
        bundle.putString("for","add");
        bundle.putInt("position",0);

        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = MainActivityShop.fragmentManager.beginTransaction();
        fragmentTransaction.add(ViewIds.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the cart, sort, search and exit items, so only other menu entries stay visible on
        // this screen.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
        menu.findItem(ViewIds.toolbar_exit_shop).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared toolbar title, then invalidateOptionsMenu makes the menu be prepared
        // again, which reapplies the hidden items.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.addresses);
        activity.invalidateOptionsMenu();
        hideKeyboard();
    }

    public void hideKeyboard() {
        // Any failure while closing the soft keyboard is swallowed, because hiding it is only
        // cosmetic.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    public void loadAddresses() {

        // Each load starts a fresh list and replaces the static reference; the adapter is only
        // built after all items are parsed.
        addresses = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        Map<String, String> params = new HashMap<>();
        // The request carries the address-list action flag and the user id stored in the session.
        params.put(AppConstants.GET_ADDRESSES, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));

        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    try {
                        // Cleared before parsing, so if no returned address is marked default the
                        // id stays empty.
                        AppConstants.selectedAddressId="";
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean(AppConstants.ERROR)) {
                            totalCount = Integer.parseInt(jsonObject.getString(AppConstants.TOTAL));
                            getSession(AddressListFragment.this).setData(AppConstants.TOTAL, String.valueOf(totalCount));
                            // The response is parsed a second time here to get the data array.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray(AppConstants.DATA_ARRAY);
                            Gson jsonConverter=new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj == null) {
                                    break;
                                }
                                    Address address = jsonConverter.fromJson(obj.toString(), Address.class);
                                // An address with is_default "1" sets the session coordinates and
                                // the selected id. If several are marked, the last one in the
                                // array wins.
                                if(address.getIs_default().equals("1")){
                                    getSession(AddressListFragment.this).setData(AppConstants.LONGITUDE, address.getLongitude());
                                    getSession(AddressListFragment.this).setData(AppConstants.LATITUDE, address.getLatitude());
                                    AppConstants.selectedAddressId=address.getId();
                                    // When the session flag is "1", the free-delivery threshold
                                    // and the delivery charge are read from the address itself.
                                    // Otherwise the shop-wide settings are requested instead.
                                    if(getSession(AddressListFragment.this).getData(AppConstants.DELIVERY_BY_ADDRESS).equals("1")){// charges come with the address
                                        AppConstants.minimumAmountForFreeDelivery= Double.parseDouble(address.getMinimum_free_delivery_order_amount());
                                        AppConstants.deliveryCharge=Double.parseDouble(address.getDelivery_charges());
                                    }
                                    else{// charges come from the shop settings
                                        // Asynchronous: the global charges are updated only when
                                        // the settings response arrives, which can be after this
                                        // list is shown.
                                        fetchDeliveryCharges(activity);
                                    }
                                }
                                    // Every address is added whether or not it is the default.
                                    addresses.add(address);
                            }
                            adapter = new AddressAdapter(getContext(),activity,addresses);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            alertText.setVisibility(View.GONE);
                        } else {
                            // A response whose error flag is true hides the list and shows the
                            // alert text instead.
                            recyclerView.setVisibility(View.GONE);
                            alertText.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        }, activity, AppConstants.GET_ADDRESS_URL, params, true);
    }

    /**
     * Requests the shop settings and, on a response without error, overwrites the global
     * free-delivery threshold and delivery charge with values parsed from the data object. Failed
     * requests and malformed JSON leave both values as they were.
     */
    public static void fetchDeliveryCharges(Activity activity) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.SETTINGS, AppConstants.GET_VAL);
        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean(AppConstants.ERROR)) {
                            JSONObject object = jsonObject.getJSONObject(AppConstants.DATA);
                            AppConstants.minimumAmountForFreeDelivery=Double.parseDouble(object.getString(AppConstants.MIN_AMOUNT));
                            AppConstants.deliveryCharge=Double.parseDouble(object.getString(AppConstants.DELIVERY_CHARGE));
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        }, activity, AppConstants.SETTING_URL, params, false);
    }

    /**
     * Gives static and callback code the session of a given fragment instance.
     */
    public static Session getSession(AddressListFragment addressListFragment) {
        return addressListFragment.session;
    }
}
