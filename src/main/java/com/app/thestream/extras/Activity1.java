/*
 * Shows a remote page in a WebView and turns each tap on one of its links into a video playback
 * request, after first offering an interstitial ad. The request goes either to the built-in
 * ActivityStreamPlayer or to an external app whose package name comes from shared preferences.
 * onCreate either forwards straight to that external app and finishes, or starts loading: LOAD_URL
 * shows a shimmer placeholder, LOAD_WEB configures the lock and main WebViews one second later,
 * and CLIENTEXXX removes the placeholder when a page finishes. onResume runs gates that can leave
 * this screen: a missing player or an active VPN sends the user to NewActivity, and a chain of
 * package lookups opens the splash screen. The package lookups report through the Repro and
 * REPRO_FUERA fields rather than through their return values.
 */
package com.app.thestream.extras;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.thestream.R;
import com.app.thestream.activities.ActivitySplash;
import com.app.thestream.activities.ActivityStreamPlayer;
import com.app.thestream.databases.prefs.AdsPref;
import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.models.App;
import com.app.thestream.utils.AdsManager;
import com.app.thestream.utils.HelperUtils;
import com.app.thestream.utils.Tools;
import com.facebook.shimmer.ShimmerFrameLayout;

public class Activity1 extends AppCompatActivity {
    AdsManager adsManager;
    AdsPref adsPref;
    App app;
    int counterGlobal;
    private HelperUtils helperUtils;
    private boolean vpnStatus;
    LinearLayout lyt_main_content;
    private ShimmerFrameLayout lyt_shimmer;
    private SwipeRefreshLayout swipe_refresh;
    WebView mWebView;
    SharedPref sharedPref;
    private long exitTime = 0;
    /**
     * Written by ExternalPlay, which resets it to false and sets it to true only when the package
     * it was given is installed.
     */
    boolean Repro = false;
    /**
     * Set to true by PAGNAME_REPRODUCTOR once the package is found. Nothing in this class sets it
     * back, so it stays true for the life of this activity instance.
     */
    private boolean REPRO_FUERA = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_1);
        Tools.setNavigation(this);

        sharedPref = new SharedPref(this);

        adsPref = new AdsPref(this);
        app = new App();
        adsManager = new AdsManager(this);
        // The ad loads use placement 1, and the interstitial interval read from AdsPref is fixed
        // here for later ADSGLOBAL calls.
        adsManager.loadBannerAd(1);
        adsManager.loadInterstitialAd(1,adsPref.getInterstitialAdInterval());
        adsManager.loadNativeAd(1);

        Intent mainIntent = getIntent();
        String linkPlay = mainIntent.getStringExtra("linkplay");
        String agentPlay = mainIntent.getStringExtra("agentplay");

        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary);
        lyt_shimmer = findViewById(R.id.shimmer_view_container);
        lyt_main_content = findViewById(R.id.lyt_main_content);

        // When this preference flag is set, the page is never shown: the stored web link is sent
        // as video to the configured package, and the activity closes. Otherwise the page loads
        // and pull-to-refresh can repeat the load.
        if (sharedPref.getMoreApps78()){
            String link_web_play = sharedPref.getMoreApps46();
            String agent_web_play = sharedPref.getMoreApps45();
            Intent finaliWeb = new Intent(Intent.ACTION_VIEW);
            finaliWeb.setDataAndType(Uri.parse(link_web_play), "video/*");
            finaliWeb.setPackage(sharedPref.getMoreApps79());
            finaliWeb.setDataAndType(Uri.parse(link_web_play), "video/*");
            finaliWeb.putExtra("link_web_play", link_web_play);
            finaliWeb.putExtra("agent_web_play", agent_web_play);
            try {
                startActivity(finaliWeb);
            } catch (ActivityNotFoundException e) {
                // The player is not installed: finishing returns to NewActivity, whose resume check
                // offers to install it.
                e.printStackTrace();
            }
            // Runs after the try, so the activity also finishes when no activity matched the
            // intent.
            finish();
        }else{
            LOAD_URL();
            // Each swipe reruns the whole sequence, including the one second delay and the full
            // WebView setup in LOAD_WEB.
            swipe_refresh.setOnRefreshListener(this::LOAD_URL);
        }

        // Runs on both branches above, even after finish(). A stored string that differs from
        // app.ver_32, including a null one, opens NewActivity, and finishAffinity closes the
        // activities of this task. app.ver_32 must not be null, because equals is called on it.
        if(!app.ver_32.equals(sharedPref.getMoreApps4())){
            final Intent i = new Intent(getApplicationContext(), NewActivity.class);
            startActivity(i);
            finishAffinity();
        }

    }

    /**
     * Called on every link tap in the main view before routing. Whether an ad actually appears is
     * left to AdsManager and the interval it was given in onCreate.
     */
    public void ADSGLOBAL() {
        adsManager.showInterstitialAd();
    }

    // Any navigation inside the lock page sends the user to NewActivity.
    private void LOCK_WEB(){
        WebView web_lock = findViewById(R.id.web_lock);
        web_lock.loadUrl(sharedPref.getMoreApps68());
        web_lock.getSettings().setJavaScriptEnabled(true);
        web_lock.clearCache(true);
        web_lock.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Intent i = new Intent(getApplicationContext(), NewActivity.class);
                startActivity(i);
                finishAffinity();
                // Returning false lets the lock view continue its own navigation, while this
                // activity is already finishing.
                return false;
            }
        });
    }

    /**
     * The Handler is created on the main thread, since onCreate and the refresh listener both run
     * there, so LOAD_WEB also runs on it. The placeholder stays up until the main view's client
     * reports a finished page.
     */
    private void LOAD_URL(){
        swipeProgress(true);
        new android.os.Handler().postDelayed(this::LOAD_WEB, 1000);
    }

    /**
     * Hiding takes effect at once. Showing is posted to the refresh view's queue, so it runs on a
     * later pass of the main thread, after the current call returns.
     */
    private void swipeProgress(final boolean show) {
        if (!show) {
            swipe_refresh.setRefreshing(show);
            lyt_shimmer.setVisibility(View.GONE);
            lyt_shimmer.stopShimmer();
            lyt_main_content.setVisibility(View.VISIBLE);
            return;
        }
        swipe_refresh.post(() -> {
            swipe_refresh.setRefreshing(show);
            lyt_shimmer.setVisibility(View.VISIBLE);
            lyt_shimmer.startShimmer();
            lyt_main_content.setVisibility(View.GONE);
        });
    }

    /**
     * Reloads the lock page as well on every call, so a refresh reloads both views.
     */
    private void LOAD_WEB(){
        LOCK_WEB();
        mWebView = findViewById(R.id.webView);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(sharedPref.getMoreApps46());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Replaces the plain client set above. From here on CLIENTEXXX handles link taps and ends
        // the placeholder.
        mWebView.setWebViewClient(new CLIENTEXXX());
        mWebView.setWebChromeClient(new FULLSCREEN());
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(true);
        // Together with the clearCache call below, this makes the first load and every refresh
        // fetch content without using the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setHorizontalScrollBarEnabled(false);
    }

    private boolean ExternalPlay(String uri) {
        PackageManager pm = getPackageManager();
        // Reset first, so a package removed since the previous tap reads as missing.
        Repro = false;
        try {
            // Used only as an installed check.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            Repro = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }

    /**
     * Sends the special link schemes and the listed hosts to outside apps, and loads every other
     * URL inside the same view. In each handled branch the current page is reloaded and true is
     * returned, so the WebView does not load the link itself.
     */
    private class CLIENTE1 extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith("tel:")) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(callIntent);
                view.reload();
                return true;
            } else if (url != null && url.startsWith("sms:")) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(sendIntent);
                view.reload();
                return true;
            } else if (url != null && url.startsWith("mailto:")) {
                Intent RecommendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(RecommendIntent);
                view.reload();
                return true;
            } else if (url != null && url.startsWith("http://pin.bbm.com/")) {
                Intent chatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                chatIntent.setPackage("com.bbm");
                try {
                    startActivity(chatIntent);
                } catch (ActivityNotFoundException ex) {
                    chatIntent.setPackage(null);
                    startActivity(chatIntent);
                }
                view.reload();
                return true;
            } else if (url != null && url.startsWith("https://api.whatsapp.com/")) {
                PackageManager packageManager  = getPackageManager();
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    myIntent.setPackage("com.whatsapp");
                    myIntent.setData(Uri.parse(url));
                    if (myIntent.resolveActivity(packageManager) != null) {
                        startActivity(myIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.reload();
                return true;
            } else if (url != null && url.startsWith("https://www.instagram.com/")) {
                PackageManager packageManager  = getPackageManager();
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    myIntent.setPackage("com.instagram.android");
                    myIntent.setData(Uri.parse(url));
                    if (myIntent.resolveActivity(packageManager) != null) {
                        startActivity(myIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.reload();
                return true;
            } else if (url != null && url.startsWith("instagram://")) {
                PackageManager packageManager  = getPackageManager();
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    myIntent.setPackage("com.instagram.android");
                    myIntent.setData(Uri.parse(url));
                    if (myIntent.resolveActivity(packageManager) != null) {
                        startActivity(myIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.reload();
                return true;
            } else if (url != null && url.startsWith("https://maps.google.com/")) {
                PackageManager packageManager  = getPackageManager();
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    myIntent.setPackage("com.google.android.apps.maps");
                    myIntent.setData(Uri.parse(url));
                    if (myIntent.resolveActivity(packageManager) != null) {
                        startActivity(myIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.reload();
                return true;
            } else if (url != null && url.startsWith("file:///android_asset/[external]http")) {
                String APP_LINKS = url.replace("file:///android_asset/[external]","");
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(APP_LINKS)));
            } else {
                // Any other URL loads in the same view. The final return true stops the WebView
                // from loading it a second time.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_text), Toast.LENGTH_LONG).show();
            view.loadUrl("about:blank");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

    /**
     * Consumes every link tap, so the main view never navigates away from the loaded page. Each
     * tap shows the ad and then starts a player.
     */
    private class CLIENTEXXX extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            ADSGLOBAL();

        // Same flag as in onCreate. When it is set, the tap goes to the external package, provided
        // that package is installed.
        if (sharedPref.getMoreApps78()) {
            // ExternalPlay always returns false, so the result is read from Repro, which it sets
            // afresh on every tap.
            ExternalPlay(sharedPref.getMoreApps79());

            if (Repro) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                intent.setPackage(sharedPref.getMoreApps79());
                // These extra keys come from preferences. The extra stored under the getMoreApps54
                // key has that same string as its value.
                intent.putExtra(sharedPref.getMoreApps52(), url);
                intent.putExtra(sharedPref.getMoreApps53(), sharedPref.getMoreApps45());
                intent.putExtra(sharedPref.getMoreApps54(), sharedPref.getMoreApps54());
                // Fixed literal extras, identical to those in the built-in player branch below.
                // Keep the two lists in step when changing either.
                intent.putExtra("channel_type_drm", "channel_type_drm");
                intent.putExtra("status_drm", "status_drm");
                intent.putExtra("key_drm", "key_drm");
                intent.putExtra("id_value", "a");
                intent.putExtra("auth_value", "b");
                intent.putExtra("vc_value", "c");
                intent.putExtra("pack_value", "d");
                intent.putExtra("extra_1_value", "e");
                intent.putExtra("extra_2_value", "f");
                intent.putExtra("extra_3_value", "g");
                intent.putExtra("extra_4_value", "h");
                intent.putExtra("extra_5_value", "i");
                intent.putExtra("extra_6_value", "j");
                intent.putExtra("extra_7_value", "k");
                intent.putExtra("extra_8_value", "l");
                // One empty Bundle is put under both header keys.
                Bundle h = new Bundle();
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", h);
                intent.putExtra("headers", h);
                intent.putExtra("secure_uri", true);
                startActivity(intent);
            } else {
                // The external package is not installed, so the stored link is opened by whatever
                // app handles it, and the tapped URL is not passed on.
                Intent viewIntent =  new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPref.getMoreApps36()));
                startActivity(viewIntent);
            }
        } else {
            // The flag is off, so the tapped URL plays in the built-in ActivityStreamPlayer with
            // the same extras.
            Intent i = new Intent(getApplicationContext(), ActivityStreamPlayer.class);
            i.setDataAndType(Uri.parse(url), "video/*");
            i.putExtra(sharedPref.getMoreApps52(), url);
            i.putExtra(sharedPref.getMoreApps53(), sharedPref.getMoreApps45());
            i.putExtra(sharedPref.getMoreApps54(), sharedPref.getMoreApps54());
            i.putExtra("channel_type_drm", "channel_type_drm");
            i.putExtra("status_drm", "status_drm");
            i.putExtra("key_drm", "key_drm");
            i.putExtra("id_value", "a");
            i.putExtra("auth_value", "b");
            i.putExtra("vc_value", "c");
            i.putExtra("pack_value", "d");
            i.putExtra("extra_1_value", "e");
            i.putExtra("extra_2_value", "f");
            i.putExtra("extra_3_value", "g");
            i.putExtra("extra_4_value", "h");
            i.putExtra("extra_5_value", "i");
            i.putExtra("extra_6_value", "j");
            i.putExtra("extra_7_value", "k");
            i.putExtra("extra_8_value", "l");
            Bundle h = new Bundle();
            i.putExtra("android.media.intent.extra.HTTP_HEADERS", h);
            i.putExtra("headers", h);
            i.putExtra("secure_uri", true);
            startActivity(i);
        }

        return true;
    }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the placeholder started by LOAD_URL, both on the first load and after each
            // refresh.
            swipeProgress(false);
            super.onPageFinished(view, url);
        }

    }

    /**
     * Sends each tap to FinalWeb, using the link and agent extra keys that onCreate's external
     * intent uses. It also ends the placeholder when a page finishes.
     */
    private class CLIENTEWEB extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Intent i = new  Intent(getApplicationContext(), FinalWeb.class);
            i.setDataAndType(Uri.parse(url), "video/*");
            i.putExtra("link_web_play", url);
            i.putExtra("agent_web_play", sharedPref.getMoreApps45());
            startActivity(i);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            swipeProgress(false);
            super.onPageFinished(view, url);
        }

    }

    public class CLIENTE2 extends WebViewClient {
        ProgressDialog progressDialog;
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // Uses contains, so any URL with mailto: anywhere in it opens externally, not only
            // URLs that start with it.
            if (url.contains("mailto:")) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                return true;
            } else {

                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(  WebView view, String url, Bitmap favicon) {

            // The dialog is created once per client and hidden right away.
            if (progressDialog == null) {

                progressDialog = new ProgressDialog(getApplicationContext());
                progressDialog.setMessage("Loading...");
                progressDialog.hide();
            }

        }



        public void onPageFinished(WebView view, String url) {

            // Hides the page element with id android-app. The script runs in mWebView, not in the
            // view passed to this callback. If no such element exists, the script fails inside the
            // page and nothing changes.
            mWebView.loadUrl("javascript:(function(){ document.getElementById('android-app').style.display='none';})()");

            // Also guards the case where no dialog was created before this callback, since the
            // resulting exception is caught.
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    /**
     * Shows the page's fullscreen video view over the whole window with immersive flags, and
     * restores the previous UI flags and orientation when it closes.
     */
    private class FULLSCREEN extends WebChromeClient {


        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;


        FULLSCREEN() {
        }

        public Bitmap getDefaultVideoPoster() {

            // No poster while no fullscreen view is shown. Otherwise a bundled drawable is
            // decoded.
            if (mCustomView == null) {
                return null;
            }

            return BitmapFactory.decodeResource(
                    getApplicationContext().getResources(), R.drawable.ic_full_screen_the_stream);

        }

        /**
         * Removes the view and restores the saved flags and orientation before telling the WebView
         * through the callback. The callback is then cleared, so it is used once per show.
         */
        public void onHideCustomView() {

            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(
                    this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;

        }

        public void onShowCustomView(View paramView,
                                     WebChromeClient.CustomViewCallback paramCustomViewCallback) {

            // A second show request while one view is already up closes the current view instead
            // of showing the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // The flags and orientation are saved before they are changed, so onHideCustomView can
            // put them back.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView()
                    .getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView())
                    .addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
    }

    /**
     * Called from onResume. When the external-player flag is set and the configured package has
     * not been found by this instance, the user is sent to NewActivity and the task's activities
     * are closed.
     */
    public void REPRODUCTOR_EXTERNO() {

        PAGNAME_REPRODUCTOR(sharedPref.getMoreApps79());

        if (sharedPref.getMoreApps78()) {
            if (!REPRO_FUERA) {
                final Intent i = new Intent(getApplicationContext(), NewActivity.class);
                startActivity(i);
                finishAffinity();
            }
        }

    }

    private boolean PAGNAME_REPRODUCTOR(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            REPRO_FUERA = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Steps back through the main view's history first, and finishes only when there is
        // nothing to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // All three checks below run before super.onResume, and a later check still runs after an
        // earlier one has started another activity. For example, with the player missing and a
        // listed package installed, NewActivity starts first and ActivitySplash starts after it.
        REPRODUCTOR_EXTERNO();
        polis1(sharedPref.getMoreApps2());

        // The VPN check runs only when this preference flag is set, and it builds a new
        // HelperUtils on each resume.
        if (sharedPref.getMoreApps73()) {
            helperUtils = new HelperUtils(this);
            vpnStatus = helperUtils.isVpnConnectionAvailable();
            if (vpnStatus) {
                final Intent i = new Intent(getApplicationContext(), NewActivity.class);
                startActivity(i);
                finishAffinity();
            }
        }
        super.onResume();
    }

    // polis1..polis5 check the configured packages in turn; the first one installed opens the splash screen.
    private boolean polis1(String uri) {
        // The boolean result of each polis method is not read by its caller.
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            final Intent i = new Intent(getApplicationContext(), ActivitySplash.class);
            startActivity(i);
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            // The next lookup runs only from the catch, so the chain stops at the first installed
            // package. The order is preferences 2, 4, 6, 8 and then 10. Preference 4 is also the
            // value onCreate compares with app.ver_32.
            polis2(sharedPref.getMoreApps4());
        }
        return false;
    }

    private boolean polis2(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            final Intent i = new Intent(getApplicationContext(), ActivitySplash.class);
            startActivity(i);
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            polis3(sharedPref.getMoreApps6());
        }
        return false;
    }

    private boolean polis3(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            final Intent i = new Intent(getApplicationContext(), ActivitySplash.class);
            startActivity(i);
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            polis4(sharedPref.getMoreApps8());
        }
        return false;
    }

    private boolean polis4(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            final Intent i = new Intent(getApplicationContext(), ActivitySplash.class);
            startActivity(i);
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            // polis5 is the last step. If its package is also missing, nothing happens.
            polis5(sharedPref.getMoreApps10());
        }
        return false;
    }

    private boolean polis5(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            final Intent i = new Intent(getApplicationContext(), ActivitySplash.class);
            startActivity(i);
            finish();
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }
}
