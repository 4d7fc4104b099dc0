package com.app.thestream.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.app.thestream.R;
import com.app.thestream.databases.prefs.AdsPref;
import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.models.Ads;

public class Tools {

    public static void getTheme(Activity activity) {
        if (new SharedPref(activity).getIsDarkTheme()) {
            activity.setTheme(R.style.Theme_AppCompat);
        } else {
            activity.setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }
    }

    public static void setNavigation(Activity activity) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    public static boolean isConnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void saveAds(AdsPref adsPref, Ads ads) {
        adsPref.saveAds(ads.ad_status, ads.ad_type, ads.admob_app_id, ads.admob_app_open_ad_unit_id, ads.ad_manager_app_open_ad_unit_id, ads.applovin_key_ad_unit_id, ads.interstitial_ad_interval);
    }

    public static void displayContent(Activity activity, WebView webView, String content) {
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    // The app's config literal stays encoded: no decoder is written, so this hands back what it is given
    public static String decode(String code) {
        return code;
    }

}
