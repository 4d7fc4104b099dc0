/*
 * Hosts a screen of several WebViews whose page URLs, user agents, extra headers and feature
 * switches are all read from SharedPref, alongside banner, native and interstitial ads from
 * AdsManager. onCreate sets up the ads, configures and loads the WebViews through WEBLOAD, and
 * runs the version check. onResume then repeats the external-player, installed-package and VPN
 * checks on every return to the screen. The page in web_botones drives the screen by calling
 * JavaScriptInterface methods, while link taps in web_play and web_web are routed by CLIENTEPLAY
 * and CLIENTEWEB to an external player package or to FinalWeb. Entering MainActivity, opening the
 * PIN dialog and routing a link proceed only when the compiled-in app.ver_32 equals the remote
 * getMoreApps4; otherwise update() shows a dialog whose only buttons open the update link or close
 * the task.
 */
package com.app.thestream.extras;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thestream.R;
import com.app.thestream.activities.ActivitySplash;
import com.app.thestream.activities.MainActivity;
import com.app.thestream.databases.prefs.AdsPref;
import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.models.App;
import com.app.thestream.utils.AdsManager;
import com.app.thestream.utils.HelperUtils;
import com.app.thestream.utils.Tools;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class NewActivity extends AppCompatActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 puts
     * the first press outside the 2000 ms window, so that press only shows the hint.
     */
    private long exitTime = 0;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    WebView web_botones, web_play, web_web, web2, web_activar;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Button inicio;
    String llave = "sesion";
    String[] urls = new String[3];
    AdsManager adsManager;
    private boolean isAdShown = false;
    private boolean vpnStatus;
    /**
     * Set to true by PAGNAME_REPRODUCTOR once the external player package is found, and never set
     * back to false here, so after one successful probe REPRODUCTOR_EXTERNO stops showing its
     * dialog for the life of this activity.
     */
    private boolean REPRO_FUERA = false;
    private boolean lock_ads = false;
    private HelperUtils helperUtils;
    EditText passwoord;
    CheckBox chekguardar;
    AdsPref adsPref;
    SharedPref sharedPref;
    App app;
    int counterGlobal;
    /**
     * extraFlag is the fixed value sent on to MainActivity; extraValue is read in onCreate from
     * the launching intent under the key returned by sharedPref.getApplicationId(), and is null
     * when the launcher passed no such extra.
     */
    String extraFlag = "f", extraValue;
    /**
     * Shared between onCreate and the web_botones client: each page start replaces it with a new
     * dialog, and onPageFinished or onReceivedError dismisses whichever dialog the field holds at
     * that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Installed versionCode, filled in onResumeFragments; it keeps its previous value, 0 at first,
     * when the package lookup throws.
     */
    int version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        adsPref = new AdsPref(this);
        sharedPref = new SharedPref(NewActivity.this);
        app = new App();
        // adsManager must be assigned before WEBLOAD runs, because page callbacks such as
        // onPageFinished and every JavaScript button call it.
        adsManager = new AdsManager(this);
        adsManager.initializeAd();
        adsManager.loadBannerAd(1);
        adsManager.loadInterstitialAd(1, adsPref.getInterstitialAdInterval());
        adsManager.loadNativeAd(1);
        adsManager.updateConsentStatus();

        web_botones = findViewById(R.id.web_botones);
        web_play = findViewById(R.id.webplay);
        web_web = findViewById(R.id.webweb);
        web_activar = findViewById(R.id.web_activar);
        // A dialog exists before any page starts, so the field is never null when a page callback
        // dismisses it; the web_botones client replaces it on each page start.
        progressDialog = new ProgressDialog(NewActivity.this);
        // WEBLOAD starts the loads of all WebViews; inicializarElementos only opens this
        // activity's private preferences, so neither depends on the other.
        WEBLOAD();
        inicializarElementos();
        TextView about = findViewById(R.id.textviewdescripcion);
        // The version text is the fixed string " 3.4" appended to a resource label, not the
        // versionCode read later in onResumeFragments.
        about.setText(getString(R.string.sub_about_app_version) + " 3.4");
        extraValue = getIntent().getStringExtra(sharedPref.getApplicationId());
        // When the remote setting getMoreApps82 equals this package-name literal and the activity
        // was started without the extra, the screen closes at once; returning here also skips the
        // explicit version check below.
        if ("com.app.miapp2021".equals(sharedPref.getMoreApps82()) && extraValue == null){
            finish();
            return;
        }
        // Runs the version check immediately; the FragmentActivity base also calls
        // onResumeFragments when the activity resumes, so the check and its update dialog can run
        // a second time.
        onResumeFragments();
    }

    /**
     * Called first by every JavaScript button and by every link tapped in web_play and web_web, so
     * each of those actions asks AdsManager for an interstitial before doing its own work.
     */
    public void ADSGLOBAL() {
        adsManager.showInterstitialAd();
    }

    /**
     * Runs on every onResume and again whenever launching the external player throws. It first
     * probes for the package named by getMoreApps79; only when the player is required
     * (getMoreApps78) and no probe has yet found it does it show a dialog that back and outside
     * taps cannot close, offering install, restart or exit.
     */
    public void REPRODUCTOR_EXTERNO() {
        PAGNAME_REPRODUCTOR(sharedPref.getMoreApps79());
        if (sharedPref.getMoreApps78() && !REPRO_FUERA) {
            AlertDialog.Builder builder = new AlertDialog.Builder(NewActivity.this);
            builder.setTitle(sharedPref.getMoreApps67());
            builder.setMessage(sharedPref.getMoreApps48());
            Intent play = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPref.getMoreApps36()));
            builder.setNeutralButton("INSTALAR ?", (dialogInterface, i) -> startActivity(play));
            Intent reiniciar = new Intent(getApplicationContext(), NewActivity.class);
            // REINICIAR starts a new NewActivity on top of this one without finishing the current
            // instance.
            builder.setNegativeButton("REINICIAR", (dialogInterface, i) -> startActivity(reiniciar));
            builder.setPositiveButton("SALIR", (dialogInterface, i) -> finishAffinity());
            builder.setIcon(R.drawable.ic_warning);
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Returns false whether or not the package exists; callers use only its side effect, setting
     * REPRO_FUERA when getPackageInfo finds the package.
     */
    private boolean PAGNAME_REPRODUCTOR(String packagename) {

        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            REPRO_FUERA = true;
        } catch (PackageManager.NameNotFoundException error) {
        }
        return false;
    }

    ///////////////////////////////////////WEB_LOCK/////////////////////////////////////////////////

    private void LOCK_WEB() {
        // web_lock is looked up here and kept in no field, so nothing else in the class reaches
        // it.
        WebView web_lock = findViewById(R.id.web_lock);
        web_lock.loadUrl(sharedPref.getMoreApps68());
        web_lock.getSettings().setJavaScriptEnabled(true);
        web_lock.clearCache(true);
        // The loadUrl above does not pass through shouldOverrideUrlLoading, so only navigations
        // the loaded page starts by itself raise the exit dialog.
        web_lock.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewActivity.this);
                builder.setTitle(sharedPref.getMoreApps67());
                builder.setMessage(sharedPref.getMoreApps66());
                builder.setIcon(R.drawable.ic_warning);
                builder.setPositiveButton("SALIR", (dialogInterface, i) -> finishAffinity());
                builder.setCancelable(false);
                builder.show();
                // Returning false lets the WebView go on with the navigation while the blocking
                // dialog stays up; its only button closes every activity in the task.
                return false;
            }
        });
    }

    ///////////////////////////////////////WEB_LOCK/////////////////////////////////////////////////

    public void WEBLOAD() {
        // Each call configures a different WebView and starts its load; none reads state set by
        // another, so the order only decides which request is issued first.
        LOCK_WEB();
        WEB_BOTONES();
        WEB_PLAY();
        WEB_WEB();
        WEB_ACTIVAR();
    }


    //WEBVIEWBOTONES
    public void WEB_BOTONES() {

        web_botones.loadUrl(sharedPref.getMoreApps63());
        web_botones.getSettings().setUserAgentString(sharedPref.getMoreApps42());
        web_botones.getSettings().setJavaScriptEnabled(true);
        web_botones.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_botones.getSettings().setDomStorageEnabled(true);
        // clearCache(true) also removes disk files, so each setup starts without cached content or
        // back history.
        web_botones.clearCache(true);
        web_botones.clearHistory();
        web_botones.getSettings().setBlockNetworkImage(false);
        web_botones.getSettings().setLoadWithOverviewMode(true);
        web_botones.setHorizontalScrollBarEnabled(false);

        // The page reaches these methods as window.Android followed by the method name; only
        // methods marked @JavascriptInterface are exposed to its scripts.
        JavaScriptInterface jsi = new JavaScriptInterface();
        web_botones.addJavascriptInterface(jsi, "Android");

        web_botones.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new dialog is built for each page start and stored in the shared field, which
                // the finish and error callbacks below dismiss.
                progressDialog = new ProgressDialog(NewActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith(sharedPref.getMoreApps61())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else
                if (url != null && url.startsWith(sharedPref.getMoreAppsUrl())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else
                if (url != null && url.startsWith(sharedPref.getMoreApps93())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
                // Unless getMoreApps88 is true, adsManager.showTime runs 2000 ms after each
                // finished page, posted to a Handler on the main thread where this callback runs.
                if (!sharedPref.getMoreApps88()) {
                    new Handler().postDelayed(this::showTime, 2000);
                }
            }

            private void showTime() {
                adsManager.showTime();
            }

            // This overload is reported for the main page and for sub-resources alike, and either
            // case closes the loading dialog.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                progressDialog.dismiss();
                super.onReceivedError(view, request, error);
            }

        });
    }

    //WEBVIEWACTIVAR
    public void WEB_ACTIVAR() {

        // With getMoreApps77 set, the content of getMoreApps55 is shown through
        // Tools.displayContent and links open inside web_activar; otherwise that URL is loaded
        // with one extra request header whose name is getMoreApps57 and value getMoreApps58.
        if (sharedPref.getMoreApps77()) {
            Tools.displayContent(this, web_activar, sharedPref.getMoreApps55());
            web_activar.getSettings().setJavaScriptEnabled(true);
            web_activar.clearCache(true);
            web_activar.getSettings().setUserAgentString(sharedPref.getMoreApps56());
            web_activar.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
        } else {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put(sharedPref.getMoreApps57(), sharedPref.getMoreApps58());
            web_activar.setWebViewClient(new WebViewClient());
            web_activar.loadUrl(sharedPref.getMoreApps55(), extraHeaders);
            web_activar.getSettings().setUserAgentString(sharedPref.getMoreApps56());
            web_activar.getSettings().setJavaScriptEnabled(true);
            // The user agent and JavaScript are set after loadUrl, and reload then requests the
            // page again so it is fetched with those settings.
            web_activar.reload();

        }
    }

    //WEBVIEWPLAYSTORE
    public void WEB_PLAY() {
        // Loads getMoreApps37 with the header pair getMoreApps39/getMoreApps40 and user agent
        // getMoreApps38. CLIENTEPLAY.onReceivedError repeats these same steps for its single
        // retry, so any change here has to be made there too.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put(sharedPref.getMoreApps39(), sharedPref.getMoreApps40());
        web_play.loadUrl(sharedPref.getMoreApps37(), extraHeaders);
        web_play.getSettings().setUserAgentString(sharedPref.getMoreApps38());
        web_play.getSettings().setJavaScriptEnabled(true);
        web_play.setWebViewClient(new CLIENTEPLAY());
        web_play.setWebChromeClient(new FULLSCREEN());
        web_play.reload();
    }

    //WEBVIEWWEB
    public void WEB_WEB() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put(sharedPref.getMoreApps43(), sharedPref.getMoreApps44());
        // A plain client is installed before loadUrl and replaced by CLIENTEWEB after it, the same
        // order CLIENTEWEB.onReceivedError uses for its retry, whose values must match these.
        web_web.setWebViewClient(new WebViewClient());
        web_web.loadUrl(sharedPref.getMoreApps41(), extraHeaders);
        web_web.getSettings().setUserAgentString(sharedPref.getMoreApps42());
        web_web.getSettings().setJavaScriptEnabled(true);
        web_web.setWebViewClient(new CLIENTEWEB());
        web_web.setWebChromeClient(new FULLSCREEN());
        web_web.reload();
    }


    ///DIALOGO/////////////////////////////////////DIALOGO/////////////////////////////////////DIALOGO/////////////////////////////////////DIALOGO/////////////////////////////////

    private void dialogxxx() {
        // Builds the PIN dialog from a custom layout; setCancelable(false) means back and outside
        // taps do not close it, only the cancel text or a correct PIN.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialogxxx, null);
        TextView texpinxxxt = view.findViewById(R.id.texpinxxxt);
        TextView xxxcancelar = view.findViewById(R.id.xxxcancelar);
        TextView xxxaseptar = view.findViewById(R.id.xxxaseptar);
        builder.setCancelable(false);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        xxxcancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        xxxaseptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty entry and a wrong PIN only show a toast and keep the dialog open; with
                // a stored PIN of 1234, typing 1234 opens Activity1 and closes the dialog, while
                // 123 shows the wrong-PIN toast.
                String contrasena = texpinxxxt.getText().toString();

                if (!contrasena.equals("")) {
                    if (contrasena.equals(getCurrentPassword())) {
                        startActivity(new Intent(getApplicationContext(), Activity1.class));
                        dialog.dismiss();
                    } else {
                        Toast.makeText(NewActivity.this, "¡Pin incorrecto!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NewActivity.this, "Ingresar pin!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The PIN is the remote value getMoreApps47, compared as plain text; if it is null, equals
     * never matches, so every typed PIN is rejected.
     */
    private String getCurrentPassword() {
        return sharedPref.getMoreApps47();
    }

    ///DIALOGO/////////////////////////////////////DIALOGO/////////////////////////////////////DIALOGO/////////////////////////////////////DIALOGO/////////////////////////////////

    private void inicializarElementos() {
        // Uses this activity's own private preferences file, named after the activity class and
        // separate from SharedPref.
        preferences = this.getPreferences(Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    // The page calls these on the JavaBridge thread; each runs its work on the UI thread.
    public class JavaScriptInterface {
        @JavascriptInterface
        public void btn_xxx() {
            // As with btn_entrar, the PIN dialog opens only when app.ver_32 equals getMoreApps4;
            // otherwise the blocking update dialog is shown.
            runOnUiThread(() -> {
                ADSGLOBAL();
                if (app.ver_32.equals(sharedPref.getMoreApps4())) {
                    dialogxxx();
                } else {
                    update();
                }
            });
        }

        @JavascriptInterface
        public void btn_telegram() {
            runOnUiThread(() -> {
                ADSGLOBAL();
                // Opens getMoreAppsUrl with any ACTION_VIEW handler; the same prefix is also
                // passed out to other apps by web_botones' link handler.
                Uri uri = Uri.parse(sharedPref.getMoreAppsUrl());
                Intent mainIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(mainIntent);
            });
        }

        @JavascriptInterface
        public void btn_salir() {
            runOnUiThread(() -> {
                ADSGLOBAL();
                // Clears the four WebViews' cache and history and deletes the app cache directory
                // before finishAffinity closes every activity of this task.
                deleteCache(NewActivity.this);
                finishAffinity();
            });
        }

        @JavascriptInterface
        public void btn_entrar() {
            runOnUiThread(() -> {
                ADSGLOBAL();
                if (app.ver_32.equals(sharedPref.getMoreApps4())) {
                    // Opens MainActivity under the application-id key; entrar below does the same,
                    // so the page can call either name.
                    Intent intent = new Intent(NewActivity.this, MainActivity.class);
                    intent.putExtra(sharedPref.getApplicationId(), extraValue);
                    intent.putExtra(sharedPref.getApplicationId(), extraFlag);
                    startActivity(intent);
                } else {
                    update();
                }
            });
        }

        @JavascriptInterface
        public void entrar() {
            runOnUiThread(() -> {
                ADSGLOBAL();
                if (app.ver_32.equals(sharedPref.getMoreApps4())) {
                    Intent intent = new Intent(NewActivity.this, MainActivity.class);
                    intent.putExtra(sharedPref.getApplicationId(), extraValue);
                    intent.putExtra(sharedPref.getApplicationId(), extraFlag);
                    startActivity(intent);
                } else {
                    update();
                }
            });
        }

        @JavascriptInterface
        public void btn_compartir() {
            runOnUiThread(() -> {
                ADSGLOBAL();
                // ACTION_SEND of text/plain with the app name as subject and the remote text
                // getMoreApps62 as body; no chooser is wrapped around it, so the system decides
                // how a target app is picked.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, sharedPref.getMoreApps62());
                startActivity(share);
            });
        }

        @JavascriptInterface
        public void btn_faceboook() {
            runOnUiThread(() -> {
                ADSGLOBAL();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Sends getMoreApps11 as a video URL to the single package named by getMoreApps12,
                // also in the link_web extra; when that package is absent, startActivity throws
                // ActivityNotFoundException and a cancelable dialog offers to open getMoreApps13
                // instead.
                intent.setDataAndType(Uri.parse(sharedPref.getMoreApps11()), "video/*");
                intent.setPackage(sharedPref.getMoreApps12());
                intent.putExtra("link_web", sharedPref.getMoreApps11());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewActivity.this);
                    builder.setTitle(sharedPref.getMoreApps32());
                    builder.setMessage(sharedPref.getMoreApps17());
                    Intent install = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPref.getMoreApps13()));
                    builder.setNegativeButton("DESCARGAR", (dialogInterface1, i1) -> startActivity(install));
                    builder.setIcon(R.drawable.ic_warning);
                    builder.setPositiveButton("NO", null);
                    builder.setCancelable(true);
                    builder.show();
                }
            });
        }
    }

    public void onBackPressed() {
        // Exit needs two presses within 2000 ms: a press at 10000 ms with exitTime 0 differs by
        // 10000, shows the hint and sets exitTime to 10000; a second at 11500 differs by 1500 and
        // exits, while one at 12500 only shows the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "Presione nuevamente para salir de la aplicacion", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();

        } else {
            // deleteCache has already cleared these four WebViews, so the following calls clear
            // them once more before the task is closed.
            deleteCache(this);
            web_botones.clearCache(true);
            web_botones.clearHistory();
            web_activar.clearCache(true);
            web_activar.clearHistory();
            web_web.clearCache(true);
            web_web.clearHistory();
            web_play.clearCache(true);
            web_play.clearHistory();
            finishAffinity();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen runs the external-player check, then the installed-package
        // chain starting at polis1, then the optional VPN warning when getMoreApps73 is true.
        REPRODUCTOR_EXTERNO();
        // If a listed package is installed, the chain starts ActivitySplash and finishes this
        // activity; the VPN check below still runs in this same call.
        polis1(sharedPref.getMoreApps2());
        if (sharedPref.getMoreApps73()) {
            helperUtils = new HelperUtils(NewActivity.this);
            vpnStatus = helperUtils.isVpnConnectionAvailable();
            if (vpnStatus)
                helperUtils.showWarningDialog(NewActivity.this, sharedPref.getMoreApps69(), sharedPref.getMoreApps70());
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // A mismatch between the compiled-in app.ver_32 and the remote getMoreApps4 shows the
        // blocking update dialog; the same comparison gates the JavaScript buttons and link taps.
        if (!app.ver_32.equals(sharedPref.getMoreApps4())) {

            update();

        }
        try {
            // versionCode is read from the installed package; if the lookup throws, version keeps
            // its earlier value and the comparison below uses that.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both checks in this method can call update(), so two identical dialogs may be stacked on
        // screen.
        version(version);

    }

    /**
     * Shows the update dialog only when the remote code getMoreApps60 is strictly greater:
     * installed 34 with remote 35 shows it, while a remote 34 or 33 does nothing.
     */
    private void version(int version) {

        //VERSION NUEVA

        int version_nueva = sharedPref.getMoreApps60();
        String ulr_nueva = sharedPref.getMoreApps61();
        String message_nueva = sharedPref.getMoreApps59();
        if (version_nueva > version) {
            mostrardialog(ulr_nueva, message_nueva);
        }
    }

    /**
     * Neither argument is read; update() fetches the same two values, getMoreApps61 and
     * getMoreApps59, from SharedPref itself.
     */
    private void mostrardialog(final String ulr_nueva, final String message_nueva) {

        update();
    }

    /**
     * Any exception, including one raised while deleting files, is printed and swallowed, so both
     * callers go on to finishAffinity either way.
     */
    public void deleteCache(Context context) {
        try {
            web_botones.clearCache(true);
            web_botones.clearHistory();
            web_activar.clearCache(true);
            web_activar.clearHistory();
            web_web.clearCache(true);
            web_web.clearHistory();
            web_play.clearCache(true);
            web_play.clearHistory();
            File dir = context.getCacheDir();
            // list() returns null when the path is not a readable directory, and then nothing is
            // deleted.
            if (dir.list() != null) {
                deleteDir(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth first, children before their directory, because File.delete fails on a
     * non-empty directory. The first child that cannot be deleted stops the walk and returns
     * false, leaving the rest; given the cache directory, it also tries to remove that directory
     * itself.
     */
    public boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (File child : children) {
                boolean success = deleteDir(child);
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();

    }

    /**
     * Each setWebChromeClient call in this class passes a new instance, so the saved view,
     * orientation and UI flags belong to one WebView's full-screen session only.
     */
    private class FULLSCREEN extends WebChromeClient {

        private View mCustomView;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;

        FULLSCREEN() {

        }

        /**
         * No poster is returned while nothing is in full screen, and the app drawable is returned
         * while a custom view is shown.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_full_screen_the_stream);
        }

        /**
         * Undoes onShowCustomView in reverse: removes the view from the decor view, restores the
         * saved UI flags and orientation, then tells the WebView through its callback that full
         * screen has ended.
         */
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while a view is already up ends the current full-screen
            // session and does not display the new view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Flags and orientation are saved before they change, so onHideCustomView can put them
            // back.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // These flags hide the status and navigation bars and lay the view out under them;
            // with SYSTEM_UI_FLAG_IMMERSIVE an edge swipe reveals the bars without leaving this
            // state.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Keeps navigation inside its own WebView except for mailto links, which go to the system;
     * after each page it runs a script in web2 that hides the element with id android-app.
     */
    public class CLIENTE2 extends WebViewClient {

        ProgressDialog progressDialog;

        public CLIENTE2() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.contains("mailto:")) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            view.loadUrl(url);
            return true;

        }

        /**
         * The dialog is created only while the field is null and hidden straight away, so this
         * method never shows it and isShowing() in onPageFinished stays false unless it is shown
         * elsewhere.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getApplicationContext());
                progressDialog.setMessage("Loading..."); // seteo el mensaje
                progressDialog.hide();
            }

        }

        public void onPageFinished(WebView view, String url) {
            // The script is sent to web2, not to the view passed in, so it acts on whichever
            // WebView that field holds.
            web2.loadUrl(
                    "javascript:(function(){"
                            + " document.getElementById('android-app').style.display='none';}"
                            + ")()");

            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private class CLIENTEWEB extends WebViewClient {

        private boolean reloaded = false;

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a failed page, not one of its resources, is loaded again, and only once, so a
            // page that keeps failing is not reloaded without end.
            if (!request.isForMainFrame() || reloaded) {
                super.onReceivedError(view, request, error);
                return;
            }
            // Set before reloading, so a second main-frame error for this client instance goes
            // straight to super.
            reloaded = true;
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put(sharedPref.getMoreApps43(), sharedPref.getMoreApps44());
            web_web.setWebViewClient(new WebViewClient());
            web_web.loadUrl(sharedPref.getMoreApps41(), extraHeaders);
            web_web.getSettings().setUserAgentString(sharedPref.getMoreApps42());
            web_web.getSettings().setJavaScriptEnabled(true);
            // Putting back this same instance, not a new CLIENTEWEB, keeps reloaded true, which is
            // what limits the retry to one.
            web_web.setWebViewClient(this);
            web_web.setWebChromeClient(new FULLSCREEN());
            web_web.reload();
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An interstitial is requested for every tapped link before the link is routed.
            ADSGLOBAL();
            if (app.ver_32.equals(sharedPref.getMoreApps4())) {
                // getMoreApps78 chooses between handing the URL to the external player package
                // getMoreApps79 and opening it in FinalWeb; when the player is missing,
                // REPRODUCTOR_EXTERNO probes again and may show its dialog.
                if (sharedPref.getMoreApps78()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    intent.setPackage(sharedPref.getMoreApps79());
                    // This client uses the link_web and agent_web keys with user agent
                    // getMoreApps42; CLIENTEPLAY uses different keys, so a receiving activity must
                    // read the pair matching its source.
                    intent.putExtra("link_web", url);
                    intent.putExtra("agent_web", sharedPref.getMoreApps42());
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        REPRODUCTOR_EXTERNO();
                    }

                } else {
                    Intent intent = new Intent(getApplicationContext(), FinalWeb.class);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    intent.putExtra("link_web", url);
                    intent.putExtra("agent_web", sharedPref.getMoreApps42());
                    startActivity(intent);
                }
            } else {
                update();
            }
            // Returns true in every case, so web_web never leaves its page; a tapped link only
            // starts another activity or a dialog.
            return true;
        }

    }

    private class CLIENTEPLAY extends WebViewClient {

        private boolean reloaded = false;

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a failed page, not one of its resources, is loaded again, and only once, so a
            // page that keeps failing is not reloaded without end.
            if (!request.isForMainFrame() || reloaded) {
                super.onReceivedError(view, request, error);
                return;
            }
            // Set before reloading, so this client retries one main-frame failure at most.
            reloaded = true;
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put(sharedPref.getMoreApps39(), sharedPref.getMoreApps40());
            web_play.loadUrl(sharedPref.getMoreApps37(), extraHeaders);
            web_play.getSettings().setUserAgentString(sharedPref.getMoreApps38());
            web_play.getSettings().setJavaScriptEnabled(true);
            // Reinstalling this same instance keeps reloaded true across the retry.
            web_play.setWebViewClient(this);
            web_play.setWebChromeClient(new FULLSCREEN());
            web_play.reload();
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            ADSGLOBAL();
            if (app.ver_32.equals(sharedPref.getMoreApps4())) {
                if (sharedPref.getMoreApps78()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    intent.setPackage(sharedPref.getMoreApps79());
                    // Uses the link_web_play and agent_web_play keys with user agent
                    // getMoreApps38, distinct from CLIENTEWEB's keys and agent.
                    intent.putExtra("link_web_play", url);
                    intent.putExtra("agent_web_play", sharedPref.getMoreApps38());
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        REPRODUCTOR_EXTERNO();
                    }

                } else {
                    Intent intent = new Intent(getApplicationContext(), FinalWeb.class);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    intent.putExtra("link_web_play", url);
                    intent.putExtra("agent_web_play", sharedPref.getMoreApps38());
                    startActivity(intent);
                }
            } else {
                update();
            }
            return true;
        }
    }

    private class CLIENTE3 extends WebViewClient {

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any http or https URL, since https also begins with http, keeps loading normally
            // inside the view.
            if (url.startsWith("http") || url.startsWith("https")) {
                return false;
            }

            if (url.startsWith("intent")) {
                try {
                    // Parses intent: URLs and, if they carry browser_fallback_url, loads that
                    // address instead; a parse error or a missing fallback falls through to the
                    // checks below.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null) {
                        view.loadUrl(fallbackUrl);
                        return true;
                    }
                } catch (URISyntaxException e) {
                }
            }
            // tel: opens the dialer and mailto: a compose screen, yet execution still reaches
            // loadUrl below, so the view is also asked to load the same non-http URL.
            if (url.startsWith("tel:")) {
                Intent telintent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(telintent);
            } else if (url.startsWith("mailto:")) {
                Intent telintent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(telintent);
            }
            view.loadUrl(url);
            return true;
        }
    }

    private class CLIENTE1 extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each special prefix is sent to another app and the view then reloads its current
            // page so it stays where it was; other URLs load inside the view, and every branch
            // returns true, so the WebView's default navigation never runs.
            if (url != null && url.startsWith("tel:")) {
                Intent cell = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(cell);
                view.reload();

                return true;
            } else if (url != null && url.startsWith("sms:")) {
                Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(sms);
                view.reload();
                return true;
            } else if (url != null && url.startsWith("mailto:")) {
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(email);
                view.reload();
                return true;
            } else if (url != null && url.startsWith("http://pin.bbm.com/")) {
                Intent bbm = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                bbm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bbm.setPackage("com.bbm");
                try {
                    startActivity(bbm);
                } catch (ActivityNotFoundException e) {
                    bbm.setPackage(null);
                    startActivity(bbm);
                }
                view.reload();
                return true;
            } else if (url != null && url.startsWith("https://api.whatsapp.com/")) {
                PackageManager packageManager = getPackageManager();
                Intent mainIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    mainIntent.setPackage("com.whatsapp");
                    mainIntent.setData(Uri.parse(url));
                    // resolveActivity confirms the named package can handle the link; if it
                    // cannot, nothing is launched and only the reload follows.
                    if (mainIntent.resolveActivity(packageManager) != null) {
                        startActivity(mainIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.reload();
                return true;
            } else if (url != null && url.startsWith("https://www.instagram.com/")) {
                PackageManager packageManager = getPackageManager();
                Intent mainIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    mainIntent.setPackage("com.instagram.android");
                    mainIntent.setData(Uri.parse(url));
                    if (mainIntent.resolveActivity(packageManager) != null) {
                        startActivity(mainIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.reload();
                return true;
            } else if (url != null && url.startsWith("instagram://")) {
                PackageManager packageManager = getPackageManager();
                Intent mainIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    mainIntent.setPackage("com.instagram.android");
                    mainIntent.setData(Uri.parse(url));
                    if (mainIntent.resolveActivity(packageManager) != null) {
                        startActivity(mainIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.reload();

                return true;
            } else if (url != null && url.startsWith("https://maps.google.com/")) {
                PackageManager packageManager = getPackageManager();
                Intent mainIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    mainIntent.setPackage("com.google.android.apps.maps");
                    mainIntent.setData(Uri.parse(url));
                    if (mainIntent.resolveActivity(packageManager) != null) {
                        startActivity(mainIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.reload();
                return true;

            } else if (url != null
                    && url.startsWith("file:///android_asset/[external]http")) {
                // For this asset prefix followed by an http address, the prefix is stripped and
                // the remaining web address opened by an outside app; unlike the branches above,
                // no reload follows.
                String goex = url.replace("file:///android_asset/[external]", "");
                view.getContext()
                        .startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri
                                        .parse(goex)));

            } else {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // This older onReceivedError signature reports failures with a numeric code; the page
            // is replaced with about:blank after a toast.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_text),
                    Toast.LENGTH_LONG).show();
            view.loadUrl("about:blank");
        }

        @Override
        public void onPageFinished(WebView view, String UrlNavega) {
        }

    }

    /**
     * Checks up to five package names read from SharedPref, in the order getMoreApps2, 4, 6, 8 and
     * 10. The first one installed starts ActivitySplash and finishes this activity, ending the
     * chain; each miss moves to the next name, and a miss on the fifth ends quietly. Each method
     * in the chain returns false whatever happens.
     */
    private boolean polis1(String packagename) {

        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), ActivitySplash.class));
            finish();

        } catch (PackageManager.NameNotFoundException error) {
            // getMoreApps4 is the same remote value compared with app.ver_32 elsewhere, here used
            // as a package name.
            polis2(sharedPref.getMoreApps4());

        }
        return false;
    }

    private boolean polis2(String packagename) {

        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), ActivitySplash.class));
            finish();

        } catch (PackageManager.NameNotFoundException error) {
            polis3(sharedPref.getMoreApps6());

        }
        return false;
    }

    private boolean polis3(String packagename) {

        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), ActivitySplash.class));
            finish();

        } catch (PackageManager.NameNotFoundException error) {
            polis4(sharedPref.getMoreApps8());

        }
        return false;
    }

    private boolean polis4(String packagename) {

        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), ActivitySplash.class));
            finish();

        } catch (PackageManager.NameNotFoundException error) {
            polis5(sharedPref.getMoreApps10());

        }
        return false;
    }

    private boolean polis5(String packagename) {

        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), ActivitySplash.class));
            finish();

        } catch (PackageManager.NameNotFoundException error) {

        }
        return false;
    }

    /**
     * Dialog that back and outside taps cannot close, with message getMoreApps59: ACTUALIZAR opens
     * getMoreApps61 in any ACTION_VIEW handler and SALIR closes every activity in the task. Each
     * call builds a new dialog, so several calls stack them.
     */
    private void update() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NewActivity.this);
        builder.setTitle("NUEVA ACTUALIZACIÓN");
        builder.setMessage(sharedPref.getMoreApps59());
        Intent update = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPref.getMoreApps61()));
        builder.setNeutralButton("ACTUALIZAR ?", (dialogInterface1, i1) -> startActivity(update));
        builder.setIcon(R.drawable.ic_warning);
        builder.setPositiveButton("SALIR", (dialogInterface1, i1) -> finishAffinity());
        builder.setCancelable(false);
        builder.show();
    }

}
