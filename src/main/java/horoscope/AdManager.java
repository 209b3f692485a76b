package horoscope;

import android.app.Activity;

/**
 * Interstitials of the horoscope: prepared once for the activity, then one is shown every
 * AdState.adInterval actions (tab changes, copies) while full-screen ads are on.
 */
public class AdManager {

    public AdManager(Activity activity) {
        if (AdState.adsEnabled) {
            ads.AdManager.getInstance().initInterstitialAd(activity);
        }
    }

    /**
     * Counts one action and shows an interstitial when the count runs out.
     */
    public static void showAdIfDue() {
        if (!AdState.adsEnabled) {
            return;
        }
        AdState.adCounter--;
        if (AdState.adCounter <= 0) {
            AdState.adCounter = AdState.adInterval;
            ads.AdManager.getInstance().showInterstitial(() -> { });
        }
    }
}
