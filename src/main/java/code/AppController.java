/*
 * Runs once when the app process starts, before any screen opens. It registers the app's
 * ParseObject subclasses, then initializes Parse, the emoji set and the API client, in that order.
 * The static instance and the LiveQuery client are shared by every caller in the process. The
 * categories list is held here, so screens can read what was loaded earlier without loading it
 * again.
 */
package code;

import android.app.Application;

import com.ads.control.UsersSocialModel;
import com.hinbook.library.R;
import com.parse.Parse;
import com.parse.ParseObject;
import com.parse.livequery.ParseLiveQueryClient;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import java.util.ArrayList;

import app.net.ApiClient;
import code.chat.Models.BlackListClass;
import code.chat.Models.Message;
import code.chat.Models.MessagerListClass;
import code.chat.Models.RateClass;
import code.model.Category;
import code.survey.model.SurveyAnswersModel;
import code.survey.model.SurveyQuestionsModel;

/**
 * The app's process: sets up Parse (server from the vedic_* settings), its LiveQuery client and the
 * books API client, and keeps the book categories that the splash screen loaded.
 */
public class AppController extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static AppController instance;
    private static ParseLiveQueryClient liveQueryClient;

    private ArrayList<Category> categories = new ArrayList<>();

    public static AppController getInstance() {
        return instance;
    }

    /**
     * One client for the whole app, on the LiveQuery server of the Parse server.
     */
    public static synchronized ParseLiveQueryClient getLiveQueryClient() {
        // Built on the first call and reused after that; the method is synchronized, so two
        // threads calling at once cannot each build a client.
        if (liveQueryClient == null) {
            liveQueryClient = ParseLiveQueryClient.Factory.getClient();
        }
        return liveQueryClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Subclasses are registered before Parse.initialize, as the Parse SDK requires, so queries
        // on their classes return these types.
        ParseObject.registerSubclass(UsersSocialModel.class);
        ParseObject.registerSubclass(Message.class);
        ParseObject.registerSubclass(MessagerListClass.class);
        ParseObject.registerSubclass(BlackListClass.class);
        ParseObject.registerSubclass(RateClass.class);
        ParseObject.registerSubclass(SurveyQuestionsModel.class);
        ParseObject.registerSubclass(SurveyAnswersModel.class);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.vedic_app_id))
                .clientKey(getString(R.string.vedic_client_key))
                .server(getString(R.string.vedic_server_url))
                .build());

        EmojiManager.install(new GoogleEmojiProvider());
        ApiClient.init(this);
    }

    /**
     * Returns the held list itself, which starts empty rather than null.
     */
    public ArrayList<Category> getCategories() {
        return categories;
    }

    /**
     * Keeps the caller's own list rather than a copy, so later changes the caller makes to it show
     * here too.
     */
    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }
}
