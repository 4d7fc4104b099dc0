/*
 * Drives NewActivity under Robolectric and checks the intents it starts, the dialogs and toasts it
 * shows, and how its web panes react to links and load errors. Each test builds a Settings from
 * Config.settings, changes only the fields it cares about, saves it, and only then starts the
 * activity, so the values are stored before onCreate runs. The menu buttons are reached through
 * the object registered as "Android" on the web_botones pane. Started intents are taken one at a
 * time from Config.nextStarted.
 */
package com.app.thestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.app.thestream.activities.MainActivity;
import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.extras.Activity1;
import com.app.thestream.extras.FinalWeb;
import com.app.thestream.extras.NewActivity;
import com.app.thestream.models.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class NewActivityTest {

    /**
     * Saves the settings first and then runs the full create, start and resume sequence. Calling
     * it again with the same object starts a fresh activity that sees any fields changed since.
     */
    private NewActivity start(Settings post) {
        Config.save(post);
        return Robolectric.buildActivity(NewActivity.class).setup().get();
    }

    /**
     * Fetches the bridge the activity registered on web_botones under the name "Android", so tests
     * can call its button methods the way the page's script would.
     */
    private static NewActivity.JavaScriptInterface buttons(NewActivity activity) {
        WebView web_botones = activity.findViewById(R.id.web_botones);
        return (NewActivity.JavaScriptInterface) shadowOf(web_botones).getJavascriptInterface("Android");
    }

    @Test
    public void menuButtonsGiveTheirIntentsAndDialogs() throws InterruptedException {
        Settings post = Config.settings();
        post.more_app47 = "4321";
        post.more_app62 = "Mira los canales";
        post.more_app11 = "http://127.0.0.1/player/stream";
        post.more_app12 = "com.example.externalplayer";
        post.more_app13 = "http://127.0.0.1/player/download";
        post.more_app17 = "Instale el reproductor";
        // The second argument is what getMoreAppsUrl returns, as SharedPrefTest shows, and it is
        // the URL btn_telegram is expected to open below.
        new SharedPref(RuntimeEnvironment.getApplication()).saveCredentials("", "http://127.0.0.1/telegram", "", "", 0, "", "");
        NewActivity activity = start(post);
        NewActivity.JavaScriptInterface buttons = buttons(activity);

        // The page calls the bridge on its own thread
        Thread bridge = new Thread(buttons::btn_xxx);
        bridge.start();
        bridge.join();
        // The bridge call ran off the main thread, so tasks queued on the main looper run only
        // here; without this step the pin dialog would not be found yet.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = pin.findViewById(R.id.texpinxxxt);
        // An empty field is refused first, then a wrong pin, and only the value saved in
        // more_app47 goes on to start Activity1.
        pin.findViewById(R.id.xxxaseptar).performClick();
        assertEquals("Ingresar pin!", ShadowToast.getTextOfLatestToast());
        field.setText("1111");
        pin.findViewById(R.id.xxxaseptar).performClick();
        assertEquals("¡Pin incorrecto!", ShadowToast.getTextOfLatestToast());
        field.setText("4321");
        pin.findViewById(R.id.xxxaseptar).performClick();
        assertEquals(Activity1.class.getName(), Config.nextStarted().getComponent().getClassName());

        buttons.btn_entrar();
        assertEquals(MainActivity.class.getName(), Config.nextStarted().getComponent().getClassName());

        buttons.btn_telegram();
        assertEquals("http://127.0.0.1/telegram", Config.nextStarted().getDataString());

        buttons.btn_compartir();
        Intent share = Config.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Mira los canales", share.getStringExtra(Intent.EXTRA_TEXT));

        // No app takes the external player's intent: its download dialog shows instead
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        buttons.btn_faceboook();
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Instale el reproductor", shadowOf(download).getMessage().toString());
        // Activity checks are turned off again before the negative button is clicked, so the
        // download intent it starts is recorded instead of failing to resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        download.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/player/download", Config.nextStarted().getDataString());

        buttons.btn_salir();
        // btn_salir only asks the activity to finish, so isFinishing is the result the test can
        // observe.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderVersionGetsTheUpdateDialogInsteadOfTheMenu() {
        Settings post = Config.settings();
        // Setting more_app4 to "2" is the only change from the default settings, and it alone
        // brings up the update dialog during setup.
        post.more_app4 = "2";
        NewActivity activity = start(post);
        assertEquals("NUEVA ACTUALIZACIÓN", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Clearing the recorded dialogs means the title read below must come from a dialog that
        // btn_entrar opened, not from the one shown during setup.
        ShadowAlertDialog.reset();
        buttons(activity).btn_entrar();
        // While that update dialog applies, btn_entrar starts no activity at all.
        assertNull(Config.nextStarted());
        assertEquals("NUEVA ACTUALIZACIÓN", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void playPaneLinkGoesToFinalWebOrTheExternalPlayer() {
        Settings post = Config.settings();
        // more_app38 becomes the agent_web_play extra, and more_app79 is the package aimed at once
        // the external player is switched on.
        post.more_app38 = "PlayAgent/1";
        post.more_app79 = "com.example.externalplayer";
        WebView webplay = start(post).findViewById(R.id.webplay);
        shadowOf(webplay).getWebViewClient().shouldOverrideUrlLoading(webplay, "http://127.0.0.1/play/1");
        Intent intent = Config.nextStarted();
        assertEquals(FinalWeb.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/play/1", intent.getStringExtra("link_web_play"));
        assertEquals("PlayAgent/1", intent.getStringExtra("agent_web_play"));

        // The external player is on but not installed: the install dialog shows
        post.more_app78 = true;
        post.more_app48 = "Instale el reproductor externo";
        NewActivity activity = start(post);
        webplay = activity.findViewById(R.id.webplay);
        assertEquals("Instale el reproductor externo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Even with the install dialog up, the link still goes out as an ACTION_VIEW aimed at the
        // external package, carrying the link as link_web_play.
        shadowOf(webplay).getWebViewClient().shouldOverrideUrlLoading(webplay, "http://127.0.0.1/play/2");
        intent = Config.nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.example.externalplayer", intent.getPackage());
        assertEquals("http://127.0.0.1/play/2", intent.getStringExtra("link_web_play"));

        // No installed app takes the web pane's link: the install dialog shows again
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The reset ensures the dialog found below can only come from the webweb link and not from
        // the one shown during setup.
        ShadowAlertDialog.reset();
        WebView webweb = activity.findViewById(R.id.webweb);
        shadowOf(webweb).getWebViewClient().shouldOverrideUrlLoading(webweb, "http://127.0.0.1/web/3");
        assertEquals("Instale el reproductor externo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Builds a WebResourceRequest through a dynamic proxy. isForMainFrame answers with the flag,
     * and every other method, getUrl included, answers with the same Uri, so only those two calls
     * return values of their declared types.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : Uri.parse("http://127.0.0.1/pane"));
    }

    @Test
    public void panesReloadAFailedPageOnceAndNotForItsResources() {
        // Shaped like a host lookup failure while offline; only the code and the description are
        // supplied.
        WebResourceError offline = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_INTERNET_DISCONNECTED";
            }
        };
        NewActivity activity = start(Config.settings());
        for (int id : new int[] {R.id.webweb, R.id.webplay}) {
            WebView pane = activity.findViewById(id);
            // Reload counts are compared with this baseline rather than with zero.
            int reloads = shadowOf(pane).getReloadInvocations();
            // An error on a subresource leaves the page alone.
            shadowOf(pane).getWebViewClient().onReceivedError(pane, request(false), offline);
            assertEquals(reloads, shadowOf(pane).getReloadInvocations());
            shadowOf(pane).getWebViewClient().onReceivedError(pane, request(true), offline);
            assertEquals(reloads + 1, shadowOf(pane).getReloadInvocations());
            // A second main-frame error on the same pane adds no reload, so a page that keeps
            // failing is not reloaded again and again.
            shadowOf(pane).getWebViewClient().onReceivedError(pane, request(true), offline);
            assertEquals(reloads + 1, shadowOf(pane).getReloadInvocations());
        }
    }

    @Test
    public void menuClosesWhenTheAppIdIsSetAndNoExtraCame() {
        Settings post = Config.settings();
        post.more_app82 = "com.app.miapp2021";
        Config.save(post);
        // With more_app82 set and no intent extras, onCreate already finishes the activity. Only
        // create() is driven, and isFinishing is read right after it.
        assertTrue(Robolectric.buildActivity(NewActivity.class).create().get().isFinishing());
    }

    @Test
    public void backTwiceExits() {
        NewActivity activity = start(Config.settings());
        // The first back press only warns with a toast; the second press finishes the activity.
        activity.onBackPressed();
        assertEquals("Presione nuevamente para salir de la aplicacion", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
