/*
 * Checks every static int of the listed id-holder classes against the app's packaged resource
 * table. Each value must resolve to an entry of the field's own name, and getIdentifier with that
 * name and type must give the same number back. A map from value to type/name fails when one
 * number stands for two different resources, and a final count fails when the loop checked almost
 * nothing. A second test spot-checks a few holders and ties one view id to the generated R class.
 */
package com.hinbook.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code's id-holder classes name resources by number: the packaged table must hold each one. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

  /**
   * Adding a class here puts all its static int fields under the check; a class not listed is not
   * checked at all.
   */
  private static final Class<?>[] HOLDERS = {
    app.cardimage.ResourceIds.class, app.ids.AnimationIds.class, app.ids.DrawableRes2.class,
    app.ids.LayoutIds.class, app.ids.MenuIds.class, app.ids.SoundIds.class,
    app.ids.StringResources.class, app.ids.ViewIds.class, app.layout.LayoutIds.class,
    app.layout.ViewIds.class, app.res.AnimRes.class, app.res.AttrRes.class,
    app.res.DrawableRes2.class, app.res.LayoutIds.class, app.res.MenuIds.class,
    app.res.SharedIds.class, app.res.StringIds.class, app.res.ViewIds.class,
    app.res.dimen.Dimen.class, app.res2.LayoutIds.class, app.res2.StringRes2.class,
    app.res2.ViewIds.class, app.res3.DrawableIds.class, app.res3.LayoutRes.class,
    app.res3.StringRes2.class, app.res3.ViewIds.class, app.res4.AppCompatStrings.class,
    app.res4.ConfigRes.class, app.res4.LayoutIds.class, app.res4.ViewIds.class,
    app.resources.DrawableResources.class, app.resources.ImageResources.class,
    app.resources.LayoutResources.class, app.resources.MenuResources.class,
    app.resources.StringResources.class, app.resources.ViewIds.class, app.ui.Drawables.class,
    payment.ui.resources.StringResourceIds.class,
  };

  @Test
  public void everyHolderValueIsTheResourceOfItsName() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    Map<Integer, String> names = new HashMap<>();
    int checked = 0;
    for (Class<?> holder : HOLDERS) {
      for (Field field : holder.getDeclaredFields()) {
        // Skips fields that are not static ints; any static int that is not a resource id fails
        // the next assert.
        if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        int value = field.getInt(null);
        String where = holder.getName() + "." + field.getName();
        // getResourceEntryName throws Resources.NotFoundException for a number missing from the
        // table, so an unknown id fails the test here too.
        assertEquals(where, field.getName(), res.getResourceEntryName(value));
        String type = res.getResourceTypeName(value);
        assertEquals(where, value, res.getIdentifier(field.getName(), type, "com.hinbook.library"));
        String before = names.put(value, type + "/" + field.getName());
        // The same number may sit in many holders under one name; this fails only when the pairs
        // differ, e.g. one holder giving a number as id/title and another as string/title.
        assertTrue(where + " shares its value with " + before,
            before == null || before.equals(type + "/" + field.getName()));
        checked++;
      }
    }
    // More than ten thousand fields must have been checked, so an empty or shrunken holder list
    // cannot pass unnoticed.
    assertTrue(checked > 10000);
  }

  @Test
  public void layoutStringDrawableAndViewIdOfDifferentHoldersResolve() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    assertEquals("layout/activity_main_quiz", name(res, app.ids.LayoutIds.activity_main_quiz));
    assertEquals("string/vedic_server_url", name(res, app.res2.StringRes2.vedic_server_url));
    assertEquals("drawable/flag_portugal", name(res, app.resources.DrawableResources.flag_portugal));
    assertEquals("id/title", name(res, app.res3.ViewIds.title));
    // A holder in another package and the generated R class must give id/title the same number.
    assertEquals(R.id.title, app.ids.ViewIds.title);
  }

  private static String name(Resources res, int id) {
    // Gives "type/entry", e.g. "layout/activity_main_quiz".
    return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
  }
}
