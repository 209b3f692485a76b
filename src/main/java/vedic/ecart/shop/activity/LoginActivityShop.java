/*
 * onCreate binds the views, picks which of the three layouts shows, and wires the buttons to
 * login, register and changePassword. Each of these checks its fields in order and stops at the
 * first bad one, where it sets an error on that field. It then sends a parameter map, marked by
 * one flag key, to USER_URL through AppUtils.sendRequest. Replies to sign-in and registration both
 * go to onUserReply. On success that method stores the session, moves the guest data, and reopens
 * the main screen. The session and the FROM value are shared by all these steps.
 */
package vedic.ecart.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CartManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;

/**
 * Sign-in, registration and password change of the shop's users, against the shop API. FROM
 * "changepsw" shows only the password change of the signed-in user; otherwise the screen signs
 * in (or registers) and then reopens the main screen, on the orders tab when FROM is "tracker".
 * A guest's cart and favourites kept on the device move to the account on sign-in.
 */
public class LoginActivityShop extends AppCompatActivity {
    /**
     * Created in onCreate; it receives the signed-in user and supplies the user id for the
     * password change.
     */
    public Session session;
    /**
     * May be null when the extra is absent; every comparison puts the literal first, so null just
     * means the sign-in layout.
     */
    public String from;
    /**
     * showLayout keeps exactly one of these three visible.
     */
    public LinearLayout loginLayout, signUpLayout, changePasswordLayout;
    public EditText loginMobile, loginPassword, nameEdit, emailEdit, mobileEdit, passwordEdit, confirmEdit, referEdit,
            oldPasswordEdit, newPasswordEdit, confirmNewPasswordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_login_shop);
        session = new Session(this);
        from = getIntent().getStringExtra(AppConstants.FROM);

        loginLayout = findViewById(ViewIds.lytlogin);
        signUpLayout = findViewById(ViewIds.signUpLyt);
        changePasswordLayout = findViewById(ViewIds.lytchangpsw);
        loginMobile = findViewById(ViewIds.edtLoginMobile);
        loginPassword = findViewById(ViewIds.edtloginpassword);
        nameEdit = findViewById(ViewIds.edtname);
        emailEdit = findViewById(ViewIds.edtemail);
        mobileEdit = findViewById(ViewIds.edtmobile);
        passwordEdit = findViewById(ViewIds.edtpsw);
        confirmEdit = findViewById(ViewIds.edtcpsw);
        referEdit = findViewById(ViewIds.edtRefer);
        oldPasswordEdit = findViewById(ViewIds.edtoldpsw);
        newPasswordEdit = findViewById(ViewIds.edtnewpsw);
        confirmNewPasswordEdit = findViewById(ViewIds.edtcnewpsw);

        Button loginButton = findViewById(ViewIds.btnlogin);
        Button signUpButton = findViewById(ViewIds.btnsubmit);
        Button changeButton = findViewById(ViewIds.btnchangepsw);
        TextView signUpText = findViewById(ViewIds.tvSignUp);

        if ("changepsw".equals(from)) {
            showLayout(changePasswordLayout);
        } else {
            showLayout(loginLayout);
        }
        // The sign-up layout is reached only from this link; the change-password layout only
        // through FROM.
        signUpText.setOnClickListener(v -> showLayout(signUpLayout));
        loginButton.setOnClickListener(v -> login());
        signUpButton.setOnClickListener(v -> register());
        changeButton.setOnClickListener(v -> changePassword());
    }

    /**
     * Compares by reference, so passing any other view hides all three layouts.
     */
    public void showLayout(View layout) {
        loginLayout.setVisibility(layout == loginLayout ? View.VISIBLE : View.GONE);
        signUpLayout.setVisibility(layout == signUpLayout ? View.VISIBLE : View.GONE);
        changePasswordLayout.setVisibility(layout == changePasswordLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back from sign-up returns to sign-in instead of closing; from sign-in or the password
        // change it leaves the screen.
        if (signUpLayout.getVisibility() == View.VISIBLE) {
            showLayout(loginLayout);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty.
     */
    public static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void login() {
        // The first missing field gets the error and nothing is sent.
        if (text(loginMobile).isEmpty()) {
            loginMobile.setError(getString(StringResources.enter_mobile_no));
            return;
        }
        if (text(loginPassword).isEmpty()) {
            loginPassword.setError(getString(StringResources.enter_pass));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The LOGIN key marks this request as a sign-in; register and the password change use the
        // same URL with their own flag keys.
        params.put(AppConstants.LOGIN, AppConstants.GET_VAL);
        params.put(AppConstants.MOBILE, text(loginMobile));
        params.put(AppConstants.PASSWORD, text(loginPassword));
        AppUtils.sendRequest((success, response) -> onUserReply(success, response), this, AppConstants.USER_URL, params, true);
    }

    public void register() {
        if (text(nameEdit).isEmpty()) {
            nameEdit.setError(getString(StringResources.enter_name));
            return;
        }
        // Email must match the platform email pattern; mobile needs at least 6 characters after
        // trimming, so "12345" is rejected.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(text(emailEdit)).matches()) {
            emailEdit.setError(getString(StringResources.enter_valid_email));
            return;
        }
        if (text(mobileEdit).length() < 6) {
            mobileEdit.setError(getString(StringResources.enter_valid_mobile_no));
            return;
        }
        if (text(passwordEdit).isEmpty()) {
            passwordEdit.setError(getString(StringResources.enter_pass));
            return;
        }
        if (!text(passwordEdit).equals(text(confirmEdit))) {
            confirmEdit.setError(getString(StringResources.pass_not_match));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.REGISTER, AppConstants.GET_VAL);
        params.put(AppConstants.NAME, text(nameEdit));
        params.put(AppConstants.EMAIL, text(emailEdit));
        params.put(AppConstants.MOBILE, text(mobileEdit));
        params.put(AppConstants.PASSWORD, text(passwordEdit));
        // The referral code is sent even when it is empty.
        params.put(AppConstants.FRIENDS_CODE, text(referEdit));
        AppUtils.sendRequest((success, response) -> onUserReply(success, response), this, AppConstants.USER_URL, params, true);
    }

    /** A sign-in or registration reply: on success the user's session starts and the main screen reopens. */
    public void onUserReply(boolean success, String response) {
        // On a failed request the response text is shown as is.
        if (!success) {
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject object = new JSONObject(response);
            // When the server reports an error, its message is shown and the screen stays open.
            if (object.getBoolean(AppConstants.ERROR)) {
                Toast.makeText(this, object.getString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject user = object.getJSONObject(AppConstants.DATA);
            // If a field is missing, getString throws before the session is created, and the catch
            // below shows the message.
            session.createUserLoginSession(user.getString(AppConstants.ID), user.getString(AppConstants.NAME),
                    user.getString(AppConstants.EMAIL), user.getString(AppConstants.MOBILE),
                    user.getString(AppConstants.PROFILE), user.getString(AppConstants.BALANCE),
                    user.getString(AppConstants.REFERRAL_CODE));
            // Runs after the session exists, because the guest data is sent against that session.
            moveGuestData();
            Intent intent = new Intent(this, MainActivityShop.class);
            // Only "tracker" is passed on, anything else becomes empty. CLEAR_TOP closes
            // activities above an existing main screen in the task.
            intent.putExtra(AppConstants.FROM, "tracker".equals(from) ? "tracker" : "");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing stops back from returning to the sign-in form.
            finish();
        } catch (JSONException e) {
            // A reply that is not the expected JSON ends here with its parse message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the guest cart and favourites kept on the device to the new session's account, then forgets them. */
    public void moveGuestData() {
        CartManager cartManager = new CartManager(this);
        // Collects the quantity of every variant id in the device cart.
        HashMap<String, String> quantities = new HashMap<>();
        for (String variantId : cartManager.getCartIds()) {
            quantities.put(variantId, cartManager.getQuantity(variantId, ""));
        }
        AppUtils.saveCart(session, this, quantities);
        for (String productId : cartManager.getFavoriteIds()) {
            // Marks each favourite as pending in the shared static map, which may already hold
            // earlier entries, and clears it on the device.
            AppConstants.PENDING_FAVORITES.put(productId, true);
            cartManager.setFavorite(productId, false);
        }
        AppUtils.addPendingFavorites(session, this, AppConstants.PENDING_FAVORITES);
        // The device cart is emptied right after the requests are handed off, without waiting for
        // their replies.
        cartManager.clearCart();
    }

    public void changePassword() {
        // Only the new password and its confirmation are checked here; the old one goes to the
        // server as typed.
        if (text(newPasswordEdit).isEmpty()) {
            newPasswordEdit.setError(getString(StringResources.enter_new_pass));
            return;
        }
        if (!text(newPasswordEdit).equals(text(confirmNewPasswordEdit))) {
            confirmNewPasswordEdit.setError(getString(StringResources.pass_not_match));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.CHANGE_PASSWORD, AppConstants.GET_VAL);
        // Takes the user id from the session, so this layout relies on a signed-in user.
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.OLD_PASSWORD, text(oldPasswordEdit));
        params.put(AppConstants.PASSWORD, text(newPasswordEdit));
        AppUtils.sendRequest((success, response) -> {
            if (!success) {
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                // The server's message is shown either way; the screen closes only when the error
                // flag is false.
                Toast.makeText(this, object.getString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                if (!object.getBoolean(AppConstants.ERROR)) {
                    finish();
                }
            } catch (JSONException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, this, AppConstants.USER_URL, params, true);
    }
}
