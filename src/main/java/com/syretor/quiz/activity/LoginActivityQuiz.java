/*
 * Validates the entered name, e-mail and password, then posts either a login or a sign-up request
 * to QuizApi; on success saveUser stores the returned user in preferences and openMain moves on. A
 * single form serves both modes: signUpMode decides whether the name field shows and which request
 * key is sent. An already signed-in user skips the form, and the guest button goes on without
 * storing anything.
 */
package com.syretor.quiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syretor.quiz.helper.QuizApi;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.ids.AppConstants;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.service.PrefsHelper;

/**
 * The quiz's first screen: log in or sign up with e-mail and password against the quiz API, or
 * go on as a guest. A signed-in user goes straight on to MainQuizActivityQuiz.
 */
public class LoginActivityQuiz extends AppCompatActivity {

    public EditText nameEdit, emailEdit, passwordEdit;
    public Button submitButton, guestButton;
    public TextView modeText;
    public ProgressBar progressBar;
    public boolean signUpMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null on this path; openMain finishes the activity, so they are
        // never used.
        if (PrefsHelper.isLoggedIn(getApplicationContext())) {
            openMain();
            return;
        }
        setContentView(LayoutIds.activity_login_quiz);
        nameEdit = findViewById(ViewIds.edtName);
        emailEdit = findViewById(ViewIds.edtEmail);
        passwordEdit = findViewById(ViewIds.edtPassword);
        submitButton = findViewById(ViewIds.tvSubmit);
        guestButton = findViewById(ViewIds.skip);
        modeText = findViewById(ViewIds.tvMessage);
        progressBar = findViewById(ViewIds.progressBar);

        // Starts in login mode; tapping the mode text flips between the two modes.
        setSignUpMode(false);
        modeText.setOnClickListener(v -> setSignUpMode(!signUpMode));
        submitButton.setOnClickListener(v -> submit());
        guestButton.setOnClickListener(v -> openMain());
    }

    public void setSignUpMode(boolean signUp) {
        signUpMode = signUp;
        nameEdit.setVisibility(signUp ? View.VISIBLE : View.GONE);
        submitButton.setText(signUp ? StringResources.signup : StringResources.login);
        modeText.setText(signUp ? StringResources.login_with : StringResources.signup_with);
    }

    public void submit() {
        String name = nameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // Checks run in order and stop at the first failure, which is marked on its field: the
        // name (sign-up only), then the e-mail pattern, then a password of at least six
        // characters. The password is not trimmed, so spaces count toward its length.
        if (signUpMode && name.isEmpty()) {
            nameEdit.setError(getString(StringResources.signup_alert));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEdit.setError(getString(StringResources.email_alert_1));
            return;
        }
        if (password.length() < 6) {
            passwordEdit.setError(getString(StringResources.password_valid));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Exactly one of the SIGN_UP or LOGIN keys is sent, with the value 1, and the name is sent
        // only in sign-up mode.
        params.put(signUpMode ? AppConstants.SIGN_UP : AppConstants.LOGIN, "1");
        if (signUpMode) {
            params.put(AppConstants.NAME, name);
        }
        params.put(AppConstants.EMAIL, email);
        params.put(AppConstants.PASSWORD, password);
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled until the request fails; on success the activity finishes, so
        // it is never re-enabled then.
        submitButton.setEnabled(false);
        QuizApi.post(params, reply -> {
            saveUser(reply.getJSONObject("data"), getApplicationContext());
            openMain();
        }, message -> {
            progressBar.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            Toast.makeText(LoginActivityQuiz.this, message, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Stores the user the API returned as the signed-in user.
     */
    public static void saveUser(JSONObject user, Context context) {
        // The id is stored under the literal key userId, which PlayActivity also uses to read it
        // back. optString gives an empty string for any field missing from the reply.
        PrefsHelper.setPref("userId", user.optString(AppConstants.USER_ID), context);
        PrefsHelper.setPref(AppConstants.USER_NAME, user.optString(AppConstants.NAME), context);
        PrefsHelper.setPref(AppConstants.EMAIL, user.optString(AppConstants.EMAIL), context);
        PrefsHelper.setPref(AppConstants.PROFILE_IMAGE, user.optString(AppConstants.PROFILE_IMAGE), context);
        PrefsHelper.setPref(AppConstants.REFER_CODE, user.optString(AppConstants.REFER_CODE), context);
        // The logged-in flag is set last, after every field has been written.
        PrefsHelper.setLoggedIn(context, true);
    }

    /**
     * A main screen already open below is replaced, so its drawer header shows the new login.
     */
    public void openMain() {
        Intent intent = new Intent(this, MainQuizActivityQuiz.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
