/*
 * Creates a new Parse user account from a full name, a username and a password, through a chain of
 * background steps. Each step shows a progress dialog, hides it in its callback and, on success,
 * starts the next step. The full name and then the username are each searched for in the blacklist
 * class; the lookup failing with OBJECT_NOT_FOUND is what lets a value through. The user is then
 * signed up and a followers object pointing at that user is saved. Only after that save does the
 * screen either return RESULT_OK to its caller or open MainActivity.
 */
package code.chat.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.chat.utils.AppUtils;

import app.res2.SocialHelper;

import code.chat.Models.BlackListClass;
import code.view.activity.MainActivity;

import com.ads.control.UsersSocialModel;
import com.hinbook.library.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.util.Objects;

import org.json.JSONArray;

/**
 * Opened by LoginActivity with startActivityForResult and request code 123, carrying the same
 * "from" extra.
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * Full name, username and password inputs; each must be non-empty before registration starts.
     */
    public EditText fullNameField,usernameField, passwordField;
    public Button signUpButton;
    public Toolbar toolbar;

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        fullNameField = findViewById(R.id.fullname);
        usernameField = findViewById(R.id.username);
        passwordField = findViewById(R.id.password);
        signUpButton = findViewById(R.id.sign_up_button);


        //toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //sign up click
        signUpButton.setOnClickListener(this::attemptRegister);

    }

    //function register ///////////////////////////////////
    private void attemptRegister(View v) {
        // Checks run in order and stop at the first empty field, so only one error shows at a
        // time. Length counts raw characters, so a field of spaces passes and is later trimmed to
        // "".
        if (fullNameField.getText().length() < 1) {
            fullNameField.setError(getString(R.string.full_short));
        } else if (usernameField.getText().length() < 1) {
            usernameField.setError(getString(R.string.usern_short));
        } else if (passwordField.getText().length() < 1) {
            passwordField.setError(getString(R.string.passw_shot));
        } else {
            //REMOVE SPACES IN USERNAME !!
            String username = usernameField.getText()
                    .toString()
                    .toLowerCase()
                    .trim()
                    .replace(" ", "");
            // The password is trimmed and lowercased the same way LoginActivity does before logIn;
            // the two must stay in step or the new user could not sign in.
            String password = passwordField.getText().toString().trim().toLowerCase();
            String fullname = fullNameField.getText().toString().trim();

            // Starts the chain: name check, then username check, then account creation.
            checkFullName(username, password, fullname);
        }
    }

    public void checkFullName(String username, String password, String fullname) {
        // Each step shows its own message; the matching handler hides it before the next step
        // shows another.
        AppUtils.showProgress(RegisterActivity.this, getString(R.string.check_name), false);
        ParseQuery<BlackListClass> query = BlackListClass.getBlackListQuery();

        // A full-text match on the blacklist "name" column against the lowercased full name; any
        // hit counts as a forbidden word.
        query.whereFullText("name", fullname.toLowerCase());
        // The lambda carries the three values on, because the next steps run only inside
        // callbacks.
        query.getFirstInBackground((blackListClass, e) -> handleNameCheck(username, password, fullname, blackListClass, e));
    }

    public void handleNameCheck(String username, String password, String fullname, BlackListClass blackListClass,ParseException e) {
        // A null exception means a blacklist entry matched, so the name is rejected and the chain
        // stops.
        if (e == null) {
            // Validador falar que nome contem palavra proibida
            AppUtils.hideProgress();
            fullNameField.setError(getString(R.string.name_invalid));
        } else if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
            AppUtils.hideProgress();
            // OBJECT_NOT_FOUND means no blacklist entry matched, so the name is allowed and the
            // username check starts.
            checkUsername(username,password,fullname);
        } else {
            // Validates failed. Using "e" to find error
            AppUtils.hideProgress();
            fullNameField.setError(e.getMessage());
        }
    }

    public void checkUsername(String username, String password, String fullname) {
        AppUtils.showProgress(RegisterActivity.this, getString(R.string.check_username), false);
        ParseQuery<BlackListClass> query = BlackListClass.getBlackListQuery();

        // The username was already lowercased and stripped of spaces in attemptRegister, so it is
        // searched as it is.
        query.whereFullText("name", username);
        query.getFirstInBackground((blackListClass, e) -> handleUsernameCheck(username, password, fullname, blackListClass, e));
    }

    public void handleUsernameCheck(String username, String password, String fullname, BlackListClass blackListClass,ParseException e) {
        if (e == null) {
            // Validador falar que nome contem palavra proibida
            AppUtils.hideProgress();
            usernameField.setError(getString(R.string.username_invalid));
        } else if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
            AppUtils.hideProgress();
            // The username is also clear of the blacklist, so the account is created.
            createAccount(username,password,fullname);
        } else {
            // Validates failed. Using "e" to find error
            AppUtils.hideProgress();
            usernameField.setError(e.getMessage());
        }
    }

    public void createAccount(String username, String password, String fullname) {
        // Show a progress spinner, and kick off a background task to
        // perform the user create attempt.
        AppUtils.showProgress(RegisterActivity.this, getString(R.string.creating),false);

        UsersSocialModel newUser = ParseObject.create(UsersSocialModel.class); //create app_Users object
        newUser.setUsername(username);
        newUser.setPassword(password);
        newUser.setFullName(fullname); //set the display name
        // On success signUpInBackground also makes the new user the current ParseUser, which
        // LoginActivity checks on its next start.
        newUser.signUpInBackground(e -> createUserProfile(newUser, e));
    }

    public void createUserProfile(UsersSocialModel newUser,ParseException e){
        if (e == null){
            //create followers object
            ParseObject followers = new ParseObject(SocialHelper.followersClassName);
            // Both follow lists start as empty arrays, and the pointer ties this object to the new
            // user.
            followers.put(SocialHelper.followingFollowedByKey, new JSONArray());
            followers.put(SocialHelper.isFollowingKey, new JSONArray());
            followers.put(SocialHelper.followerUserPointerKey, newUser);
            // Navigation waits for this save, so a newly registered user always has a followers
            // object when MainActivity opens.
            followers.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException err) {
                    if (err == null) {
                        // User has been registered
                        // Registration successful, navigate to the MainActivity
                        AppUtils.hideProgress();
                        AppUtils.onLoginSuccess(newUser);

                        // same rule as LoginActivity.java: when opened from
                        // night mode/VIP, return RESULT_OK to the caller instead.
                        Intent navigate = new Intent(RegisterActivity.this, MainActivity.class);
                        // Same test as LoginActivity.isRestoreFlow. RESULT_OK returns to
                        // LoginActivity.onActivityResult for request 123, which posts the event
                        // and finishes too.
                        if (getIntent().hasExtra("from")) {
                            String fromSource = getIntent().getStringExtra("from");
                            if (!TextUtils.isEmpty(fromSource)
                                    && (fromSource.equals("vip_dialog") || fromSource.equals("nightMode"))) {
                                Log.d("RegisterActivity", "restore vip dialog register success ");
                                setResult(RESULT_OK);
                                finish();
                                return;
                            }
                        }
                        // Clears the task so back from MainActivity does not return to the sign-up
                        // or login screens.
                        navigate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(navigate);
                        finish();

                    } else {
                        // Something went wrong. Look at the ParseException to see what's up.
                        AppUtils.hideProgress();
                        // The account already exists at this point; only the followers save
                        // failed, and the user stays on this screen.
                        err.printStackTrace();
                        //display error
                        SocialHelper.showToast(RegisterActivity.this, err.getMessage());
                    }
                }
            });

        }else{
            // Validates failed. Using "e" to find error
            AppUtils.hideProgress();
            // Sign-up errors, such as a username already in use, are shown on the username field
            // with the server's message.
            usernameField.setError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the system back key.
        onBackPressed();
        return true;
    }
}
