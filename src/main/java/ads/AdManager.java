/*
 * Manages app-wide ad state through a lazily created singleton. initAds reads the ad unit IDs from
 * string resources and initializes the Mobile Ads SDK, loadBanner fills an activity's banner
 * container, and initInterstitialAd builds the interstitial and starts loading it.
 * showInterstitial limits how often ads appear using a shared static timestamp and hands control
 * back through an AdCallback. It does so either at once or when the shown ad is closed, and a new
 * interstitial is then requested. The ad unit IDs are static fields, so initAds must run before
 * any banner or interstitial is built.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.hinbook.library.R;

import java.util.HashMap;

public class AdManager {

    public PublisherInterstitialAd interstitialAd;
    public AdCallback callback;

    /**
     * Epoch milliseconds of the last interstitial show; the starting value of 0 lets the first
     * eligible call show an ad at once.
     */
    public static long lastAdShownTime = 0L;
    //every minute
    public static long adIntervalMillis = 60 * 1000L;
    public static HashMap<Integer, String> resourceStrings;

    public static String interstitialAdId;
    public static String bannerAdId;
    public static String bannerAdId2;
    public static String nativeAdId;
    public Context context;
    /**
     * Set on the first load failure and never cleared, so only the first failure triggers an
     * automatic retry.
     */
    public boolean interstitialFailed = false;

    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public final boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Converts the screen width from pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width in the current orientation; for example, 1080 px at density
     * 3.0 gives 360 dp.
     */
    public final AdSize getBannerAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Stores the context and copies the ad unit IDs into static fields that loadBanner and
     * initInterstitialAd read later, so this must run first.
     */
    public void initAds(Context context) {
        this.context = context;
        MobileAds.initialize(context, context.getString(R.string.vedic_admob_id));

        interstitialAdId = context.getString(R.string.vedic_interstitial_ad_id);
        bannerAdId = context.getString(R.string.vedic_banner_ad_id_main);
        bannerAdId2 = context.getString(R.string.vedic_banner_ad_id_2);
        nativeAdId = context.getString(R.string.vedic_admob_native);
    }

    public void loadBanner(final Activity activity) {
        // Shows the shimmer placeholder until the listener below reports the load result; the
        // activity layout must contain both shimmer_container and banner_container.
        final ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmer_container);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        final LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);

        try {
            AdView bannerAdView = new AdView(activity);
            bannerAdView.setAdUnitId(bannerAdId);
            bannerContainer.addView(bannerAdView);
            bannerAdView.setAdSize(getBannerAdSize(activity));

            // Begin loading the banner.
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
            // On failure both the placeholder and the container are hidden, so no empty space is
            // left; on success the placeholder is replaced by the visible container.
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    bannerContainer.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
        }
    }

    public final void requestInterstitialAd() {
        // Does nothing until initInterstitialAd has created the ad, or while one is loading or
        // loaded.
        if(interstitialAd == null || interstitialAd.isLoading() || interstitialAd.isLoaded()) return;
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void initInterstitialAd(Context context) {
        interstitialAd = new PublisherInterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialAdId);
        interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The next interstitial is requested only when a callback has been registered,
                    // which showInterstitial does on the path that actually shows an ad.
                    if (callback != null) {
                        callback.onAdFinished();
                        requestInterstitialAd();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if(!interstitialFailed) {
                        interstitialFailed = true;
                        requestInterstitialAd();
                    }
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }
            }
        );
        //load interstitial
        requestInterstitialAd();
    }

    public void prepareBannerView(Context context) {
        AdView bannerAdView = new AdView(context);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(context.getString(R.string.vedic_banner_ad_id_main));
    }

    /**
     * Shows the ad only when more than adIntervalMillis has passed since the last show and an ad
     * is loaded; otherwise the callback runs immediately. With a show at t = 100000 ms and the
     * 60000 ms interval, the next ad can show only after t = 160000 ms. When an ad is shown, the
     * callback runs later from onAdClosed instead.
     */
    public void showInterstitial(AdCallback callback) {
        if (lastAdShownTime + adIntervalMillis < System.currentTimeMillis()) {
            if (isInterstitialLoaded()) {
                //show the ad
                this.callback = callback;
                interstitialAd.show();
                // The timestamp is taken only when an ad is displayed, so skipped calls do not
                // restart the interval.
                lastAdShownTime = System.currentTimeMillis();
            } else {
                callback.onAdFinished();
            }
        } else {
            callback.onAdFinished();
        }
    }

    /**
     * Called once the interstitial is either skipped or closed, so callers can continue their flow
     * in both cases.
     */
    public interface AdCallback {
        void onAdFinished();
    }
}
