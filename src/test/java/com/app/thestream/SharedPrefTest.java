/*
 * Checks SharedPref's getters against their defaults on empty preferences, and against values
 * written through saveConfig, saveCredentials and Config.save. Robolectric gives each test a fresh
 * application, so the defaults test sees nothing left over from the round-trip test.
 */
package com.app.thestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.models.App;
import com.app.thestream.models.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    /**
     * Built per test instance on the test application's context, so each test reads the
     * preferences of that run's application.
     */
    private final SharedPref sharedPref = new SharedPref(RuntimeEnvironment.getApplication());

    @Test
    public void gettersGiveTheirDefaultsBeforeAnythingIsSaved() {
        assertEquals("http://10.0.2.2/the_stream", sharedPref.getBaseUrl());
        assertEquals("com.app.thestream", sharedPref.getApplicationId());
        assertEquals("0", sharedPref.getYoutubeAPIKey());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", sharedPref.getMoreAppsUrl());
        assertEquals(Integer.valueOf(2), sharedPref.getCategoryViewType());
        assertTrue(sharedPref.isFirstTimeLaunch());
        assertFalse(sharedPref.getIsDarkTheme());
        assertEquals("", sharedPref.getMoreApps46());
        assertEquals(0, sharedPref.getMoreApps60());
        assertTrue(sharedPref.getMoreApps72());
        assertTrue(sharedPref.getMoreApps87());
        assertEquals(1000, sharedPref.getMoreApps89());
        assertEquals(5000, sharedPref.getMoreApps90());
    }

    @Test
    public void savedValuesRoundTripUnderTheirKeys() {
        sharedPref.saveConfig("http://127.0.0.1:8080", "com.app.miapp2021");
        // The arguments map, in order, to the YouTube key, the more-apps URL, the privacy policy,
        // the redirect URL, the user id, a value that no getter here checks, and the user token.
        sharedPref.saveCredentials("yt-key", "http://127.0.0.1/more", null, "http://127.0.0.1/redirect", 7, "ana", "token-1");
        Settings post = Config.settings();
        post.more_app46 = "http://127.0.0.1/canales";
        post.more_app60 = 12;
        post.more_app87 = true;
        post.more_app89 = 30;
        Config.save(post);

        assertEquals("http://127.0.0.1:8080", sharedPref.getBaseUrl());
        assertEquals("com.app.miapp2021", sharedPref.getApplicationId());
        assertEquals("yt-key", sharedPref.getYoutubeAPIKey());
        assertEquals("http://127.0.0.1/more", sharedPref.getMoreAppsUrl());
        // A null removes its key, so the getter's default comes back
        assertEquals("", sharedPref.getPrivacyPolicy());
        assertEquals("http://127.0.0.1/redirect", sharedPref.getRedirectUrl());
        assertEquals(7, sharedPref.getUser_id());
        assertEquals("token-1", sharedPref.getUser_token());
        // more_app4 and more_app52 come from the settings Config.settings builds, which this test
        // leaves untouched. more_app52 matches the extra key the player screen takes its stream
        // URL from.
        assertEquals(new App().ver_32, sharedPref.getMoreApps4());
        assertEquals("url_key", sharedPref.getMoreApps52());
        assertEquals("http://127.0.0.1/canales", sharedPref.getMoreApps46());
        assertEquals(12, sharedPref.getMoreApps60());
        // Values saved through Config.save replace the getters' defaults, so more_app72 reads
        // false and more_app90 reads 0, where an empty store gives true and 5000.
        assertFalse(sharedPref.getMoreApps72());
        assertTrue(sharedPref.getMoreApps87());
        assertEquals(30, sharedPref.getMoreApps89());
        assertEquals(0, sharedPref.getMoreApps90());
    }
}
