/*
 * Checks under Robolectric that the to-do splash activity, once set up, shows the to-do grid icon
 * and label and is not finishing.
 */
package vedic.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import vedic.todo.com.view.SplashTodoActivity;

/** The to-do part: its one screen, the splash that the hub's grid opens, with the part's name and icon. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

  @After
  public void reset() {
    ParseTestReset.reset();
  }

  @Test
  public void theHubsTileOpensTheToDoSplash() {
    // setup() takes the activity through create, start, resume and visible, so its views exist for
    // the lookups below.
    SplashTodoActivity splash = Robolectric.buildActivity(SplashTodoActivity.class).setup().get();
    // Takes the root of the layout the activity set; the checks below assume the image is its
    // first child and the text its second.
    ViewGroup shown = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    // Compares the resource id the drawable was created from, read through its Robolectric shadow,
    // not the image itself.
    assertEquals(R.drawable.ic_todo_list_grid, shadowOf(((ImageView) shown.getChildAt(0)).getDrawable()).getCreatedFromResId());
    assertEquals(splash.getString(R.string.grid_todo_list), ((TextView) shown.getChildAt(1)).getText().toString());
    assertFalse(splash.isFinishing());
  }
}
