package code.sleepsound.utils;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.work.impl.WorkManagerImpl;
import com.google.firebase.FirebaseApp;
import butterknife.internal.DebouncingOnClickListener;
import code.AppController;
import com.parse.livequery.ParseLiveQueryClient;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.Robolectric;
import retrofit2.Retrofit;

/**
 * The app's Application under Robolectric, which grants no permission and starts no content
 * provider by itself: the network permissions that Parse and the API clients check are granted, and
 * the manifest's providers (WorkManager, Firebase, Picasso, files) start in their init order, as on a
 * device, before the app's own onCreate.
 */
public class TestSoundSleepApplication extends SoundSleepApplication {
  @Override
  @SuppressWarnings("unchecked")
  public void onCreate() {
    shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    // On a device Retrofit hands its callbacks to the main thread; it picks that platform once, by
    // the VM name, which is not "Dalvik" here, so its platform is set up as on Android first
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    try {
      new Retrofit.Builder();
    } finally {
      System.setProperty("java.vm.name", vm);
    }
    // WorkManager, FirebaseApp, the LiveQuery connection and ButterKnife's click debouncer keep
    // state in statics, which outlive one test's app
    FirebaseApp.clearInstancesForTest();
    try {
      WorkManagerImpl.setDelegate(null);
      Field defaultWorkManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
      defaultWorkManager.setAccessible(true);
      defaultWorkManager.set(null, null);
      Field liveQuery = AppController.class.getDeclaredField("liveQueryClient");
      liveQuery.setAccessible(true);
      ParseLiveQueryClient previous = (ParseLiveQueryClient) liveQuery.get(null);
      if (previous != null) previous.disconnect();
      liveQuery.set(null, null);
      Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      clicksEnabled.setAccessible(true);
      clicksEnabled.set(null, true);

      ProviderInfo[] providers =
          getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
      Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
      for (ProviderInfo provider : providers) {
        Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name))
            .create(provider);
      }
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }
}
