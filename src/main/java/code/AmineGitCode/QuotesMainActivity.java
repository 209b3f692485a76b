package code.AmineGitCode;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.fragments.AnimesFragment;
import app.fragments.CharactersFragment;
import app.fragments.FavoritesFragment;
import app.fragments.HomeQuotesFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hinbook.library.R;

/**
 * First screen of the quotes sub-app, opened with no extras (hub grid and menu, and the quote
 * notifications). A bottom navigation switches between the home, anime, character and favourite
 * fragments; each tab is created anew when selected, so its list is loaded again.
 */
public class QuotesMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_main);

        BottomNavigationView navigation = findViewById(R.id.quotes_navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment fragment;
                int itemId = item.getItemId();
                if (itemId == R.id.quotes_nav_animes) {
                    fragment = new AnimesFragment();
                } else if (itemId == R.id.quotes_nav_characters) {
                    fragment = new CharactersFragment();
                } else if (itemId == R.id.quotes_nav_favorites) {
                    fragment = new FavoritesFragment();
                } else {
                    fragment = new HomeQuotesFragment();
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.quotes_container, fragment)
                        .commit();
                return true;
            }
        });

        // After a configuration change the fragment manager restores the shown tab itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.quotes_container, new HomeQuotesFragment())
                    .commit();
        }
    }
}
