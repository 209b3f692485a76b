/*
 * Lets the user create or edit one delivery address and send it to the shop server. onCreateView
 * fills the form from the passed Address or from the session, draws the map, then calls
 * loadCities; the city reply picks a city and calls loadAreas, and picking another city in the
 * spinner reloads the areas. save checks the fields, posts them, and on success patches
 * AddressListFragment's static list and adapter before popping the back stack. The static
 * coordinates, location text and map callback are shared by every instance of this form and by the
 * map picker, so they hold the values of the form opened last.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.cart.AddressAdapter;
import app.util.AppConstants;
import app.util.AppUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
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

/**
 * The form that adds ("for" "add") or changes ("for" "update", "model" the Address, "position"
 * its row) a delivery address: name, phones, address, landmark, city and area (the areas of the
 * shop's delivery zone, each with its delivery charge), pincode, state, country, type and
 * default flag, and the point on the map, which MapLocationFragment picks and writes back to the
 * statics here. On save the address list is updated and the form closes.
 */
public class AddressFragment extends Fragment {
    /**
     * Start as the session's saved location, are replaced by an edited address's coordinates, and
     * are sent as they stand when saving.
     */
    public static double latitude, longitude;
    public static TextView locationText;
    public static SupportMapFragment mapFragment;
    public static OnMapReadyCallback mapReadyCallback;

    public View rootView;
    public Activity activity;
    public Session session;
    public Address address;
    public String mode;
    /**
     * Only used in update mode; getInt gives 0 when the "position" argument is absent.
     */
    public int position;
    public EditText nameEdit, mobileEdit, alternateMobileEdit, addressEdit, landmarkEdit, pincodeEdit, stateEdit, countryEdit;
    public Spinner citySpinner, areaSpinner;
    public RadioButton homeRadio, officeRadio, otherRadio;
    public CheckBox defaultCheck;
    /**
     * Each list holds the JSON entries behind its spinner in the same order, so a spinner's
     * selected position indexes straight into it.
     */
    public ArrayList<JSONObject> cities = new ArrayList<>(), areas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_address_add_update, container, false);
        activity = getActivity();
        session = new Session(activity);
        setHasOptionsMenu(true);
        // Any "for" value other than "update", null included, makes save send the add call.
        mode = getArguments().getString("for");
        position = getArguments().getInt("position");
        // The instanceof test is false for a missing "model" as well, which leaves address null
        // and the form in new-address mode.
        if (getArguments().getSerializable("model") instanceof Address) {
            address = (Address) getArguments().getSerializable("model");
        }

        nameEdit = rootView.findViewById(ViewIds.edtName);
        mobileEdit = rootView.findViewById(ViewIds.edtMobile);
        alternateMobileEdit = rootView.findViewById(ViewIds.edtAlternateMobile);
        addressEdit = rootView.findViewById(ViewIds.edtAddress);
        landmarkEdit = rootView.findViewById(ViewIds.edtLanmark);
        pincodeEdit = rootView.findViewById(ViewIds.edtPinCode);
        stateEdit = rootView.findViewById(ViewIds.edtState);
        countryEdit = rootView.findViewById(ViewIds.edtCountry);
        citySpinner = rootView.findViewById(ViewIds.cityspinner);
        areaSpinner = rootView.findViewById(ViewIds.areaSpinner);
        homeRadio = rootView.findViewById(ViewIds.rdHome);
        officeRadio = rootView.findViewById(ViewIds.rdOffice);
        otherRadio = rootView.findViewById(ViewIds.rdOther);
        defaultCheck = rootView.findViewById(ViewIds.chIsDefault);
        locationText = rootView.findViewById(ViewIds.tvLocation);
        Button saveButton = rootView.findViewById(ViewIds.btnsubmit);

        // Missing or malformed session values become 0, so the map can open at 0,0.
        latitude = parse(session.getData(AppConstants.LATITUDE));
        longitude = parse(session.getData(AppConstants.LONGITUDE));
        if (address != null) {
            nameEdit.setText(address.getName());
            mobileEdit.setText(address.getMobile());
            alternateMobileEdit.setText(address.getAlternate_mobile());
            addressEdit.setText(address.getAddress());
            landmarkEdit.setText(address.getLandmark());
            pincodeEdit.setText(address.getPincode());
            stateEdit.setText(address.getState());
            countryEdit.setText(address.getCountry());
            // The type match ignores case; for example "home" checks Home, but a type that matches
            // none leaves all three unchecked, and save then sends "Other".
            homeRadio.setChecked("Home".equalsIgnoreCase(address.getType()));
            officeRadio.setChecked("Office".equalsIgnoreCase(address.getType()));
            otherRadio.setChecked("Other".equalsIgnoreCase(address.getType()));
            defaultCheck.setChecked("1".equals(address.getIs_default()));
            latitude = parse(address.getLatitude());
            longitude = parse(address.getLongitude());
        } else {
            // A new address starts with the signed-in user's name and mobile and with Home as its
            // type.
            nameEdit.setText(session.getData(AppConstants.NAME));
            mobileEdit.setText(session.getData(AppConstants.MOBILE));
            homeRadio.setChecked(true);
        }
        locationText.setText(AppUtils.getAddress(latitude, longitude, activity));

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.map);
        // The callback reads the static coordinates when it runs, not when it is made, so running
        // it again after they change moves the marker. clear removes the old marker before the new
        // one is drawn at zoom 15.
        mapReadyCallback = googleMap -> {
            googleMap.clear();
            LatLng point = new LatLng(latitude, longitude);
            googleMap.addMarker(new MarkerOptions().position(point).draggable(false));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
        };
        // getMapAsync is skipped when the layout has no map fragment.
        if (mapFragment != null) {
            mapFragment.getMapAsync(mapReadyCallback);
        }
        rootView.findViewById(ViewIds.tvUpdate).setOnClickListener(v -> {
            Fragment fragment = new MapLocationFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.FROM, "address");
            bundle.putDouble("latitude", latitude);
            bundle.putDouble("longitude", longitude);
            fragment.setArguments(bundle);
            // The picker is added on top, not swapped in, and goes on the back stack, so going
            // back returns to this form with its typed fields intact.
            MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
        });

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                // Loading areas again drops the area list for the old city.
                loadAreas(cities.get(index).optString(AppConstants.ID));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        saveButton.setOnClickListener(v -> save());
        loadCities();
        return rootView;
    }

    /**
     * Turns text into a coordinate: null or "" gives 0, "12.5" gives 12.5, and "abc" gives 0
     * instead of throwing.
     */
    public static double parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Fills spinner with the "name" of each entry of array (kept in into), choosing the entry named selected. */
    public void fillSpinner(Spinner spinner, JSONArray array, ArrayList<JSONObject> into, String selected) throws JSONException {
        // into is cleared first so it stays parallel to the spinner's names even when the same
        // spinner is filled again.
        into.clear();
        ArrayList<String> names = new ArrayList<>();
        int chosen = 0;
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            into.add(entry);
            names.add(entry.getString(AppConstants.NAME));
            // chosen stays 0 when no name matches, so the first entry is picked. With duplicate
            // names the last match wins, because the loop keeps overwriting chosen.
            if (entry.getString(AppConstants.NAME).equals(selected)) {
                chosen = i;
            }
        }
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setSelection(chosen);
    }

    public void loadCities() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_CITIES, AppConstants.GET_VAL);
        AppUtils.sendRequest((success, response) -> {
            // Replies that come back after the fragment left its activity are dropped, so the
            // spinners of a closed form are not touched.
            if (!success || !isAdded()) {
                return;
            }
            try {
                fillSpinner(citySpinner, new JSONObject(response).getJSONArray(AppConstants.DATA), cities,
                        address == null ? "" : address.getCity_name());
                // The selected position here is the one fillSpinner just set, so an edited
                // address's areas load for its own city.
                if (!cities.isEmpty()) {
                    loadAreas(cities.get(citySpinner.getSelectedItemPosition()).getString(AppConstants.ID));
                }
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.GET_ADDRESS_URL, params, false);
    }

    public void loadAreas(String cityId) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_AREAS, AppConstants.GET_VAL);
        params.put(AppConstants.CITY_ID, cityId);
        AppUtils.sendRequest((success, response) -> {
            if (!success || !isAdded()) {
                return;
            }
            try {
                // The area is preselected by name, like the city. A new address passes "", so it
                // gets the first area.
                fillSpinner(areaSpinner, new JSONObject(response).getJSONArray(AppConstants.DATA), areas,
                        address == null ? "" : address.getArea_name());
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.GET_ADDRESS_URL, params, false);
    }

    public void save() {
        // The || chain stops at the first empty field, so only that field is marked with an error
        // on each tap.
        if (isEmptyField(nameEdit) || isEmptyField(mobileEdit) || isEmptyField(addressEdit) || isEmptyField(pincodeEdit)
                || isEmptyField(stateEdit) || isEmptyField(countryEdit)) {
            return;
        }
        // Both lists must be non-empty because the params read the selected city and area entries
        // by position.
        if (cities.isEmpty() || areas.isEmpty()) {
            Toast.makeText(activity, StringResources.address_required, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The call name is the key and GET_VAL its value, the same pattern as the city and area
        // requests.
        params.put("update".equals(mode) ? AppConstants.UPDATE_ADDRESS : AppConstants.ADD_ADDRESS, AppConstants.GET_VAL);
        if (address != null) {
            // The id is sent whenever an address was passed in, so the server knows which row to
            // update.
            params.put(AppConstants.ID, address.getId());
        }
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.NAME, nameEdit.getText().toString().trim());
        params.put(AppConstants.MOBILE, mobileEdit.getText().toString().trim());
        params.put(AppConstants.ALTERNATE_MOBILE, alternateMobileEdit.getText().toString().trim());
        params.put(AppConstants.ADDRESS, addressEdit.getText().toString().trim());
        params.put(AppConstants.LANDMARK, landmarkEdit.getText().toString().trim());
        params.put(AppConstants.CITY_ID, cities.get(citySpinner.getSelectedItemPosition()).optString(AppConstants.ID));
        params.put(AppConstants.AREA_ID, areas.get(areaSpinner.getSelectedItemPosition()).optString(AppConstants.ID));
        params.put(AppConstants.PINCODE, pincodeEdit.getText().toString().trim());
        params.put(AppConstants.STATE, stateEdit.getText().toString().trim());
        params.put(AppConstants.COUNTRY, countryEdit.getText().toString().trim());
        // Home wins if checked, then Office; anything else, even no choice at all, is sent as
        // "Other".
        params.put(AppConstants.TYPE, homeRadio.isChecked() ? "Home" : officeRadio.isChecked() ? "Office" : "Other");
        params.put(AppConstants.IS_DEFAULT, defaultCheck.isChecked() ? "1" : "0");
        params.put(AppConstants.LATITUDE, String.valueOf(latitude));
        params.put(AppConstants.LONGITUDE, String.valueOf(longitude));
        AppUtils.sendRequest((success, response) -> {
            if (!success) {
                // On a failed request the response text itself is shown as the message.
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                Toast.makeText(activity, object.getString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                // The server's message is shown either way. An error keeps the form open so the
                // user can fix it and save again.
                if (object.getBoolean(AppConstants.ERROR)) {
                    return;
                }
                Address saved = new Gson().fromJson(object.getJSONObject(AppConstants.DATA).toString(), Address.class);
                // The list is static and can be null when the address list screen was never built;
                // then only the form closes.
                if (AddressListFragment.addresses != null) {
                    // the server keeps one default: a new default clears the others' flag
                    if ("1".equals(saved.getIs_default())) {
                        for (Address other : AddressListFragment.addresses) {
                            other.is_default = "0";
                        }
                    }
                    // The bounds check makes an update with a stale position append the saved
                    // address instead of throwing.
                    if ("update".equals(mode) && position < AddressListFragment.addresses.size()) {
                        AddressListFragment.addresses.set(position, saved);
                    } else {
                        AddressListFragment.addresses.add(saved);
                    }
                    // the list had no address yet, so it has no adapter to show the new one
                    if (AddressListFragment.recyclerView.getAdapter() == null) {
                        AddressListFragment.adapter = new AddressAdapter(activity, activity, AddressListFragment.addresses);
                        AddressListFragment.recyclerView.setAdapter(AddressListFragment.adapter);
                    }
                    // Redraws every row, since clearing the default flags can change rows other
                    // than the saved one.
                    AddressListFragment.recyclerView.getAdapter().notifyDataSetChanged();
                    AddressListFragment.recyclerView.setVisibility(View.VISIBLE);
                    AddressListFragment.alertText.setVisibility(View.GONE);
                }
                // Closes the form on every successful reply, whether or not the list was patched.
                MainActivityShop.fragmentManager.popBackStack();
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.GET_ADDRESS_URL, params, true);
    }

    /** Marks an empty field as required; true when it is empty. */
    public boolean isEmptyField(EditText editText) {
        // Text made only of spaces counts as empty.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(getString(StringResources.enter));
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the cart, sort and search actions while this form is showing.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in onResume so it comes back after returning from the map picker.
        AppConstants.TOOLBAR_TITLE = getString("update".equals(mode) ? StringResources.update : StringResources.add_new_address);
        activity.invalidateOptionsMenu();
    }
}
