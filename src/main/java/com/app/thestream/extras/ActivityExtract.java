/*
 * Loads a web page in a WebView with the caller's user agent, watches each resource the page
 * requests, and hands playback to a video player. The player is launched on the first resource
 * whose address contains a marker string read from SharedPref. If no such resource appears, it is
 * launched two seconds after a page finishes loading, using that page's url. The start_player flag
 * is shared by both paths and by the VPN check in onResume, so the delayed fallback does not
 * launch after either of the others has acted. A SharedPref flag chooses between an external app,
 * reached through an ACTION_VIEW intent limited to one package, and the in-app
 * ActivityStreamPlayer; both receive the same forwarded extras.
 */
package com.app.thestream.extras;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thestream.R;
import com.app.thestream.activities.ActivityStreamPlayer;
import com.app.thestream.databases.prefs.AdsPref;
import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.utils.HelperUtils;

public class ActivityExtract extends AppCompatActivity {

    /**
     * Page address to open, read in onCreate under a key name supplied by SharedPref; the marker
     * path also uses it as the data URI of the external intent.
     */
    String url;
    /**
     * Applied to the WebView and forwarded unchanged to the player.
     */
    String user_agent;
    String channel_type_hls;
    String channel_type_drm;
    String status_drm;
    String key_drm;
    /**
     * This field and the twelve below are copied from "*_value" intent extras and forwarded under
     * the same keys, so the player receives them unchanged.
     */
    String id_name;
    String auth_name;
    String vc_name;
    String pack_name;
    String extra_1_name;
    String extra_2_name;
    String extra_3_name;
    String extra_4_name;
    String extra_5_name;
    String extra_6_name;
    String extra_7_name;
    String extra_8_name;

    RelativeLayout relativeLayout;

    SharedPref sharedPref;
    AdsPref adsPref;
    /**
     * Created anew on each resume, and only when the VPN check is enabled.
     */
    private HelperUtils helperUtils;
    private ProgressDialog progressDialog;
    /**
     * Cleared once the player has been launched, or the VPN check has closed the screen, so the
     * delayed fallback in onPageFinished does not start one (again).
     */
    boolean start_player = true;
    /**
     * Result of the latest VPN check; only onResume reads it.
     */
    private boolean vpnStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract);

        sharedPref = new SharedPref(this);
        adsPref = new AdsPref(this);

        relativeLayout = findViewById(R.id.activity_extract);

        // Both branches set black, so the theme preference does not change this screen's
        // background.
        if (sharedPref.getIsDarkTheme()) {
            relativeLayout.setBackgroundColor(Color.BLACK);
        } else {
            relativeLayout.setBackgroundColor(Color.BLACK);
        }

        // The first three extras use key names supplied by SharedPref, and the rest use fixed
        // literals. The player intents below write under the same keys, so a key must change on
        // both sides together.
        url = getIntent().getStringExtra(sharedPref.getMoreApps52());
        user_agent = getIntent().getStringExtra(sharedPref.getMoreApps53());
        channel_type_hls = getIntent().getStringExtra(sharedPref.getMoreApps54());
        channel_type_drm = getIntent().getStringExtra("channel_type_drm");
        status_drm = getIntent().getStringExtra("status_drm");
        key_drm = getIntent().getStringExtra("key_drm");
        id_name = getIntent().getStringExtra("id_value");
        auth_name = getIntent().getStringExtra("auth_value");
        vc_name = getIntent().getStringExtra("vc_value");
        pack_name = getIntent().getStringExtra("pack_value");
        extra_1_name = getIntent().getStringExtra("extra_1_value");
        extra_2_name = getIntent().getStringExtra("extra_2_value");
        extra_3_name = getIntent().getStringExtra("extra_3_value");
        extra_4_name = getIntent().getStringExtra("extra_4_value");
        extra_5_name = getIntent().getStringExtra("extra_5_value");
        extra_6_name = getIntent().getStringExtra("extra_6_value");
        extra_7_name = getIntent().getStringExtra("extra_7_value");
        extra_8_name = getIntent().getStringExtra("extra_8_value");

        // The dialog cannot be cancelled and is dismissed only in onDestroy, so it covers the
        // screen until the activity finishes after a launch.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        WebView webView = findViewById(R.id.WebView);
        // Scripts must run so the page can request the resources that onLoadResource inspects; a
        // null or empty user agent makes the WebView use its default.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUserAgentString(user_agent);
        webView.setWebViewClient(new WebViewClient() {

            // Hands off to the player as soon as a resource matching the configured marker is requested
            @Override
            public void onLoadResource(final WebView view, final String url) {
                super.onLoadResource(view, url);
                // Logs every requested resource address, which helps when working out the marker
                // string.
                Log.d("ActivityExtract", "" + url);
                if (url.contains(sharedPref.getMoreApps75())) {

                    // Stops, detaches and destroys the WebView on the first match so no further
                    // resources, and no later callbacks from this page, can trigger another launch.
                    view.stopLoading();
                    relativeLayout.removeView(view);
                    view.destroy();
                    start_player = false;

                    // True sends playback to an external app, false keeps it in
                    // ActivityStreamPlayer; the fallback below makes the same choice.
                    if (sharedPref.getMoreApps78()) {
                        // setPackage limits delivery to the package named in SharedPref; if that
                        // package has no matching activity, startActivity throws
                        // ActivityNotFoundException.
                        Intent intent_player = new Intent(Intent.ACTION_VIEW);
                        // The data URI is the original page address, not the matched resource,
                        // while the url extra carries a separate value from SharedPref.
                        intent_player.setDataAndType(Uri.parse(ActivityExtract.this.url), "video/*");
                        intent_player.setPackage(sharedPref.getMoreApps79());
                        intent_player.putExtra(sharedPref.getMoreApps52(), sharedPref.getMoreApps65());
                        intent_player.putExtra(sharedPref.getMoreApps53(), user_agent);
                        intent_player.putExtra(sharedPref.getMoreApps54(), channel_type_hls);
                        intent_player.putExtra("channel_type_drm", channel_type_drm);
                        intent_player.putExtra("status_drm", status_drm);
                        intent_player.putExtra("key_drm", key_drm);
                        // The same empty Bundle is sent under both header keys, next to a
                        // secure_uri flag, so a receiver reading either key gets a Bundle.
                        Bundle headers = new Bundle();
                        intent_player.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                        intent_player.putExtra("headers", headers);
                        intent_player.putExtra("secure_uri", true);

                        // Pass-through values, forwarded exactly as received.
                        intent_player.putExtra("id_value", id_name);
                        intent_player.putExtra("auth_value", auth_name);
                        intent_player.putExtra("vc_value", vc_name);
                        intent_player.putExtra("pack_value", pack_name);
                        intent_player.putExtra("extra_1_value", extra_1_name);
                        intent_player.putExtra("extra_2_value", extra_2_name);
                        intent_player.putExtra("extra_3_value", extra_3_name);
                        intent_player.putExtra("extra_4_value", extra_4_name);
                        intent_player.putExtra("extra_5_value", extra_5_name);
                        intent_player.putExtra("extra_6_value", extra_6_name);
                        intent_player.putExtra("extra_7_value", extra_7_name);
                        intent_player.putExtra("extra_8_value", extra_8_name);
                        startActivity(intent_player);
                        // Finishing removes this screen, so Back from the player does not return
                        // to the extraction page.
                        finish();
                    } else {
                        // The in-app path uses an explicit intent with no data URI; the player
                        // reads the address only from the url extra.
                        Intent intent_player = new Intent(getApplicationContext(), ActivityStreamPlayer.class);
                        intent_player.putExtra(sharedPref.getMoreApps52(), sharedPref.getMoreApps65());
                        intent_player.putExtra(sharedPref.getMoreApps53(), user_agent);
                        intent_player.putExtra(sharedPref.getMoreApps54(), channel_type_hls);
                        intent_player.putExtra("channel_type_drm", channel_type_drm);
                        intent_player.putExtra("status_drm", status_drm);
                        intent_player.putExtra("key_drm", key_drm);
                        Bundle headers = new Bundle();
                        intent_player.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                        intent_player.putExtra("headers", headers);
                        intent_player.putExtra("secure_uri", true);

                        intent_player.putExtra("id_value", id_name);
                        intent_player.putExtra("auth_value", auth_name);
                        intent_player.putExtra("vc_value", vc_name);
                        intent_player.putExtra("pack_value", pack_name);
                        intent_player.putExtra("extra_1_value", extra_1_name);
                        intent_player.putExtra("extra_2_value", extra_2_name);
                        intent_player.putExtra("extra_3_value", extra_3_name);
                        intent_player.putExtra("extra_4_value", extra_4_name);
                        intent_player.putExtra("extra_5_value", extra_5_name);
                        intent_player.putExtra("extra_6_value", extra_6_name);
                        intent_player.putExtra("extra_7_value", extra_7_name);
                        intent_player.putExtra("extra_8_value", extra_8_name);
                        startActivity(intent_player);
                        finish();
                    }
                }
            }

            // Falls back to playing the finished page's url when no marker resource was seen
            @Override
            public void onPageFinished(final WebView webview, final String url) {
                // The Handler binds to the looper of the thread calling onPageFinished, which is
                // the UI thread, so run() executes there. The 2000 ms delay gives onLoadResource
                // time to find a marker first. Each finished page, redirects included, posts its
                // own runnable.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Only runs when no marker resource was seen and no earlier fallback
                        // ran; otherwise the player has already been launched.
                        if (start_player) {
                            // Clearing the flag before launching stops runnables posted by later
                            // page finishes from launching a second player.
                            start_player = false;

                            if (sharedPref.getMoreApps78()) {
                                Intent intent_player = new Intent(Intent.ACTION_VIEW);
                                // Here url is the finished page's address from the callback. On
                                // this path it serves as both the data URI and the url extra,
                                // unlike on the marker path.
                                intent_player.setDataAndType(Uri.parse(url), "video/*");
                                intent_player.setPackage(sharedPref.getMoreApps79());
                                intent_player.putExtra(sharedPref.getMoreApps52(), url);
                                intent_player.putExtra(sharedPref.getMoreApps53(), user_agent);
                                intent_player.putExtra(sharedPref.getMoreApps54(), channel_type_hls);
                                intent_player.putExtra("channel_type_drm", channel_type_drm);
                                intent_player.putExtra("status_drm", status_drm);
                                intent_player.putExtra("key_drm", key_drm);
                                Bundle headers = new Bundle();
                                intent_player.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                                intent_player.putExtra("headers", headers);
                                intent_player.putExtra("secure_uri", true);

                                intent_player.putExtra("id_value", id_name);
                                intent_player.putExtra("auth_value", auth_name);
                                intent_player.putExtra("vc_value", vc_name);
                                intent_player.putExtra("pack_value", pack_name);
                                intent_player.putExtra("extra_1_value", extra_1_name);
                                intent_player.putExtra("extra_2_value", extra_2_name);
                                intent_player.putExtra("extra_3_value", extra_3_name);
                                intent_player.putExtra("extra_4_value", extra_4_name);
                                intent_player.putExtra("extra_5_value", extra_5_name);
                                intent_player.putExtra("extra_6_value", extra_6_name);
                                intent_player.putExtra("extra_7_value", extra_7_name);
                                intent_player.putExtra("extra_8_value", extra_8_name);
                                startActivity(intent_player);
                                finish();
                            } else {
                                // Same extras as the external branch; only the target activity
                                // differs.
                                Intent intent_player = new Intent(getApplicationContext(), ActivityStreamPlayer.class);
                                intent_player.putExtra(sharedPref.getMoreApps52(), url);
                                intent_player.putExtra(sharedPref.getMoreApps53(), user_agent);
                                intent_player.putExtra(sharedPref.getMoreApps54(), channel_type_hls);
                                intent_player.putExtra("channel_type_drm", channel_type_drm);
                                intent_player.putExtra("status_drm", status_drm);
                                intent_player.putExtra("key_drm", key_drm);
                                Bundle headers = new Bundle();
                                intent_player.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                                intent_player.putExtra("headers", headers);
                                intent_player.putExtra("secure_uri", true);

                                intent_player.putExtra("id_value", id_name);
                                intent_player.putExtra("auth_value", auth_name);
                                intent_player.putExtra("vc_value", vc_name);
                                intent_player.putExtra("pack_value", pack_name);
                                intent_player.putExtra("extra_1_value", extra_1_name);
                                intent_player.putExtra("extra_2_value", extra_2_name);
                                intent_player.putExtra("extra_3_value", extra_3_name);
                                intent_player.putExtra("extra_4_value", extra_4_name);
                                intent_player.putExtra("extra_5_value", extra_5_name);
                                intent_player.putExtra("extra_6_value", extra_6_name);
                                intent_player.putExtra("extra_7_value", extra_7_name);
                                intent_player.putExtra("extra_8_value", extra_8_name);
                                startActivity(intent_player);
                                finish();
                            }
                        }
                    }
                }, 2000);
            }
        });
        // Loading starts after the client is installed, so the first resource requests already
        // reach onLoadResource.
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
            // The check runs on every resume, including the first one right after onCreate, but
            // only while the SharedPref switch is on.
            if (sharedPref.getMoreApps73()) {
                helperUtils = new HelperUtils(ActivityExtract.this);
                vpnStatus = helperUtils.isVpnConnectionAvailable();
                if (vpnStatus) {
                    // Stops the page and the pending fallback, so no player starts after closing.
                    start_player = false;
                    ((WebView) findViewById(R.id.WebView)).stopLoading();
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity, so NewActivity is left as the destination.
                    startActivity(new Intent(getApplicationContext(),NewActivity.class));
                    finishAffinity();
                }
            }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity, since no other
        // path closes it.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
