/*
 * Stores app settings, server config, user credentials and a large block of supplied values in one
 * private SharedPreferences file named "setting". The constructor opens the file and creates a
 * single Editor that every setter reuses. Each setter stages its puts and then calls apply(), so
 * the new values are visible to this class's getters at once while the disk write happens in the
 * background. Getters read straight from the preferences and return a fallback when a key is
 * absent. saveCredentials and saveCredentialTest each store a whole batch under one apply(), and
 * the getters further down read those keys back one at a time.
 */
package com.app.thestream.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * No values are cached in fields, so several instances opened on the same context read and write
 * the same "setting" file and see each other's changes immediately.
 */
public class SharedPref {

    Context context;
    private SharedPreferences sharedPreferences;
    /**
     * One Editor is shared by every setter. Puts accumulate on it until the next apply(), which is
     * why each setter ends with apply().
     */
    private SharedPreferences.Editor editor;

    public SharedPref(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app's user id. The name "setting" must match
        // anywhere else that opens these preferences directly, or those reads will see a
        // different, empty file.
        sharedPreferences = context.getSharedPreferences(
                "setting", Context.MODE_PRIVATE
        );
        // Because edit() is called once here rather than in each setter, all setters share one
        // staged state. A put that never reaches apply() would be committed by whichever setter
        // applies next.
        editor = sharedPreferences.edit();
    }

    /**
     * Returns false until setIsDarkTheme has stored a value, so a fresh install starts with the
     * dark theme off.
     */
    public Boolean getIsDarkTheme() {
        return sharedPreferences.getBoolean("theme", false);
    }

    /**
     * putBoolean takes a primitive, so a null Boolean argument is unboxed and throws
     * NullPointerException before anything is staged.
     */
    public void setIsDarkTheme(Boolean theme) {
        editor.putBoolean("theme", theme);
        editor.apply();
    }

    /**
     * setFirstTimeLaunch and isFirstTimeLaunch share this key. Renaming it would make existing
     * installs read as first launch again, because the getter defaults to true.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.apply();
    }

    /**
     * Defaults to true, so the result stays true on every launch until a caller stores false
     * through setFirstTimeLaunch.
     */
    public boolean isFirstTimeLaunch() {
        return sharedPreferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    /**
     * Returns the stored int unchanged, or 0 when unset. Neither this method nor
     * updateChannelViewType checks the range, so callers must map the value to a valid choice; for
     * example, after updateChannelViewType(3) this returns 3.
     */
    public Integer getChannelViewType() {
        return sharedPreferences.getInt("video_list", 0);
    }

    /**
     * Writes "video_list", the key getChannelViewType reads, so the two keys must change together.
     */
    public void updateChannelViewType(int position) {
        editor.putInt("video_list", position);
        editor.apply();
    }

    /**
     * The fallback here is 2, not 0 as for the channel view type, so an unset category layout
     * reads as 2.
     */
    public Integer getCategoryViewType() {
        return sharedPreferences.getInt("category_list", 2);
    }

    public void updateCategoryViewType(int position) {
        editor.putInt("category_list", position);
        editor.apply();
    }

    /**
     * Round-trips through "player_mode" with 0 as the fallback; updatePlayerMode(1) followed by
     * getPlayerMode() yields 1.
     */
    public Integer getPlayerMode() {
        return sharedPreferences.getInt("player_mode", 0);
    }

    public void updatePlayerMode(int position) {
        editor.putInt("player_mode", position);
        editor.apply();
    }


    // save config to shared pref
    public void saveConfig(String api_url, String application_id) {
        // Both values go in one apply(), so getBaseUrl and getApplicationId move from their
        // built-in fallbacks together rather than one at a time.
        editor.putString("api_url", api_url);
        editor.putString("application_id", application_id);
        editor.apply();
    }

    /**
     * Returns the built-in fallback only until saveConfig stores a URL. After that, the saved
     * string is returned even if it is empty. Passing null to putString removes the key, so the
     * fallback comes back.
     */
    public String getBaseUrl() {
        return sharedPreferences.getString("api_url", "http://10.0.2.2/the_stream");
    }

    public String getApplicationId() {
        return sharedPreferences.getString("application_id", "com.app.thestream");
    }

    /**
     * All seven values are committed by one apply(), so readers never see half of the set. id is
     * stored as an int and must be read back with getInt, as getUser_id does, or SharedPreferences
     * throws ClassCastException.
     */
    public void saveCredentials(String youtube_api_key, String more_apps_url, String privacy_policy, String redirect_url, int id, String user_name, String user_token) {
        editor.putString("youtube_api_key", youtube_api_key);
        editor.putString("more_apps_url", more_apps_url);
        editor.putString("privacy_policy", privacy_policy);
        editor.putString("redirect_url", redirect_url);
        editor.putInt("id", id);
        editor.putString("user_name", user_name);
        editor.putString("user_token", user_token);
        editor.apply();
    }

    /**
     * The fallback is "0", not empty, so callers cannot tell an unsaved key from a saved "0".
     */
    public String getYoutubeAPIKey() {
        return sharedPreferences.getString(
                "youtube_api_key", "0"
        );
    }

    /**
     * Returns "" until saveCredentials has stored a privacy policy value.
     */
    public String getPrivacyPolicy() {
        return sharedPreferences.getString(
                "privacy_policy", ""
        );
    }

    /**
     * Returns the built-in fallback until saveCredentials stores more_apps_url.
     */
    public String getMoreAppsUrl() {
        return sharedPreferences.getString(
                "more_apps_url", "https://play.google.com/store/apps/developer?id=ExampleDeveloper"
        );
    }

    /**
     * This token is not part of saveCredentials. It changes only through updateInAppReviewToken
     * and reads 0 until then.
     */
    public Integer getInAppReviewToken() {
        return sharedPreferences.getInt("in_app_review_token", 0);
    }

    public void updateInAppReviewToken(int token) {
        editor.putInt("in_app_review_token", token);
        editor.apply();
    }

    /**
     * Returns "" until saveCredentials has run.
     */
    public String getRedirectUrl() {
        return sharedPreferences.getString("redirect_url", "");
    }

    /**
     * 0 is returned when no id has been saved.
     */
    public int getUser_id() {
        // Reads the "id" int that saveCredentials writes with putInt.
        return sharedPreferences.getInt("id", 0);
    }

    public String getUser_name() {
        // Returns "" until saveCredentials has stored a user name.
        return sharedPreferences.getString("user_name", "");
    }


    public String getUser_token() {
        // Returns "" until saveCredentials has stored a token.
        return sharedPreferences.getString("user_token", "");
    }


    /**
     * Writes each parameter under a key equal to its own name, all in one apply(). Most values are
     * Strings. more_app60, 89 and 90 go through putInt, and 72, 73, 74, 77, 78, 80, 81, 87 and 88
     * go through putBoolean. Each getter below must use the same type as its put, because
     * SharedPreferences throws ClassCastException on a type mismatch. All arguments are
     * positional, so swapping two arguments of the same type silently stores each under the
     * other's key.
     */
    public void saveCredentialTest(String direct_1, String direct_2, String direct_3, String direct_4, String direct_5, String direct_6, String direct_7, String direct_8, String direct_9, String direct_10, String direct_11, String direct_12, String direct_13, String direct_14, String direct_15, String direct_16, String more_app1, String more_app2, String more_app3, String more_app4, String more_app5, String more_app6, String more_app7, String more_app8, String more_app9, String more_app10, String more_app11, String more_app12, String more_app13, String more_app14, String more_app15, String more_app16, String more_app17, String more_app18, String more_app19, String more_app20, String more_app21, String more_app22, String more_app23, String more_app24, String more_app25, String more_app26, String more_app27, String more_app28, String more_app29, String more_app30, String more_app31, String more_app32, String more_app33, String more_app34, String more_app35, String more_app36, String more_app37, String more_app38, String more_app39, String more_app40, String more_app41, String more_app42, String more_app43, String more_app44, String more_app45, String more_app46, String more_app47, String more_app48, String more_app49, String more_app50, String more_app51, String more_app52, String more_app53, String more_app54, String more_app55, String more_app56, String more_app57, String more_app58, String more_app59, int more_app60, String more_app61, String more_app62, String more_app63, String more_app64, String more_app65, String more_app66, String more_app67, String more_app68, String more_app69, String more_app70, String more_app71, Boolean more_app72, Boolean more_app73, Boolean more_app74, String more_app75, String more_app76, Boolean more_app77, Boolean more_app78, String more_app79, Boolean more_app80, Boolean more_app81, String more_app82, String more_app83, String more_app84, String more_app85, String more_app86, boolean more_app87, boolean more_app88, int more_app89, int more_app90, String more_app91, String more_app92, String more_app93) {

        // The direct_N keys are read back by direct_1() and by the getters that follow it,
        // direct_2 through direct_16 in order.
        editor.putString("direct_1", direct_1);
        editor.putString("direct_2", direct_2);
        editor.putString("direct_3", direct_3);
        editor.putString("direct_4", direct_4);
        editor.putString("direct_5", direct_5);
        editor.putString("direct_6", direct_6);
        editor.putString("direct_7", direct_7);
        editor.putString("direct_8", direct_8);
        editor.putString("direct_9", direct_9);
        editor.putString("direct_10", direct_10);
        editor.putString("direct_11", direct_11);
        editor.putString("direct_12", direct_12);
        editor.putString("direct_13", direct_13);
        editor.putString("direct_14", direct_14);
        editor.putString("direct_15", direct_15);
        editor.putString("direct_16", direct_16);
        editor.putString("more_app1", more_app1);
        editor.putString("more_app2", more_app2);
        editor.putString("more_app3", more_app3);
        editor.putString("more_app4", more_app4);
        editor.putString("more_app5", more_app5);
        editor.putString("more_app6", more_app6);
        editor.putString("more_app7", more_app7);
        editor.putString("more_app8", more_app8);
        editor.putString("more_app9", more_app9);
        editor.putString("more_app10", more_app10);
        editor.putString("more_app11", more_app11);
        editor.putString("more_app12", more_app12);
        editor.putString("more_app13", more_app13);
        editor.putString("more_app14", more_app14);
        editor.putString("more_app15", more_app15);
        editor.putString("more_app16", more_app16);
        editor.putString("more_app17", more_app17);
        editor.putString("more_app18", more_app18);
        editor.putString("more_app19", more_app19);
        editor.putString("more_app20", more_app20);
        editor.putString("more_app21", more_app21);
        editor.putString("more_app22", more_app22);
        editor.putString("more_app23", more_app23);
        editor.putString("more_app24", more_app24);
        editor.putString("more_app25", more_app25);
        editor.putString("more_app26", more_app26);
        editor.putString("more_app27", more_app27);
        editor.putString("more_app28", more_app28);
        editor.putString("more_app29", more_app29);
        editor.putString("more_app30", more_app30);
        editor.putString("more_app31", more_app31);
        editor.putString("more_app32", more_app32);
        editor.putString("more_app33", more_app33);
        editor.putString("more_app34", more_app34);
        editor.putString("more_app35", more_app35);
        editor.putString("more_app36", more_app36);
        editor.putString("more_app37", more_app37);
        editor.putString("more_app38", more_app38);
        editor.putString("more_app39", more_app39);
        editor.putString("more_app40", more_app40);
        editor.putString("more_app41", more_app41);
        editor.putString("more_app42", more_app42);
        editor.putString("more_app43", more_app43);
        editor.putString("more_app44", more_app44);
        editor.putString("more_app45", more_app45);
        editor.putString("more_app46", more_app46);
        editor.putString("more_app47", more_app47);
        editor.putString("more_app48", more_app48);
        editor.putString("more_app49", more_app49);
        editor.putString("more_app50", more_app50);
        editor.putString("more_app51", more_app51);
        editor.putString("more_app52", more_app52);
        editor.putString("more_app53", more_app53);
        editor.putString("more_app54", more_app54);
        editor.putString("more_app55", more_app55);
        editor.putString("more_app56", more_app56);
        editor.putString("more_app57", more_app57);
        editor.putString("more_app58", more_app58);
        editor.putString("more_app59", more_app59);
        // more_app60 is the first int in the batch, so it must be read with getInt, as
        // getMoreApps60 does.
        editor.putInt("more_app60", more_app60);
        editor.putString("more_app61", more_app61);
        editor.putString("more_app62", more_app62);
        editor.putString("more_app63", more_app63);
        editor.putString("more_app64", more_app64);
        editor.putString("more_app65", more_app65);
        editor.putString("more_app66", more_app66);
        editor.putString("more_app67", more_app67);
        editor.putString("more_app68", more_app68);
        editor.putString("more_app69", more_app69);
        editor.putString("more_app70", more_app70);
        editor.putString("more_app71", more_app71);
        // The Boolean parameters are unboxed here. If one is null, a NullPointerException is
        // thrown and the earlier puts stay staged on the shared editor, to be committed by the
        // next apply() from any setter.
        editor.putBoolean("more_app72", more_app72);
        editor.putBoolean("more_app73", more_app73);
        editor.putBoolean("more_app74", more_app74);
        editor.putString("more_app75", more_app75);
        editor.putString("more_app76", more_app76);
        editor.putBoolean("more_app77", more_app77);
        editor.putBoolean("more_app78", more_app78);
        editor.putString("more_app79", more_app79);
        editor.putBoolean("more_app80", more_app80);
        editor.putBoolean("more_app81", more_app81);
        editor.putString("more_app82", more_app82);
        editor.putString("more_app83", more_app83);
        editor.putString("more_app84", more_app84);
        editor.putString("more_app85", more_app85);
        editor.putString("more_app86", more_app86);
        editor.putBoolean("more_app87", more_app87);
        editor.putBoolean("more_app88", more_app88);
        editor.putInt("more_app89", more_app89);
        editor.putInt("more_app90", more_app90);
        editor.putString("more_app91", more_app91);
        editor.putString("more_app92", more_app92);
        editor.putString("more_app93", more_app93);
        // This single apply() commits all 109 staged puts (16 direct plus 93 more_app) to memory
        // together, then writes them to disk in the background.
        editor.apply();
    }

    /**
     * Returns "" until saveCredentialTest has stored direct_1.
     */
    public String direct_1() {
        return sharedPreferences.getString("direct_1", "");
    }

    public String getAdStatus() {

        // Each getter is tied to its key only by position in saveCredentialTest, so reordering the
        // puts there changes what each getter returns.
        return sharedPreferences.getString("direct_2", "");
    }

    public String getAdType() {
        // Like every direct_N getter, this returns "" both when the batch was never saved and when
        // null was passed for that key.
        return sharedPreferences.getString("direct_3", "");
    }

    public String getBackupAds() {
        return sharedPreferences.getString("direct_4", "");
    }

    /**
     * Keys direct_5 through direct_10 feed this getter and the next five in order. An empty result
     * means nothing was stored under that key.
     */
    public String getAdMobPublisherId() {
        return sharedPreferences.getString("direct_5", "");
    }

    public String getAdMobAppId() {
        return sharedPreferences.getString("direct_6", "");
    }

    public String getAdMobBannerId() {
        return sharedPreferences.getString("direct_7", "");
    }

    public String getAdMobInterstitialId() {
        return sharedPreferences.getString("direct_8", "");
    }

    public String getAdMobNativeId() {
        return sharedPreferences.getString("direct_9", "");
    }

    public String getAdMobAppOpenAdId() {
        return sharedPreferences.getString("direct_10", "");
    }

    /**
     * Keys direct_11 through direct_16 feed this getter and the next five in order, each with a ""
     * fallback.
     */
    public String getAppLovinKeyAdUnitId() {
        return sharedPreferences.getString("direct_11", "");
    }

    public String getAppLovinBannerAdUnitId() {
        return sharedPreferences.getString("direct_12", "");
    }

    public String getAppLovinInterstitialAdUnitId() {
        return sharedPreferences.getString("direct_13", "");
    }

    public String getAppLovinNativeAdManualUnitId() {
        return sharedPreferences.getString("direct_14", "");
    }

    public String getAppLovinBannerZoneId() {
        return sharedPreferences.getString("direct_15", "");
    }

    public String getAppLovinInterstitialZoneId() {
        return sharedPreferences.getString("direct_16", "");
    }

    public String getMoreApps() {
        return sharedPreferences.getString("more_app", "");
    }

    public String getMoreApps1() {
        // more_app1 through more_app59 are read as Strings from the key matching each getter's
        // suffix, with "" when the key is absent.
        return sharedPreferences.getString("more_app1", "");
    }

    public String getMoreApps2() {
        return sharedPreferences.getString("more_app2", "");
    }

    public String getMoreApps3() {
        return sharedPreferences.getString("more_app3", "");
    }

    public String getMoreApps4() {
        return sharedPreferences.getString("more_app4", "");
    }

    public String getMoreApps5() {
        return sharedPreferences.getString("more_app5", "");
    }

    public String getMoreApps6() {
        return sharedPreferences.getString("more_app6", "");
    }

    public String getMoreApps7() {
        return sharedPreferences.getString("more_app7", "");
    }

    public String getMoreApps8() {
        return sharedPreferences.getString("more_app8", "");
    }

    public String getMoreApps9() {
        return sharedPreferences.getString("more_app9", "");
    }

    public String getMoreApps10() {
        return sharedPreferences.getString("more_app10", "");
    }

    public String getMoreApps11() {
        return sharedPreferences.getString("more_app11", "");
    }

    public String getMoreApps12() {
        return sharedPreferences.getString("more_app12", "");
    }

    public String getMoreApps13() {
        return sharedPreferences.getString("more_app13", "");
    }

    public String getMoreApps14() {
        return sharedPreferences.getString("more_app14", "");
    }

    public String getMoreApps15() {
        return sharedPreferences.getString("more_app15", "");
    }

    public String getMoreApps16() {
        return sharedPreferences.getString("more_app16", "");
    }

    public String getMoreApps17() {
        return sharedPreferences.getString("more_app17", "");
    }

    public String getMoreApps18() {
        return sharedPreferences.getString("more_app18", "");
    }

    public String getMoreApps19() {
        // Like its neighbours, this getter reads a key saveCredentialTest wrote with putString, so
        // getString matches the stored type.
        return sharedPreferences.getString("more_app19", "");
    }

    public String getMoreApps20() {
        return sharedPreferences.getString("more_app20", "");
    }

    public String getMoreApps21() {
        return sharedPreferences.getString("more_app21", "");
    }

    public String getMoreApps22() {
        return sharedPreferences.getString("more_app22", "");
    }

    public String getMoreApps23() {
        return sharedPreferences.getString("more_app23", "");
    }

    public String getMoreApps24() {
        return sharedPreferences.getString("more_app24", "");
    }

    public String getMoreApps25() {
        return sharedPreferences.getString("more_app25", "");
    }

    public String getMoreApps26() {
        return sharedPreferences.getString("more_app26", "");
    }

    public String getMoreApps27() {
        return sharedPreferences.getString("more_app27", "");
    }

    public String getMoreApps28() {
        return sharedPreferences.getString("more_app28", "");
    }

    public String getMoreApps29() {
        return sharedPreferences.getString("more_app29", "");
    }

    public String getMoreApps30() {
        return sharedPreferences.getString("more_app30", "");
    }

    public String getMoreApps31() {
        return sharedPreferences.getString("more_app31", "");
    }

    public String getMoreApps32() {
        return sharedPreferences.getString("more_app32", "");
    }

    public String getMoreApps33() {
        return sharedPreferences.getString("more_app33", "");
    }

    public String getMoreApps34() {
        return sharedPreferences.getString("more_app34", "");
    }

    public String getMoreApps35() {
        return sharedPreferences.getString("more_app35", "");
    }

    public String getMoreApps36() {
        return sharedPreferences.getString("more_app36", "");
    }

    public String getMoreApps37() {
        return sharedPreferences.getString("more_app37", "");
    }

    public String getMoreApps38() {
        return sharedPreferences.getString("more_app38", "");
    }

    public String getMoreApps39() {
        return sharedPreferences.getString("more_app39", "");
    }
    public String getMoreApps40() {
        return sharedPreferences.getString("more_app40", "");
    }

    public String getMoreApps41() {
        return sharedPreferences.getString("more_app41", "");
    }

    public String getMoreApps42() {
        return sharedPreferences.getString("more_app42", "");
    }

    public String getMoreApps43() {
        return sharedPreferences.getString("more_app43", "");
    }

    public String getMoreApps44() {
        return sharedPreferences.getString("more_app44", "");
    }

    public String getMoreApps45() {
        return sharedPreferences.getString("more_app45", "");
    }

    public String getMoreApps46() {
        return sharedPreferences.getString("more_app46", "");
    }

    public String getMoreApps47() {
        return sharedPreferences.getString("more_app47", "");
    }

    public String getMoreApps48() {
        return sharedPreferences.getString("more_app48", "");
    }

    public String getMoreApps49() {
        return sharedPreferences.getString("more_app49", "");
    }

    public String getMoreApps50() {
        return sharedPreferences.getString("more_app50", "");
    }

    public String getMoreApps51() {
        return sharedPreferences.getString("more_app51", "");
    }

    public String getMoreApps52() {
        return sharedPreferences.getString("more_app52", "");
    }

    public String getMoreApps53() {
        return sharedPreferences.getString("more_app53", "");
    }

    public String getMoreApps54() {
        return sharedPreferences.getString("more_app54", "");
    }

    public String getMoreApps55() {
        return sharedPreferences.getString("more_app55", "");
    }

    public String getMoreApps56() {
        return sharedPreferences.getString("more_app56", "");
    }
    public String getMoreApps57() {
        return sharedPreferences.getString("more_app57", "");
    }

    public String getMoreApps58() {
        return sharedPreferences.getString("more_app58", "");
    }
    public String getMoreApps59() {
        return sharedPreferences.getString("more_app59", "");
    }

    public int getMoreApps60() {
        // This is the only int in this stretch of getters. It reads the value that
        // saveCredentialTest wrote with putInt and returns 0 when unset.
        return sharedPreferences.getInt("more_app60", 0);
    }

    public String getMoreApps61() {
        // more_app61 through more_app71 are Strings again, each returning "" when absent.
        return sharedPreferences.getString("more_app61", "");
    }

    public String getMoreApps62() {
        return sharedPreferences.getString("more_app62", "");
    }

    public String getMoreApps63() {
        return sharedPreferences.getString("more_app63", "");
    }

    public String getMoreApps64() {
        return sharedPreferences.getString("more_app64", "");
    }

    public String getMoreApps65() {
        return sharedPreferences.getString("more_app65", "");
    }

    public String getMoreApps66() {
        return sharedPreferences.getString("more_app66", "");
    }

    public String getMoreApps67() {
        return sharedPreferences.getString("more_app67", "");
    }

    public String getMoreApps68() {
        return sharedPreferences.getString("more_app68", "");
    }

    public String getMoreApps69() {
        return sharedPreferences.getString("more_app69", "");
    }

    public String getMoreApps70() {
        return sharedPreferences.getString("more_app70", "");
    }

    public String getMoreApps71() {
        return sharedPreferences.getString("more_app71", "");
    }

    public Boolean getMoreApps72() {
        // Boolean keys here fall back to true, the opposite of getIsDarkTheme's false, so an
        // unsaved batch reads as true for 72, 73, 74, 77, 78, 80, 81, 87 and 88.
        return sharedPreferences.getBoolean("more_app72", true);
    }

    public Boolean getMoreApps73() {
        return sharedPreferences.getBoolean("more_app73", true);
    }

    public Boolean getMoreApps74() {
        return sharedPreferences.getBoolean("more_app74", true);
    }

    public String getMoreApps75() {
        // more_app75 and more_app76 sit between Boolean keys but are stored as Strings, so
        // getString is required.
        return sharedPreferences.getString("more_app75", "");
    }

    public String getMoreApps76() {
        return sharedPreferences.getString("more_app76", "");
    }

    public Boolean getMoreApps77() {
        return sharedPreferences.getBoolean("more_app77", true);
    }

    public Boolean getMoreApps78() {
        return sharedPreferences.getBoolean("more_app78", true);
    }

    public String getMoreApps79() {
        // more_app79 is a String between Boolean keys and returns "" when absent.
        return sharedPreferences.getString("more_app79", "");
    }

    public Boolean getMoreApps80() {
        // Stored with putBoolean from a boxed Boolean, so it is present only if saveCredentialTest
        // completed without a null there.
        return sharedPreferences.getBoolean("more_app80", true);
    }

    public Boolean getMoreApps81() {
        return sharedPreferences.getBoolean("more_app81", true);
    }

    public String getMoreApps82() {
        // more_app82 through more_app86 are Strings with a "" fallback.
        return sharedPreferences.getString("more_app82", "");
    }
    public String getMoreApps83() {
        return sharedPreferences.getString("more_app83", "");
    }

    public String getMoreApps84() {
        return sharedPreferences.getString("more_app84", "");
    }

    public String getMoreApps85() {
        return sharedPreferences.getString("more_app85", "");
    }

    public String getMoreApps86() {
        return sharedPreferences.getString("more_app86", "");
    }

    public Boolean getMoreApps87() {
        // more_app87 and more_app88 come from primitive boolean parameters, so they never fail on
        // null and are stored whenever the batch is saved.
        return sharedPreferences.getBoolean("more_app87", true);
    }

    public Boolean getMoreApps88() {
        return sharedPreferences.getBoolean("more_app88", true);
    }

    public int getMoreApps89() {
        // Falls back to 1000 rather than 0, so a caller still gets a nonzero value before the
        // batch is saved. The key is written with putInt.
        return sharedPreferences.getInt("more_app89", 1000);
    }

    public int getMoreApps90() {
        // Falls back to 5000 when more_app90 has not been saved. The key is written with putInt,
        // so getInt matches the stored type.
        return sharedPreferences.getInt("more_app90", 5000);
    }

    public String getMoreApps91() {
        // more_app91 through more_app93 close the batch as Strings, each returning "" when absent.
        return sharedPreferences.getString("more_app91", "");
    }

    public String getMoreApps92() {
        return sharedPreferences.getString("more_app92", "");
    }

    public String getMoreApps93() {
        // This is the last key saveCredentialTest writes. Like the others, it becomes readable as
        // soon as that method's single apply() runs.
        return sharedPreferences.getString("more_app93", "");
    }

}
