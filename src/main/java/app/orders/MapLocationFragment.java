/*
 * Lets the user pick a point on a Google map and, when opened for an address, hands that point
 * back to AddressFragment. Two coordinate pairs drive the screen. The working latitude/longitude
 * is changed by taps, drags, long presses and the location lookup; updateMarker draws it and the
 * update button returns it. The saved pair comes from the arguments, a long press, a drag or the
 * current-location button; mapReadyCallback redraws it on a map-type change, and requestLocation
 * keeps it unless both values are zero. The GoogleApiClient connects in onStart and disconnects in
 * onStop, and both onConnected and onResume call requestLocation.
 */
package app.orders;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vedic.ecart.shop.helper.Session;

public class MapLocationFragment extends Fragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener {
    public View rootView;
    public Session session;
    public GoogleMap googleMap;
    public TextView locationText;
    public Button updateButton;
    public FloatingActionButton streetFab, satelliteFab, currentFab;
    /**
     * Holds the FROM argument. Only "address", in any case, changes behaviour: saved coordinates
     * are read at creation and the result is written back on update.
     */
    public String locationType;
    /**
     * The device pair comes from the last known location and stays 0.0 until a non-null fix
     * arrives; the current-location button moves the map to it.
     */
    public double latitude, longitude, savedLatitude, savedLongitude, deviceLatitude, deviceLongitude;
    public SupportMapFragment mapFragment;
    /**
     * Read by both map-ready callbacks, so a redraw keeps the type last chosen with the street or
     * satellite button.
     */
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;
    public GoogleApiClient apiClient;
    public OnMapReadyCallback mapReadyCallback;
    public Activity activity;

    public MapLocationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_map, container, false);
        activity = getActivity();
        session = new Session(activity);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.map);
        // onMapReady runs later and asynchronously. Until it has run googleMap is null, and the
        // handlers that draw through that field depend on it.
        mapFragment.getMapAsync(this);
        updateButton = rootView.findViewById(ViewIds.btnUpdateLocation);

        // getArguments() must be non-null and hold FROM; otherwise creation fails with a
        // NullPointerException before any listener is set.
        locationType = getArguments().getString(AppConstants.FROM);
        setHasOptionsMenu(true);
        if (locationType.equalsIgnoreCase("address")) {
            // Bundle.getDouble gives 0.0 for a missing key, and requestLocation treats 0.0,0.0 as
            // having no saved point.
            savedLatitude=getArguments().getDouble("latitude");
            savedLongitude=getArguments().getDouble("longitude");
        }

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends back the working pair rather than the saved one, so a plain tap on the map
                // is what gets returned. It writes AddressFragment's static fields and the
                // session, then redraws that fragment's map through its own callback.
                if (locationType.equalsIgnoreCase("address")) {
                    AddressFragment.latitude = latitude;
                    AddressFragment.longitude = longitude;
                    session.setData(AppConstants.LATITUDE, String.valueOf(latitude));
                    session.setData(AppConstants.LONGITUDE,String.valueOf(longitude));
                    AddressFragment.locationText.setText(AppUtils.getAddress(latitude, longitude, activity));
                    AddressFragment.mapFragment.getMapAsync(AddressFragment.mapReadyCallback);

                }
                // The back stack is popped in every mode, so outside address mode the button only
                // closes the screen.
                getFragmentManager().popBackStack();
            }
        });

        // Redraws at the saved pair, not the working one. After a plain tap, which moves only the
        // working pair, a map-type switch therefore puts the marker back on the saved point. Its
        // local latitude, longitude and googleMap shadow the fields.
        mapReadyCallback = new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                double latitude = savedLatitude;
                double longitude = savedLongitude;
                googleMap.clear();
                LatLng latLng = new LatLng(latitude, longitude);
                googleMap.setMapType(mapType);

                googleMap.addMarker(new MarkerOptions().position(latLng).draggable(true).title(getString(StringResources.current_location)));
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                // The camera first jumps to the point, then animates to zoom level 18.
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(18));
            }
        };

        // Built here but connected only in onStart; onConnected then calls requestLocation.
        apiClient = new GoogleApiClient.Builder(getContext()).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();

        locationText = rootView.findViewById(ViewIds.tvLocation);
        satelliteFab = rootView.findViewById(ViewIds.fabSatellite);
        currentFab = rootView.findViewById(ViewIds.fabCurrent);
        streetFab = rootView.findViewById(ViewIds.fabStreet);

        satelliteFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapType = GoogleMap.MAP_TYPE_HYBRID;
                mapFragment.getMapAsync(mapReadyCallback);
            }
        });

        streetFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapType = GoogleMap.MAP_TYPE_NORMAL;
                mapFragment.getMapAsync(mapReadyCallback);
            }
        });

        currentFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the device pair, which is 0.0,0.0 if no fix has arrived yet. setCoordinates
                // copies it into both pairs so later map-type redraws stay on it.
                LatLng latLng = new LatLng(deviceLatitude, deviceLongitude);
                setCoordinates(deviceLatitude, deviceLongitude);
                // Hue 120 is BitmapDescriptorFactory.HUE_GREEN, which sets this marker apart. The
                // map is not cleared first, so earlier markers remain, and googleMap must already
                // have been set by onMapReady.
                MapLocationFragment.this.googleMap.addMarker(new MarkerOptions().position(latLng).draggable(true).icon(BitmapDescriptorFactory.defaultMarker(120.0F)).title(
                        getString(StringResources.current_location)));
                MapLocationFragment.this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                MapLocationFragment.this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(18));
                locationText.setText(getString(StringResources.location_1) + AppUtils.getAddress(latitude, longitude, activity));
            }
        });

        // About one second after creation, mapReadyCallback clears the map and draws the saved
        // point, covering the first drawing made by onMapReady.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mapFragment.getMapAsync(mapReadyCallback);
            }
        }, 1000);

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each of these ids must exist in the menu, because findItem returns null for a missing
        // item and setVisible would then throw.
        menu.findItem(ViewIds.toolbar_logout).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_exit_shop).setVisible(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as from onConnected, so the last location can be fetched
        // more than once.
        requestLocation();
        mapFragment.getMapAsync(this);
        // Sets the shared static title, then invalidateOptionsMenu makes onPrepareOptionsMenu run
        // again and hide the toolbar items.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.app_name_shop);
        activity.invalidateOptionsMenu();

        hideKeyboard();
    }

    @Override
    public void onStart() {
        apiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        apiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept in a field so the click, drag and button handlers can draw on it.
        this.googleMap = googleMap;
        googleMap.clear();
        // Before any fix arrives the working pair is 0.0,0.0, so the first marker sits there until
        // requestLocation or mapReadyCallback redraws the map.
        LatLng latLng = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(latLng).draggable(true));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        googleMap.setMapType(mapType);
        googleMap.setOnMarkerDragListener(this);
        googleMap.setOnMapLongClickListener(this);
        // A tap moves only the working pair and clears the map before the new marker is added, so
        // exactly one marker shows afterwards.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                MapLocationFragment.this.latitude=latLng.latitude;
                MapLocationFragment.this.longitude=latLng.longitude;
                MapLocationFragment.this.googleMap.clear();
                MapLocationFragment.this.updateMarker(false);
            }
        });
        locationText.setText(getString(StringResources.location_1) + AppUtils.getAddress(latitude, longitude, activity));
    }

    /**
     * Adds a marker at the working pair without clearing the map, so callers that want a single
     * marker clear it first, as the tap and long-press handlers do. Passing true adds the zoom to
     * 18.
     */
    public final void updateMarker(boolean animation) {
        LatLng latLng = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(latLng).draggable(true).title(getString(StringResources.set_location)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

        if (animation)
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(18));
        // AppUtils.getAddress turns the working pair into text shown after the location_1 label.
        locationText.setText(getString(StringResources.location_1) + AppUtils.getAddress(latitude, longitude, activity));
    }

    /**
     * Keeps the two pairs equal, so the point survives a map-type redraw and, unless it is
     * 0.0,0.0, counts as saved in requestLocation.
     */
    public void setCoordinates(double latitude, double longitude) {
        this.longitude = longitude;
        this.savedLongitude = longitude;
        this.latitude = latitude;
        this.savedLatitude = latitude;
    }

    public final void requestLocation() {
        // A request is made when either permission is missing, but only ACCESS_FINE_LOCATION is
        // asked for, with request code 0. The result is not awaited here.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // This returns true when the user has denied the permission before, so the dialog
            // explains the need first and its OK button sends the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(StringResources.location_permission))
                        .setMessage(getString(StringResources.location_permission_message))
                        .setPositiveButton(getString(StringResources.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        0);
                            }
                        })
                        .create()
                        .show();

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        }
        // The last-location lookup runs whether or not a permission request was just made; its
        // result arrives through the task listener.
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        Task<Location> task = fusedLocationClient.getLastLocation();
        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        task.addOnSuccessListener(activity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A null last location leaves every coordinate and the marker unchanged.
                if (location != null) {
                    deviceLongitude = location.getLongitude();
                    deviceLatitude = location.getLatitude();
                    // The device fix is used only when both saved values are zero.
                    // Example: saved 0.0,0.0 (no address passed) gives the device position; saved
                    // 12.9,77.6 keeps that point.
                    if (savedLatitude == 0.0 && savedLongitude == 0.0) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                    } else {
                        longitude = savedLongitude;
                        latitude = savedLatitude;
                    }
                    // The map is not cleared first, so this marker is added beside any already
                    // drawn.
                    updateMarker(true);
                }
            }});
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        requestLocation();
    }

    /**
     * Suspension and failure are ignored; the location is then fetched only through the
     * requestLocation call in onResume.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // The final setCoordinates call leaves both pairs on the pressed point before the single
        // marker is redrawn.
        googleMap.clear();
        savedLatitude = latLng.latitude;
        latitude = latLng.latitude;
        savedLatitude = latLng.longitude;
        longitude = latLng.longitude;
        setCoordinates(latitude, longitude);
        updateMarker(false);
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Copies the marker's final position into both pairs; updateMarker then adds a titled
        // marker at that point without clearing the map.
        savedLatitude = latitude = marker.getPosition().latitude;
        savedLongitude = longitude = marker.getPosition().longitude;
        updateMarker(false);
    }

    /**
     * Any exception from the service lookup or the hide call is swallowed, leaving the keyboard as
     * it was.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
