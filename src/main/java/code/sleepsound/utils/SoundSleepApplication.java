package code.sleepsound.utils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.syretor.quiz.helper.AppControllerQuiz;

import app.prefs.mix.MixRepository;

import push.client.PushClient;

public class SoundSleepApplication extends AppControllerQuiz {

    @Override
    public void onCreate() {
        super.onCreate();

        // Fresco is set up here, in the application's onCreate, so it is ready before any activity
        // loads images through it.
        Fresco.initialize(this);
        MixRepository.init(this);

        PushClient.startInit(this)
                .setDisplayOption(PushClient.DisplayOption.Notification)
                .setUnsubscribeWhenDisabled(true)
                .init();

        // The tag is sent only after init() has configured the client.
        PushClient.sendTag("packageName", getPackageName());
    }
}
