/*
 * Fills the profile form from stored preferences (image, name, e-mail), then lets the user save a
 * new name through the quiz API or log out. updateName checks the trimmed name, posts it with the
 * stored user id, and on success hands the returned user record to LoginActivityQuiz.saveUser and
 * refreshes the drawer greeting when that label exists. Logout calls PrefsHelper.logout and
 * returns to the main quiz screen.
 */
package com.syretor.quiz.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.helper.CircleImageView;
import com.syretor.quiz.helper.QuizApi;

import java.util.HashMap;
import java.util.Map;

import app.ids.AppConstants;
import app.ids.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;
import app.service.PrefsHelper;

/**
 * The signed-in user's profile: change the name (saved through the quiz API), or log out.
 */
public class ProfileActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public EditText nameEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_profile);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.update_profile);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CircleImageView profileImage = findViewById(ViewIds.imgProfile);
        profileImage.setDefaultImageResId(DrawableRes2.ic_profile1);
        // The default image is shown until the stored URL loads through the shared Volley
        // ImageLoader from AppControllerQuiz.
        profileImage.setImageUrl(PrefsHelper.getPref(AppConstants.PROFILE_IMAGE, this), AppControllerQuiz.getInstance().getImageLoader());
        nameEdit = findViewById(ViewIds.edtName);
        nameEdit.setText(PrefsHelper.getPref(AppConstants.USER_NAME, this));
        ((TextView) findViewById(ViewIds.tvEmail)).setText(PrefsHelper.getPref(AppConstants.EMAIL, this));

        findViewById(ViewIds.tvUpdate).setOnClickListener(v -> updateName());
        findViewById(ViewIds.tvLogout).setOnClickListener(v -> {
            PrefsHelper.logout(getApplicationContext());
            Intent intent = new Intent(this, MainQuizActivityQuiz.class);
            // CLEAR_TOP brings an existing MainQuizActivityQuiz forward by removing the activities
            // above it in the task, and finish() also drops this screen, so back does not return
            // to the profile after logout.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Rejects an empty or whitespace-only name locally with a field error and sends no request;
     * for example "  " trims to "" and stops here.
     */
    public void updateName() {
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            nameEdit.setError(getString(StringResources.signup_alert));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.UPDATE_PROFILE, "1");
        // QuizApi.post adds the access key to this same map before sending.
        params.put(AppConstants.USER_ID, PrefsHelper.getPref("userId", this));
        params.put(AppConstants.NAME, name);
        QuizApi.post(params, reply -> {
            // The server's "data" object is passed to LoginActivityQuiz.saveUser; if the key is
            // missing, getJSONObject throws JSONException and QuizApi turns it into the failure
            // toast.
            LoginActivityQuiz.saveUser(reply.getJSONObject("data"), getApplicationContext());
            // The drawer's static label may be null, so it is only updated when present; the
            // greeting is the hello string followed directly by the trimmed name.
            if (DrawerActivityQuiz.nameText != null) {
                DrawerActivityQuiz.nameText.setText(getString(StringResources.hello) + name);
            }
            Toast.makeText(this, reply.optString("message"), Toast.LENGTH_SHORT).show();
        }, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
