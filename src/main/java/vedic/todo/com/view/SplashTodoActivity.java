package vedic.todo.com.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hinbook.library.R;

/**
 * First screen of the to-do part, which the hub's grid opens. It shows the to-do splash layout;
 * no other to-do screen exists in the code.
 */
public class SplashTodoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_todo);
    }
}
