package code.sleepsound.utils;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * The app's Application under Robolectric, which grants no permission by itself: the network
 * permissions that Parse and the API clients check are granted before the app starts.
 */
public class TestSoundSleepApplication extends SoundSleepApplication {
  @Override
  public void onCreate() {
    shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    super.onCreate();
  }
}
