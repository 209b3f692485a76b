package com.syretor.quiz.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Asks a guest to log in before a feature that needs an account; "yes" opens the login screen.
 */
public class LoginPopup extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login_popup);
        findViewById(ViewIds.btnYes).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivityQuiz.class));
            finish();
        });
        findViewById(ViewIds.btnNo).setOnClickListener(v -> finish());
    }
}
