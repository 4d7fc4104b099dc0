package com.app.thestream;

import android.content.Intent;

import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.models.App;
import com.app.thestream.models.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Saves a served config the way the splash does, so the screens read it through SharedPref, and
 * reads what the app started.
 */
final class Config {

    /** Settings the screens need to run: the app's version, the extra keys, no VPN check. */
    static Settings settings() {
        Settings post = new Settings();
        post.more_app4 = new App().ver_32;
        post.more_app52 = "url_key";
        post.more_app53 = "agent_key";
        post.more_app54 = "type_key";
        return post;
    }

    /** The next activity that the app started, or null. */
    static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void save(Settings post) {
        App app = new App();
        SharedPref sharedPref = new SharedPref(RuntimeEnvironment.getApplication());
        sharedPref.saveCredentialTest(app.direct_1, app.direct_2, app.direct_3, app.direct_4, app.direct_5, app.direct_6,
                app.direct_7, app.direct_8, app.direct_9, app.direct_10, app.direct_11, app.direct_12, app.direct_13, app.direct_14, app.direct_15, app.direct_16, post.more_app1, post.more_app2, post.more_app3, post.more_app4, post.more_app5, post.more_app6, post.more_app7, post.more_app8, post.more_app9, post.more_app10, post.more_app11, post.more_app12, post.more_app13, post.more_app14, post.more_app15, post.more_app16, post.more_app17, post.more_app18, post.more_app19, post.more_app20, post.more_app21, post.more_app22, post.more_app23, post.more_app24, post.more_app25, post.more_app26, post.more_app27, post.more_app28, post.more_app29, post.more_app30, post.more_app31, post.more_app32, post.more_app33, post.more_app34, post.more_app35, post.more_app36, post.more_app37, post.more_app38, post.more_app39, post.more_app40, post.more_app41, post.more_app42, post.more_app43, post.more_app44, post.more_app45, post.more_app46, post.more_app47, post.more_app48, post.more_app49, post.more_app50, post.more_app51, post.more_app52, post.more_app53, post.more_app54, post.more_app55, post.more_app56, post.more_app57, post.more_app58, post.more_app59, post.more_app60, post.more_app61, post.more_app62, post.more_app63, post.more_app64, post.more_app65, post.more_app66, post.more_app67, post.more_app68, post.more_app69, post.more_app70, post.more_app71, post.more_app72, post.more_app73, post.more_app74, post.more_app75, post.more_app76, post.more_app77, post.more_app78, post.more_app79, post.more_app80, post.more_app81, post.more_app82, post.more_app83, post.more_app84, post.more_app85, post.more_app86, post.more_app87, post.more_app88, post.more_app89, post.more_app90, post.more_app91, post.more_app92, post.more_app93);
    }
}
