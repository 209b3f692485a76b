package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: a full-screen ad of an ad manager account,
 * never loaded as every request fails.
 */
public class PublisherInterstitialAd {
    private final InterstitialAd ad;

    public PublisherInterstitialAd(Context context) {
        ad = new InterstitialAd(context);
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(PublisherAdRequest request) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public boolean isLoading() {
        return ad.isLoading();
    }

    public void show() {
        ad.show();
    }
}
