package horoscope;

/**
 * Ad settings and state of the horoscope screens, set from resources in
 * HosroscopeMainActivity.initAdsConfig.
 */
public class AdState {
    public static boolean adsEnabled = false;
    public static boolean adShowing = false;
    public static boolean adLoaded = false;
    /** Number of actions between two interstitials. */
    public static int adInterval = 3;
    /** Actions left before the next interstitial. */
    public static int adCounter = 3;
}
