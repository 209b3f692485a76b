package code.chat.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.chat.utils.AppUtils;

import values.EmptyHolder;

import code.view.activity.MainActivity;

import com.ads.control.UsersSocialModel;
import com.hinbook.library.R;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in screen. A user who is already signed in is sent straight to the main screen. In the
 * restore flow it finishes back to the caller instead of opening the main screen.
 */
public class LoginActivity extends AppCompatActivity {

    public EditText usernameField;
    public EditText passwordField;
    public Button signInButton;
    public TextView signUpLink;
    public Toolbar toolbar;
    public UsersSocialModel currentUser;

    // "from" tells us which screen opened the sign in.
    // If it is "nightMode" or "vip_dialog", the activity finishes back to it after login.
    public String fromSource = "";

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        usernameField = findViewById(R.id.username);
        passwordField = findViewById(R.id.password);
        signInButton = findViewById(R.id.sign_in_button);
        signUpLink = findViewById(R.id.go_to_signup);

        //toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        currentUser = (UsersSocialModel) ParseUser.getCurrentUser();

        // read the source screen from the "from" extra
        if (getIntent().hasExtra("from")) {
            // getStringExtra can return null when the extra is not a String. The TextUtils.isEmpty
            // check in isRestoreFlow covers that case.
            fromSource = getIntent().getStringExtra("from");
        }

        // if a ParseUser is already signed in, go straight to the main screen
        if (currentUser != null) {
            Intent navigate = new Intent(LoginActivity.this, MainActivity.class);
            navigate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(navigate);
            finish();
        }

        //open sign up
        signUpLink.setOnClickListener(this::openSignUp);

        //open password reset
        findViewById(R.id.go_to_forgot).setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, ForgotActivity.class)));

        //sign in button
        signInButton.setOnClickListener(this::attemptLogin);
    }

    //function to open sign up ////////////////////////////////////////
    private void openSignUp(View v) {
        Intent signupintent = new Intent(LoginActivity.this, RegisterActivity.class);

        // pass the same "from" value on to RegisterActivity
        signupintent.putExtra("from", fromSource);
        // Request code 123 is matched in onActivityResult, so change both places together.
        startActivityForResult(signupintent, 123);
    }

    //sign in ///////////////////////////////////////////////////
    private void attemptLogin(View v) {
        if (usernameField.getText().length() < 1) {
            usernameField.setError(getString(R.string.usern_short));
        } else if (passwordField.getText().length() < 1) {
            passwordField.setError(getString(R.string.passw_shot));
        } else {
            String username = usernameField.getText().toString().trim().toLowerCase();
            // The password is trimmed and lowercased the same way RegisterActivity does before
            // sign-up. The two must stay in step, or existing accounts can no longer sign in.
            String password = passwordField.getText().toString().trim().toLowerCase();

            logIn(username, password);
        }
    }

    // tells whether the sign in was opened from night mode or the VIP dialog
    public boolean isRestoreFlow() {
        // Only these two exact, case-sensitive values start the restore flow. RegisterActivity
        // repeats the same test.
        return !TextUtils.isEmpty(fromSource)
                && (fromSource.equals("vip_dialog") || fromSource.equals("nightMode"));
    }

    public void logIn(String username, String password) {
        AppUtils.showProgress(LoginActivity.this, getString(R.string.auth),false);
        ParseUser.logInInBackground(username, password, (user, e) -> handleLoginResult(user, e));
    }

    // In the restore flow the event is posted and the activity finishes
    // instead of opening the main screen.
    public void handleLoginResult(ParseUser user, ParseException e) {
        // A null user means the login failed. e is then set, and its message is shown on the
        // username field.
        if(user != null){
            //check if banned
            AppUtils.hideProgress();
            boolean isBlocked = ((UsersSocialModel) user).isBanned();
            if (isBlocked) {
                AppUtils.showMessageDialog(LoginActivity.this,getString(R.string.you_have_been_banned));
                // When the check on the returned user is true, the session is logged out again so
                // no signed-in user is left behind.
                ParseUser.logOut();
                return;
            } else {
                AppUtils.onLoginSuccess(user);
            }

            if (isRestoreFlow()) {
                Log.d("LoginActivity", "restore vip dialog login success post event");
                postLoginEventAndFinish();
            } else {
                Log.d("LoginActivity", "restore vip dialog login success direct grid now");
                // the normal login opens the main screen in a fresh task
                Intent navigate = new Intent(LoginActivity.this, MainActivity.class);
                // Clearing the task means back from the main screen cannot return to sign-in.
                navigate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(navigate);

                finish();
            }

        } else {
            AppUtils.hideProgress();
            usernameField.setError(e.getMessage());
        }
    }

    // post EmptyHolder and finish in one place so both
    // successful sign-in and successful registration use it.
    public final void postLoginEventAndFinish() {
        EventBus.getDefault().postSticky(new EmptyHolder());
        finish();
    }

    // if the user registered and RegisterActivity returned RESULT_OK,
    // finish as well in the restore flow.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reacts only to a successful registration in the restore flow. Outside that flow,
        // RegisterActivity opens the main screen itself.
        if (requestCode == 123 && resultCode == RESULT_OK && isRestoreFlow()) {
            postLoginEventAndFinish();
        }
    }

    // system back goes back normally in the restore flow;
    // otherwise the app's back handling is used.
    @Override
    public void onBackPressed() {
        if (isRestoreFlow()) {
            super.onBackPressed();
        } else {
            AppUtils.handleBackPressed(LoginActivity.this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // keep the same back behavior on the toolbar arrow
        onBackPressed();
        return true;
    }
}
