package com.app.thestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.app.thestream.activities.ActivityStreamPlayer;
import com.app.thestream.extras.Activity1;
import com.app.thestream.extras.NewActivity;
import com.app.thestream.models.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Activity1Test {

    @Test
    public void loadsTheChannelPageAndSendsATappedLinkToThePlayer() {
        Settings post = Config.settings();
        post.more_app46 = "http://127.0.0.1/canales";
        post.more_app45 = "ChannelAgent/1";
        Config.save(post);
        Activity1 activity = Robolectric.buildActivity(Activity1.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/canales", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/live/1.m3u8");
        Intent player = Config.nextStarted();
        assertEquals(ActivityStreamPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/live/1.m3u8", player.getStringExtra("url_key"));
        assertEquals("ChannelAgent/1", player.getStringExtra("agent_key"));
    }

    @Test
    public void missingExternalPlayerClosesTheScreenWithoutACrash() {
        Settings post = Config.settings();
        post.more_app78 = true;
        post.more_app79 = "com.example.externalplayer";
        Config.save(post);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(Robolectric.buildActivity(Activity1.class).create().get().isFinishing());
    }

    @Test
    public void anotherVersionGoesBackToTheMenu() {
        Settings post = Config.settings();
        post.more_app4 = "2";
        Config.save(post);
        Robolectric.buildActivity(Activity1.class).setup();
        assertEquals(NewActivity.class.getName(), Config.nextStarted().getComponent().getClassName());
    }
}
