package com.hinbook.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher does and shows what a user sees: the README's {@code bash .ci/start}
 * runs it (its name does not end in Test, so Surefire's default run leaves it out). It prints the
 * visible texts of each screen and writes a PNG of each to the directory of {@code -Dshots}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone screen
public class LaunchApp {
  private final File shots = new File(System.getProperty("shots", "target/screenshots"));

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    Intent start = new Intent(launcher).setClassName(app,
        app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
    Activity activity = open(start);
    // the storage-permission request, answered as a user tapping Allow
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    if (asked != null) {
      shadowOf(activity).getNextStartedActivity(); // the system's permission dialog, closed by the answer
      shadowOf(app).grantPermissions(asked.requestedPermissions);
      int[] granted = new int[asked.requestedPermissions.length];
      Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
      activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }
    show(activity.getWindow().getDecorView(), "splash");
    // the splash screen runs its start-up and starts the next screen
    Intent[] next = new Intent[1];
    Await.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
    }, 60_000);
    Activity main = open(next[0]);
    show(main.getWindow().getDecorView(), "main");
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && dialog.getOwnerActivity() == main) show(dialog.getWindow().getDecorView(), "grid");
    }
  }

  private static Activity open(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("== " + type.getName());
    return activity;
  }

  /** Prints the texts that the window shows and writes it as name.png. */
  private void show(View window, String name) throws Exception {
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("-- " + name + " window:");
    texts(window);
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    File png = new File(shots, name + ".png");
    shots.mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   screenshot " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
  }

  private static void texts(View v) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && v.getGlobalVisibleRect(new Rect()) && ((TextView) v).getText().toString().trim().length() > 0) {
      System.out.println("   " + ((TextView) v).getText().toString().trim().replace('\n', ' '));
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      texts(((ViewGroup) v).getChildAt(i));
    }
  }
}
