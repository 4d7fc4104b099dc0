package com.app.thestream.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "ads_setting" preferences file, where Tools.saveAds keeps the served ad
 * settings.
 */
public class AdsPref {

    Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public AdsPref(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void saveAds(String ad_status, String ad_type, String admob_app_id, String admob_app_open_ad_unit_id, String ad_manager_app_open_ad_unit_id, String applovin_key_ad_unit_id, int interstitial_ad_interval) {
        editor.putString("ad_status", ad_status);
        editor.putString("ad_type", ad_type);
        editor.putString("admob_app_id", admob_app_id);
        editor.putString("admob_app_open_ad_unit_id", admob_app_open_ad_unit_id);
        editor.putString("ad_manager_app_open_ad_unit_id", ad_manager_app_open_ad_unit_id);
        editor.putString("applovin_key_ad_unit_id", applovin_key_ad_unit_id);
        editor.putInt("interstitial_ad_interval", interstitial_ad_interval);
        editor.apply();
    }

    public String getAdStatus() {
        return sharedPreferences.getString("ad_status", "");
    }

    public String getAdType() {
        return sharedPreferences.getString("ad_type", "");
    }

    public String getAdMobAppId() {
        return sharedPreferences.getString("admob_app_id", "");
    }

    public String getAdMobAppOpenAdId() {
        return sharedPreferences.getString("admob_app_open_ad_unit_id", "");
    }

    public String getAdManagerAppOpenAdId() {
        return sharedPreferences.getString("ad_manager_app_open_ad_unit_id", "");
    }

    public String getAppLovinKeyAdUnitId() {
        return sharedPreferences.getString("applovin_key_ad_unit_id", "");
    }

    public int getInterstitialAdInterval() {
        return sharedPreferences.getInt("interstitial_ad_interval", 0);
    }
}
