package com.app.thestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.thestream.activities.ActivityStreamPlayer;
import com.app.thestream.extras.ActivityExtract;
import com.app.thestream.models.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityExtractTest {

    private WebView webView;
    private WebViewClient client;

    @Before
    public void openChannelPage() {
        Settings post = Config.settings();
        post.more_app75 = "master.m3u8";
        post.more_app65 = "http://127.0.0.1/forwarded.m3u8";
        Config.save(post);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityExtract.class)
                .putExtra("url_key", "http://127.0.0.1/channel/1")
                .putExtra("agent_key", "ChannelAgent/1")
                .putExtra("type_key", "hls")
                .putExtra("key_drm", "key-1")
                .putExtra("id_value", "id-1")
                .putExtra("extra_8_value", "extra-8");
        ActivityExtract activity = Robolectric.buildActivity(ActivityExtract.class, intent).setup().get();
        webView = activity.findViewById(R.id.WebView);
        client = shadowOf(webView).getWebViewClient();
        assertEquals("http://127.0.0.1/channel/1", shadowOf(webView).getLastLoadedUrl());
        assertEquals("ChannelAgent/1", webView.getSettings().getUserAgentString());
    }

    private static void assertPlayerWithForwardedExtras(Intent player, String url) {
        assertEquals(ActivityStreamPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(url, player.getStringExtra("url_key"));
        assertEquals("ChannelAgent/1", player.getStringExtra("agent_key"));
        assertEquals("hls", player.getStringExtra("type_key"));
        assertEquals("key-1", player.getStringExtra("key_drm"));
        assertEquals("id-1", player.getStringExtra("id_value"));
        assertEquals("extra-8", player.getStringExtra("extra_8_value"));
    }

    @Test
    public void markerResourceHandsOnOnceWithTheForwardedExtras() {
        client.onLoadResource(webView, "http://127.0.0.1/style.css");
        assertNull(Config.nextStarted());
        client.onLoadResource(webView, "http://127.0.0.1/live/master.m3u8?token=1");
        assertPlayerWithForwardedExtras(Config.nextStarted(), "http://127.0.0.1/forwarded.m3u8");

        // The page-finished fallback does not start a second player
        client.onPageFinished(webView, "http://127.0.0.1/channel/1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(Config.nextStarted());
    }

    @Test
    public void withoutMarkerTheFinishedPageIsPlayedOnce() {
        // A client-side redirect finishes two pages before any marker is seen
        client.onPageFinished(webView, "http://127.0.0.1/channel/1/final");
        client.onPageFinished(webView, "http://127.0.0.1/channel/1/final");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(Config.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertPlayerWithForwardedExtras(Config.nextStarted(), "http://127.0.0.1/channel/1/final");
        assertNull(Config.nextStarted());
    }
}
