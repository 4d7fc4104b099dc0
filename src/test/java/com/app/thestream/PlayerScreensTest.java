/*
 * Starts the two player screens with the extras other screens hand them and checks what each ends
 * up loading and with which user agent. ActivityStreamPlayer takes url_key and agent_key and
 * passes them to its VideoView. FinalWeb takes either the link_web and agent_web pair or the
 * link_web_play and agent_web_play pair and loads the link in its WebView.
 */
package com.app.thestream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.VideoView;

import com.app.thestream.activities.ActivityStreamPlayer;
import com.app.thestream.extras.FinalWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    @Test
    public void playerPlaysTheHandedStreamWithItsUserAgent() {
        // Default settings are saved first so the player starts with stored preferences in place.
        Config.save(Config.settings());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityStreamPlayer.class)
                .putExtra("url_key", "http://127.0.0.1/live/1.m3u8")
                .putExtra("agent_key", "ChannelAgent/1");
        VideoView videoView = Robolectric.buildActivity(ActivityStreamPlayer.class, intent).setup().get().findViewById(R.id.video_view);
        // setVideoURI(uri, headers) is not shadowed: the view's own fields hold what it plays
        assertEquals(Uri.parse("http://127.0.0.1/live/1.m3u8"), ReflectionHelpers.getField(videoView, "mUri"));
        Map<String, String> headers = ReflectionHelpers.getField(videoView, "mHeaders");
        // The agent is applied as the User-Agent request header, not as a setting of the view.
        assertEquals("ChannelAgent/1", headers.get("User-Agent"));
    }

    private static WebView finalWeb(Intent intent) {
        // Runs the whole lifecycle and returns the webView pane so its loaded URL and user agent
        // can be read.
        return Robolectric.buildActivity(FinalWeb.class, intent).setup().get().findViewById(R.id.webView);
    }

    @Test
    public void finalWebLoadsEitherHandedLinkWithItsUserAgent() {
        WebView web = finalWeb(new Intent().putExtra("link_web", "http://127.0.0.1/web").putExtra("agent_web", "WebAgent/1"));
        assertEquals("http://127.0.0.1/web", shadowOf(web).getLastLoadedUrl());
        assertEquals("WebAgent/1", web.getSettings().getUserAgentString());

        WebView play = finalWeb(new Intent().putExtra("link_web_play", "http://127.0.0.1/play").putExtra("agent_web_play", "PlayAgent/1"));
        assertEquals("http://127.0.0.1/play", shadowOf(play).getLastLoadedUrl());
        assertEquals("PlayAgent/1", play.getSettings().getUserAgentString());
    }
}
