package app.ids;

import com.hinbook.library.R;
import com.syretor.quiz.helper.AppControllerQuiz;

import java.util.Locale;

/**
 * The quiz's settings: where its API is (the string setting quiz_base_url), the API's request
 * and reply keys, the timer, the paging size, and the category/level being played.
 */
public final class AppConstants {

    public static final String BASE_URL = AppControllerQuiz.getInstance().getString(R.string.quiz_base_url);
    /**
     * Every quiz API call is a form POST to this one URL; a flag parameter names the call.
     */
    public static final String API_URL = BASE_URL + "api";

    public static final String SHARE_TEXT = AppControllerQuiz.getInstance().getString(R.string.quiz_share_text);
    public static final String APP_LINK = "https://play.google.com/store/apps/details?id=" + AppControllerQuiz.getInstance().getPackageName();

    public static final String ACCESS_KEY = "access_key";
    public static final String ACCESS_KEY_VALUE = "quiz-access";

    // leaderboard request: one filter flag, its dates, paging
    public static final String ALL_FILTER = "get_global_leaderboard";
    public static final String MONTHLY_FILTER = "get_monthly_leaderboard";
    public static final String MONTH = "date";
    public static final String DAILY_FILTER = "get_datewise_leaderboard";
    public static final String START_DATE = "from";
    public static final String END_DATE = "to";
    public static final String OFFSET = "offset";
    public static final String LIMIT = "limit";
    public static final int PAGE_SIZE = 10;

    // keys of users and leaderboard rows (also the preference keys of the signed-in user)
    public static final String USER_ID = "user_id";
    public static final String RANK = "rank";
    public static final String SCORE_KEY = "score";
    public static final String NAME = "name";
    public static final String USER_NAME = "name";
    public static final String PROFILE_IMAGE = "profile";
    public static final String EMAIL = "email";
    public static final String TOTAL_SIZE = "total";

    // the other API calls
    public static final String LOGIN = "login";
    public static final String SIGN_UP = "user_signup";
    public static final String PASSWORD = "password";
    public static final String UPDATE_PROFILE = "update_profile";
    public static final String GET_SYSTEM_CONFIG = "get_system_configurations";
    public static final String GET_CATEGORIES = "get_categories";
    public static final String GET_QUESTIONS = "get_questions_by_level";
    public static final String CATEGORY = "category";
    public static final String SUBCATEGORY = "subcategory";
    public static final String LEVEL = "level";
    public static final String SET_LEVEL_RESULT = "set_level_result";
    public static final String QUESTIONS = "questions";
    public static final String CORRECT = "correct";
    public static final String GET_USER_STATISTICS = "get_user_statistics";
    public static final String REPORT_QUESTION = "report_question";
    public static final String QUESTION_ID = "question_id";
    public static final String MESSAGE = "message";
    public static final String GET_NOTIFICATIONS = "get_notifications";
    public static final String GET_SETTING = "get_setting";
    public static final String TYPE = "type";
    public static final String REFER_CODE = "refer_code";

    /**
     * Seconds a question may take; the timer ring counts down from maxTimerProgress.
     */
    public static final int maxTimerProgress = 25;
    public static final long timerDuration = maxTimerProgress * 1000L;
    public static final long timerInterval = 1000L;
    /**
     * Time left on an interrupted question timer, in ms; 0 when none is to be resumed.
     */
    public static long leftTime = 0;
    public static final String progressColor = "#3F51B5";
    public static final Locale ttsLanguage = Locale.US;

    /**
     * The category being played (set by the category screen), its subcategory (0: none) and its
     * number of levels.
     */
    public static int categoryId = 0;
    public static int subcategoryId = 0;
    public static int totalLevels = 10;
}
