package code.AmineGitCode.Account;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.hinbook.library.R;

/**
 * Sign-in for the quotes sub-app (Firebase Auth), opened when a signed-out user tries to save a
 * quote or opens the favourites. Saved quotes are kept under the user's uid. The screen closes
 * once the user is signed in.
 */
public class LogInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_login);
        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                FirebaseAuth.getInstance().signInAnonymously()
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    Toast.makeText(LogInActivity.this, R.string.quotes_signed_in, Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    v.setEnabled(true);
                                    Toast.makeText(LogInActivity.this, R.string.quotes_sign_in_failed, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }
}
