package code.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import com.hinbook.library.Await;
import com.parse.ParseTestReset;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The hub: the splash screen's start-up and the main screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

  @Before
  public void grantStorage() {
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @After
  public void resetParse() {
    ParseTestReset.reset();
  }

  @Test
  public void splashChecksTheVersionLoadsCategoriesAndOpensTheMainScreen() {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    Intent[] next = new Intent[1];
    Await.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null;
    });
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNotNull(main.findViewById(com.hinbook.library.R.id.navigation));
  }
}
