/*
 * Shows the first-run intro slides in a pager with tab dots and a Next button. Both finishing the
 * last slide and tapping Skip store true under is_first_time in the session, open the shop main
 * screen and close the intro. The page-change listener switches the button label to get-started on
 * the last slide.
 */
package vedic.ecart.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.shop.core.adapter.IntroPagerAdapter;
import app.util.AppConstants;

import com.google.android.material.tabs.TabLayout;

import vedic.ecart.shop.helper.Session;

public class WelcomeActivity extends AppCompatActivity {

    public Button nextButton;
    public TextView skipText;
    public ViewPager viewPager;
    public IntroPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_welcome);
        viewPager = findViewById(ViewIds.pagerIntroSlider);
        TabLayout tabLayout = findViewById(ViewIds.tabs);
        nextButton = findViewById(ViewIds.button);
        skipText = findViewById(ViewIds.tvSkip);
        // The IntroPagerAdapter supplies the slides; its count decides both where Next stops
        // advancing and which page shows the get-started label.
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances while a later page exists; with a count of 3, index 1 moves to 2, while
                // on index 2 the sum 3 is not below 3, so the intro finishes.
                if (getViewPager(WelcomeActivity.this).getCurrentItem() + 1 < getPagerAdapter(WelcomeActivity.this).getCount()) {
                    getViewPager(WelcomeActivity.this).setCurrentItem(getViewPager(WelcomeActivity.this).getCurrentItem() + 1);

                } else {
                    Session session = new Session(WelcomeActivity.this);
                    session.setIsFirstTime("is_first_time", true);
                    // FROM is set to an empty string, unlike the payment-success value
                    // StripeActivity sends, so the main screen opens in its default state.
                    startActivity(new Intent(WelcomeActivity.this, MainActivityShop.class).putExtra(AppConstants.FROM, ""));
                    finish();
                }
            }
        });

        // Skip finishes the same way as the last Next tap, from any page.
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Session session = new Session(WelcomeActivity.this);
                session.setIsFirstTime("is_first_time", true);
                startActivity(new Intent(WelcomeActivity.this, MainActivityShop.class).putExtra(AppConstants.FROM, ""));
                finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Runs on swipes as well as Next taps, so the label stays correct either way; the
                // index of the final page is count minus one.
                if (position == getPagerAdapter(WelcomeActivity.this).getCount() - 1) {
                    getNextButton(WelcomeActivity.this).setText(StringResources.get_started);
                } else {
                    getNextButton(WelcomeActivity.this).setText(StringResources.next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Static accessors used by the anonymous listeners to read this activity's views and adapter.
     */
    public static ViewPager getViewPager(WelcomeActivity welcomeActivity) {
        return welcomeActivity.viewPager;
    }

    public static IntroPagerAdapter getPagerAdapter(WelcomeActivity welcomeActivity) {
        return welcomeActivity.pagerAdapter;
    }

    public static Button getNextButton(WelcomeActivity welcomeActivity) {
        return welcomeActivity.nextButton;
    }
}
