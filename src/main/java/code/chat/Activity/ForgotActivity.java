/*
 * Lets the user ask the Parse backend for a password-reset email, typing either an email address
 * or a username into one field. resetPassword first checks for a network. If the text contains
 * "@", it is validated as an email and sent straight to
 * ParseUser.requestPasswordResetInBackground. Otherwise it is looked up as a username in the users
 * query, and the email stored on that user is used for the same request. The shared progressDialog
 * field is shown before each request and dismissed in every callback branch. Results appear as
 * AlertDialogs or as Snackbars anchored to the layout field.
 */
package code.chat.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import code.view.activity.MainActivity;

import com.ads.control.Users;
import com.ads.control.UsersSocialModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.hinbook.library.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;

import java.util.Objects;

/**
 * Screen reached from LoginActivity's forgot-password link; the toolbar up arrow and forgotLink
 * lead away from it.
 */
public class ForgotActivity extends AppCompatActivity {

    /**
     * Single input that holds either an email address or a username; resetPassword picks the path
     * from its contents.
     */
    public EditText emailField;
    public TextView forgotLink;
    public TextInputLayout inputLayout;
    /**
     * Starts as a plain unshown Dialog, so the dismiss() calls in callbacks always have an object
     * to act on; showProgress later replaces it with a ProgressDialog.
     */
    public Dialog progressDialog;
    /**
     * Anchor view for every Snackbar shown by this activity, including the no-internet one.
     */
    public LinearLayout layout;
    public Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        progressDialog = new Dialog(this);
        inputLayout = findViewById(R.id.inputResent);
        emailField = findViewById(R.id.editResent);

        Button resetButton = findViewById(R.id.btn_Resent);
        layout = findViewById(R.id.layout_login);

        forgotLink = findViewById(R.id.link_forgot);
        forgotLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK removes this activity and everything below it,
                // so MainActivity starts alone in a fresh task.
                Intent signupintent = new Intent(ForgotActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(signupintent);
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });

        //toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above installs the toolbar, so the action bar exists
        // here; requireNonNull would throw otherwise.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Runs on each tap of the reset button; a result is shown only after one of the two
     * asynchronous Parse calls below calls back.
     */
    public final void resetPassword() {
        // Basic authentication rules:
        // The email is required
        // The email format is correct

        // Make sure we have internet connection
        if(isNetworkAvailable()) {
            // validateEmail checks a trimmed copy of the field, and this trimmed, lowercased
            // value is the one passed to the reset request.
            String usernameval = emailField.getText().toString().trim().toLowerCase();
            if(usernameval.contains("@")){
                // On failure validateEmail has already set the field error and focused the field,
                // so returning here sends no request.
                if(!validateEmail()){
                    return;
                }
                // email validation succeeded, now reset the password
                showProgress(getString(R.string.forgot_veri));
                // The request goes to the Parse server, which sends the reset email; the callback
                // reports success (null) or a ParseException.
                ParseUser.requestPasswordResetInBackground(usernameval, new RequestPasswordResetCallback() {
                    public void done(ParseException e) {
                        // A null exception means the server accepted the request for this address.
                        if (e == null) {
                            // Your app should inform the user that the reset email has been sent
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotActivity.this);
                            builder.setTitle(R.string.forgot_send2);
                            builder.setMessage(R.string.forgot_check)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.forgot_login, new DialogInterface.OnClickListener() {
                                        // The positive button opens a new ForgotActivity and
                                        // finishes this one, so the user lands on an empty form.
                                        public void onClick(DialogInterface dialog, int opt) {
                                            progressDialog.dismiss();
                                            Intent navigate = new Intent(getApplicationContext(), ForgotActivity.class);
                                            startActivity(navigate);
                                            finish();
                                        }
                                    })

                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        // The negative button only closes the dialog and keeps the
                                        // typed text.
                                        public void onClick(DialogInterface dialog, int opt) {
                                            progressDialog.dismiss();
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();


                        } else {
                            // Reset password failed show error message to the user
                            switch (e.getCode()) {
                                // The indefinite Snackbar stays until its OK action is tapped; the
                                // empty listener is enough, because tapping a Snackbar action
                                // dismisses it.
                                case ParseException.CONNECTION_FAILED:
                                    Log.d("MyApp", "connection failed");
                                    Snackbar.make(layout, R.string.login_cant,Snackbar.LENGTH_INDEFINITE)
                                            .setAction(R.string.ok, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }).setActionTextColor(Color.WHITE).show();
                                    progressDialog.dismiss();
                                    break;
                                // The server found no account with this email; the dialog offers
                                // to go to MainActivity (register) or to close and correct the
                                // text.
                                case ParseException.EMAIL_NOT_FOUND:
                                    Log.d("MyApp", "email not found");
                                    progressDialog.dismiss();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ForgotActivity.this);
                                    builder.setTitle(R.string.forgot_em_not);
                                    builder.setMessage(R.string.forgot_email_wasnt)
                                            .setCancelable(false)
                                            .setPositiveButton(R.string.forgot_register, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int opt) {
                                                    progressDialog.dismiss();
                                                    Intent navigate = new Intent(getApplicationContext(), MainActivity.class);
                                                    startActivity(navigate);
                                                    finish();
                                                }
                                            })

                                            .setNegativeButton(R.string.login_verify, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int opt) {
                                                    progressDialog.dismiss();
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert2 = builder.create();
                                    alert2.show();
                                    break;
                                // Timeouts use their own message, otherwise handled the same way
                                // as a connection failure.
                                case ParseException.TIMEOUT:
                                    Log.d("MyApp", "time out");
                                    Snackbar.make(layout, R.string.signup_request_t,Snackbar.LENGTH_INDEFINITE)
                                            .setAction(R.string.ok, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }).setActionTextColor(Color.WHITE).show();
                                    progressDialog.dismiss();
                                    break;
                                // Any other error code shows the server's own message for a short
                                // time.
                                default:
                                    Log.d("MyApp", "reset failed");
                                    progressDialog.dismiss();
                                    Snackbar.make(layout, e.getMessage(), Snackbar.LENGTH_LONG).show();
                                    break;
                            }

                        }
                    }
                });
            }else{
            //if username
            if(!validateUsername()){
                // On the username path, only an empty field is rejected. Otherwise the text is
                // used trimmed and lowercased.
                return;
            }
            // username validations succeeded, now reset the password
            showProgress(getString(R.string.forgot_veri2));
            //get actual email username
            String usernamevalsend = emailField.getText().toString().trim().toLowerCase();
            //search for email associated with username
            ParseQuery<UsersSocialModel> query = Users.getUsersQuery();
            // The value is lowercased before matching, the same way RegisterActivity lowercases
            // usernames before saving them; a mixed-case entry such as "Ann" is searched as "ann".
            query.whereEqualTo("username", usernamevalsend);
            // getFirstInBackground returns the first matching user, or an exception with code
            // OBJECT_NOT_FOUND when nothing matches.
            query.getFirstInBackground(new GetCallback<UsersSocialModel>(){
                public void done(UsersSocialModel myuser, ParseException e) {
                    if(e == null){
                        // The spinner is dismissed as soon as the user is found. The reset request
                        // below then runs without it, and the later dismiss() calls act on a
                        // dialog that is already closed.
                        progressDialog.dismiss();
                        //get email from username
                        String userEmail = myuser.getEmail();
                        ParseUser.requestPasswordResetInBackground(userEmail, new RequestPasswordResetCallback() {
                            public void done(ParseException e) {
                                if (e == null) {
                                    // Your app should inform the user that the reset email has been sent
                                    progressDialog.dismiss();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ForgotActivity.this);
                                    // The title includes the address the mail went to, because the
                                    // user typed only a username and could not otherwise see where
                                    // to look.
                                    builder.setTitle(getString(R.string.forgot_send) + " " + userEmail);
                                    builder.setMessage(R.string.forgot_check)
                                            .setCancelable(false)

                                            .setPositiveButton(R.string.forgot_login, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int opt) {
                                                    progressDialog.dismiss();
                                                    Intent navigate = new Intent(getApplicationContext(), ForgotActivity.class);
                                                    startActivity(navigate);
                                                    finish();
                                                }
                                            })

                                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int opt) {
                                                    progressDialog.dismiss();
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();


                                } else {
                                    // Reset password failed show error message to the user
                                    switch (e.getCode()) {
                                        // The error handling from here down matches the email path
                                        // case by case, because this second request can fail in
                                        // the same ways.
                                        case ParseException.CONNECTION_FAILED:
                                            Log.d("MyApp", "connection failed");
                                            Snackbar.make(layout, R.string.login_cant,Snackbar.LENGTH_INDEFINITE)
                                                    .setAction(R.string.ok, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                        }
                                                    }).setActionTextColor(Color.WHITE).show();
                                            progressDialog.dismiss();
                                            break;
                                        case ParseException.EMAIL_NOT_FOUND:
                                            Log.d("MyApp", "email not found");
                                            progressDialog.dismiss();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotActivity.this);
                                            builder.setTitle(R.string.forgot_em_not);
                                            builder.setMessage(R.string.forgot_email_wasnt)
                                                    .setCancelable(false)
                                                    .setPositiveButton(R.string.forgot_register, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int opt) {
                                                            progressDialog.dismiss();
                                                            Intent navigate = new Intent(getApplicationContext(), MainActivity.class);
                                                            startActivity(navigate);
                                                            finish();
                                                        }
                                                    })

                                                    .setNegativeButton(R.string.login_verify, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int opt) {
                                                            progressDialog.dismiss();
                                                            dialog.cancel();
                                                        }
                                                    });
                                            AlertDialog alert2 = builder.create();
                                            alert2.show();
                                            break;
                                        case ParseException.TIMEOUT:
                                            Log.d("MyApp", "time out");
                                            Snackbar.make(layout, R.string.signup_request_t,Snackbar.LENGTH_INDEFINITE)
                                                    .setAction(R.string.ok, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                        }
                                                    }).setActionTextColor(Color.WHITE).show();
                                            progressDialog.dismiss();
                                            break;
                                        default:
                                            Log.d("MyApp", "reset failed");
                                            progressDialog.dismiss();
                                            Snackbar.make(layout, e.getMessage(), Snackbar.LENGTH_LONG).show();
                                            break;
                                    }

                                }
                            }
                        });
                    }else{
                        // A lookup that finds no user with that username shows the
                        // username-not-found dialog. Other failures show an error message.
                        progressDialog.dismiss();
                        // Only OBJECT_NOT_FOUND leads to the not-found dialog. A timeout shows
                        // signup_request_t, any other code shows login_cant, and the method
                        // returns without a dialog.
                        if (e.getCode() != ParseException.OBJECT_NOT_FOUND) {
                            Snackbar.make(layout, e.getCode() == ParseException.TIMEOUT ? R.string.signup_request_t : R.string.login_cant, Snackbar.LENGTH_LONG).show();
                            return;
                        }
                        // This dialog uses the username-specific strings (…2), unlike the
                        // email-not-found dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotActivity.this);
                        builder.setTitle(R.string.forgot_em_not2);
                        builder.setMessage(R.string.forgot_email_wasnt2)
                                .setCancelable(false)
                                .setPositiveButton(R.string.forgot_register, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int opt) {
                                        progressDialog.dismiss();
                                        // As on the email path, the register button goes to
                                        // MainActivity.
                                        Intent navigate = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(navigate);
                                        finish();
                                    }
                                })

                                .setNegativeButton(R.string.login_verify, new DialogInterface.OnClickListener() {
                                    // Closes the dialog so the user can correct the username.
                                    public void onClick(DialogInterface dialog, int opt) {
                                        progressDialog.dismiss();
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert2 = builder.create();
                        alert2.show();
                    }
                }});

        }
        } else {
            // Internet connection is not present
            showNoInternetSnackbar();
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network. isConnectedOrConnecting
     * is also true while a connection is still being set up, so a request can still fail with
     * CONNECTION_FAILED, which the callbacks handle.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final boolean isValidEmail(String email) {
        // TextUtils.isEmpty returns true for both null and "", so the pattern is matched only
        // against non-empty text.
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // focus edittext and display the keyboard
    public final void focusAndShowKeyboard(View view) {
        // requestFocus returns false when the view cannot take focus; the keyboard mode is then
        // left as it is.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    // displays network alert
    public final void showNoInternetSnackbar() {
        // A short Snackbar on layout; no request is made when this shows.
        Snackbar.make(layout, R.string.login_no_int, Snackbar.LENGTH_SHORT).show();
    }


    // displays progress dialog
    public void showProgress(String action) {
        // The 4-argument ProgressDialog.show creates an indeterminate dialog that the back key
        // cannot cancel; it replaces the previous dialog in the shared field.
        progressDialog = ProgressDialog.show(this, "",
                action, true);
    }

    // validate the username using the rules
    public final boolean validateUsername() {
        // The raw text is checked without trimming, so "   " passes here and the lookup then
        // searches for "" after trimming.
        if (emailField.getText().toString().isEmpty()) {
            inputLayout.setError(getString(R.string.err_msg_user));
            focusAndShowKeyboard(emailField);
            return false;
        } else {
            // input is valid, hide the error
            inputLayout.setErrorEnabled(false);
        }

        return true;
    }

    // validating email
    public final boolean validateEmail() {
        String email = emailField.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            inputLayout.setError(getString(R.string.login_email_fail));
            focusAndShowKeyboard(emailField);
            return false;
        } else {
            // Disabling the error both hides an earlier message and frees the space it took under
            // the field.
            inputLayout.setErrorEnabled(false);
        }

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the system back key.
        onBackPressed();
        return true;
    }

}
