package com.app.thestream.models;

/**
 * The served ad settings that Tools.saveAds stores in AdsPref. Strings default to "",
 * interstitial_ad_interval to 0.
 */
public class Ads {
    public String ad_status = "";
    public String ad_type = "";
    public String admob_app_id = "";
    public String admob_app_open_ad_unit_id = "";
    public String ad_manager_app_open_ad_unit_id = "";
    public String applovin_key_ad_unit_id = "";
    public int interstitial_ad_interval;
}
