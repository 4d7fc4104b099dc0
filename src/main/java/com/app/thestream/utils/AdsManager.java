package com.app.thestream.utils;

import android.app.Activity;

/**
 * Stand-in for the ad networks, which are not rebuilt here: it loads and shows no ad, so the
 * screens that call it run on.
 */
public class AdsManager {

    Activity activity;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    public void initializeAd() {
    }

    public void updateConsentStatus() {
    }

    public void loadBannerAd(int placement) {
    }

    public void loadInterstitialAd(int placement, int interval) {
    }

    public void loadNativeAd(int placement) {
    }

    public void showInterstitialAd() {
    }

    public void showTime() {
    }

}
