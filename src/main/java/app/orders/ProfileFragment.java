/*
 * Shows the signed-in user's name, email and mobile number from Session and sends changes to name
 * and email to the server. onCreateView fills the fields, wires the submit button to save and
 * opens LoginActivityShop with FROM "changepsw" for the password. save checks the input, posts the
 * update through AppUtils.sendRequest and, when the reply's error flag is false, writes the new
 * values back to Session and to the drawer's shared name view. onResume and onPrepareOptionsMenu
 * set the shared toolbar title and hide the cart, sort and search items.
 */
package app.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.activity.DrawerActivity;
import vedic.ecart.shop.activity.LoginActivityShop;
import vedic.ecart.shop.helper.Session;

/**
 * The signed-in user's profile: name and email can be changed (the mobile number is the sign-in
 * name and stays), and the password is changed on LoginActivityShop.
 */
public class ProfileFragment extends Fragment {
    public View rootView;
    public Activity activity;
    public Session session;
    public EditText nameEdit, emailEdit, mobileEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_profile, container, false);
        activity = getActivity();
        session = new Session(activity);
        setHasOptionsMenu(true);
        nameEdit = rootView.findViewById(ViewIds.edtname);
        emailEdit = rootView.findViewById(ViewIds.edtemail);
        mobileEdit = rootView.findViewById(ViewIds.edtmobile);
        // The fields are filled from Session each time the view is created, so values stored by
        // save appear the next time the screen opens.
        nameEdit.setText(session.getData(AppConstants.NAME));
        emailEdit.setText(session.getData(AppConstants.EMAIL));
        mobileEdit.setText(session.getData(AppConstants.MOBILE));
        // The number can't be edited, and save never reads this field, so it is never sent.
        mobileEdit.setEnabled(false);
        rootView.findViewById(ViewIds.btnsubmit).setOnClickListener(v -> save());
        rootView.findViewById(ViewIds.txtchangepassword).setOnClickListener(v ->
                startActivity(new Intent(activity, LoginActivityShop.class).putExtra(AppConstants.FROM, "changepsw")));
        return rootView;
    }

    /**
     * Checks stop at the first bad field, which gets an inline error, and no request is sent. For
     * example, a name of "   " trims to "" and fails before the email is looked at.
     */
    public void save() {
        final String name = nameEdit.getText().toString().trim();
        final String email = emailEdit.getText().toString().trim();
        if (name.isEmpty()) {
            nameEdit.setError(getString(StringResources.enter_name));
            return;
        }
        // An empty email never matches the pattern, so an email is required as well as a name.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEdit.setError(getString(StringResources.enter_valid_email));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.UPDATE_USER, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.NAME, name);
        params.put(AppConstants.EMAIL, email);
        // On failure the response text is shown as a toast as it is; on success it is parsed as a
        // JSON object.
        AppUtils.sendRequest((success, response) -> {
            if (!success) {
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                // The server's message is shown whether or not the reply reports an error.
                Toast.makeText(activity, object.getString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                // Session is updated only on a reply without error, using the trimmed values
                // captured before the request rather than rereading the fields.
                if (!object.getBoolean(AppConstants.ERROR)) {
                    session.setData(AppConstants.NAME, name);
                    session.setData(AppConstants.EMAIL, email);
                    // The drawer's name view is a static field and is checked for null before it
                    // is used.
                    if (DrawerActivity.userNameView != null) {
                        DrawerActivity.userNameView.setText(name);
                    }
                }
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.USER_URL, params, true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Menu.findItem returns null for an id the menu lacks, so the menu must contain all three
        // items or this throws.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TOOLBAR_TITLE is shared static state. It is set on each resume so the title comes back
        // after another screen changed it, and invalidateOptionsMenu makes the menu be prepared
        // again.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.profile);
        activity.invalidateOptionsMenu();
    }
}
