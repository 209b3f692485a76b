package code.sleepsound.utils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hinbook.library.R;
import com.onesignal.OneSignal;
import com.syretor.quiz.helper.AppControllerQuiz;

import app.prefs.mix.MixRepository;

public class SoundSleepApplication extends AppControllerQuiz {

    @Override
    public void onCreate() {
        super.onCreate();

        // Fresco is set up here, in the application's onCreate, so it is ready before any activity
        // loads images through it.
        Fresco.initialize(this);
        MixRepository.init(this);

        // OneSignal shows a notification that arrives in the foreground by default.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_app_id));
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        // The tag is sent only after the client has been set up.
        OneSignal.sendTag("packageName", getPackageName());
    }
}
