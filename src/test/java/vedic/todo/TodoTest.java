package vedic.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import com.parse.ParseTestReset;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import vedic.todo.com.view.SplashTodoActivity;

/** The to-do part: its one screen, the splash that the hub's grid opens. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

  @After
  public void reset() {
    ParseTestReset.reset();
  }

  @Test
  public void theHubsTileOpensTheToDoSplash() {
    SplashTodoActivity splash = Robolectric.buildActivity(SplashTodoActivity.class).setup().get();
    ViewGroup content = splash.findViewById(android.R.id.content);
    assertEquals("its layout is shown", 1, content.getChildCount());
    assertFalse(splash.isFinishing());
  }
}
