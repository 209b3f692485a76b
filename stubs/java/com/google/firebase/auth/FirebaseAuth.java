// Stand-in (stubs/) of Firebase Authentication: there is no sign-in service here. Signing in
// makes a local anonymous user whose uid is made once and kept in the app's preferences, so it
// stays the same across runs; until then there is no current user.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseAuth {

    private static final String PREFS = "firebase_auth_stand_in";
    private static final String KEY_UID = "uid";

    private static FirebaseAuth instance;

    private final SharedPreferences prefs;
    private FirebaseUser currentUser;

    private FirebaseAuth(SharedPreferences prefs) {
        this.prefs = prefs;
        String uid = prefs.getString(KEY_UID, null);
        if (uid != null) {
            currentUser = new FirebaseUser(uid);
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            prefs.edit().putString(KEY_UID, currentUser.getUid()).apply();
        }
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }
}
