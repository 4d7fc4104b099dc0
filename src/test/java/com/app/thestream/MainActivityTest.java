package com.app.thestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.app.thestream.activities.MainActivity;
import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.extras.ActivityExtract;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;

    @Before
    public void startApiServer() throws Exception {
        server = ApiServer.start(0, ApiServer.CHANNELS);
        new SharedPref(RuntimeEnvironment.getApplication()).saveConfig("http://127.0.0.1:" + server.getAddress().getPort(), "com.app.thestream");
        Config.save(Config.settings());
    }

    @After
    public void stopApiServer() {
        server.stop(0);
    }

    // The answer comes on an io thread and is posted to the main looper
    private static void awaitAnswer(ListView list) throws InterruptedException {
        for (int i = 0; i < 500 && list.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheServedChannelsAndATapOpensTheExtractor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_channels);
        awaitAnswer(list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Canal Uno", list.getAdapter().getItem(0));
        assertEquals("Canal Dos", list.getAdapter().getItem(1));

        shadowOf(list).performItemClick(1);
        Intent extract = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityExtract.class.getName(), extract.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/live/dos.html", extract.getStringExtra("url_key"));
        assertEquals("StreamAgent/2.0", extract.getStringExtra("agent_key"));
        assertEquals("dash", extract.getStringExtra("type_key"));
        assertEquals("widevine", extract.getStringExtra("channel_type_drm"));
        assertEquals("1", extract.getStringExtra("status_drm"));
        assertEquals("key-dos", extract.getStringExtra("key_drm"));
        assertEquals("id-dos", extract.getStringExtra("id_value"));
        assertEquals("auth-dos", extract.getStringExtra("auth_value"));
        assertEquals("vc-dos", extract.getStringExtra("vc_value"));
        assertEquals("pack-dos", extract.getStringExtra("pack_value"));
        assertEquals("extra-dos", extract.getStringExtra("extra_1_value"));
        assertEquals("extra-ocho", extract.getStringExtra("extra_8_value"));
    }

    @Test
    public void failedFetchShowsTheFailedText() throws Exception {
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_channels);
        awaitAnswer(list);
        assertNull(list.getAdapter());
        assertEquals(activity.getString(R.string.failed_text), ShadowToast.getTextOfLatestToast());
    }
}
