/*
 * Runs the launch gate of the app: an optional app-open ad, then an encoded config string decoded
 * into an API base URL and an application id, then a remote config request whose result is saved
 * through Tools.saveAds and SharedPref. After a successful response, either a suspended-status
 * redirect or a chain of installed-package checks decides what happens next. polis1 to polis5 stop
 * at the first listed package that is installed and show an exit-only dialog. If none is found,
 * star2 compares stored ids with string resources and, on a full match, login shows a six-digit
 * code gate. polis10 to polis13 then choose the next screen by which package is installed and
 * finally fall back to a video intent. Pending requests share one CompositeDisposable, which
 * onDestroy clears.
 */
package com.app.thestream.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thestream.R;
import com.app.thestream.databases.prefs.AdsPref;
import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.extras.Demo;
import com.app.thestream.extras.NewActivity;
import com.app.thestream.extras.WebLogin;
import com.app.thestream.models.Ads;
import com.app.thestream.models.App;
import com.app.thestream.models.Settings;
import com.app.thestream.rests.ApiInterface;
import com.app.thestream.rests.RestAdapter;
import com.app.thestream.utils.AdsManager;
import com.app.thestream.utils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Hold the app, settings and ads parts of the latest successful config response; they are
     * replaced on each success and read right away to fill the preferences.
     */
    Ads ads;
    Settings post;
    App app;
    public static final String TAG = "ActivitySplash";
    /**
     * Collects the config request subscriptions so one clear() call in onDestroy drops whichever
     * is still pending.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    SharedPref sharedPref;
    AdsPref adsPref;
    AdsManager adsManager;
    TextView textCodigo;
    TextView title;
    /**
     * Set to true only on the path where the ad status is not "1". Only then can requestConfig
     * pick requestAPI2, and it does so when getMoreApps72 is also true.
     */
    private boolean calidadimagen = false;
    /**
     * Code entry field used by login; it is looked up again inside login before each use.
     */
    private EditText codeview;
    ImageView img_splash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_splash);
        Tools.setNavigation(this);

        adsManager = new AdsManager(this);
        sharedPref = new SharedPref(this);
        adsPref = new AdsPref(this);
        img_splash = findViewById(R.id.img_splash);

        if (sharedPref.getIsDarkTheme()) {
            img_splash.setImageResource(R.drawable.bg_splash_default);
        } else {
            img_splash.setImageResource(R.drawable.bg_splash_default);
        }
        // Everything after layout setup starts here, so each recreate() from a retry button runs
        // the whole flow again, including the ad check.
        LOADCONFIG();
    }

    @Override
    protected void onDestroy() {
        // A config request still pending must not call back into a destroyed screen.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Decides whether an app-open ad comes before the config request. With ad status "1", an ad
     * type of "admob" or "google_ad_manager" and an app-open id other than "0",
     * MyApplication.showAdIfAvailable gets requestConfig as its callback. In every other case
     * requestConfig runs at once.
     */
    private void LOADCONFIG() {
        if (adsPref.getAdStatus().equals("1")) {
            Application application = getApplication();
            if (adsPref.getAdType().equals("admob")) {
                if(!adsPref.getAdMobAppOpenAdId().equals("0")) {
                    ((MyApplication) application).showAdIfAvailable(ActivitySplash.this, this::requestConfig);
                } else {
                    requestConfig();
                }
            } else if (adsPref.getAdType().equals("google_ad_manager")) {
                if(!adsPref.getAdManagerAppOpenAdId().equals("0")) {
                    ((MyApplication) application).showAdIfAvailable(ActivitySplash.this, this::requestConfig);
                } else {
                    requestConfig();
                }
            } else {
                requestConfig();
            }
        } else {
            // The ads-off path is the only place calidadimagen becomes true, and it is never reset
            // within the activity.
            calidadimagen = true;
            requestConfig();
        }
    }

    /**
     * Derives the API base URL and application id from the embedded constant, stores both, and
     * starts one of the two config requests. A wrong id or no connection ends in a non-cancelable
     * dialog instead.
     */
    private void requestConfig() {
        // The decoded value holds the API URL and the application id, joined by "_applicationId_"
        String decodedString = Tools.decode("WVVoU01HTklUVFpNZVRscVlWYzFiRmxZUW5kTWJVNXdZbTFXYUdOSVFYVmxTR3cyVERCT1NsUnJWWFJSVmtKUlRGUk5kRTVHT1doalNFSnpZVmRPYUdSSGJIWmlhMnhyV0RKT2RtSlROV2hqU0VGMVlsZHNhR05JUVhsTlJFbDQ=");
        // The decoded text must contain the separator; without it config has a single element and
        // reading config[1] throws ArrayIndexOutOfBoundsException.
        String[] config = decodedString.split("_applicationId_");
        // Only the host text "localhost" is swapped for the fixed address; any other host in the
        // decoded URL is kept as is.
        String apiUrl = config[0].replace("localhost", "192.168.1.4");
        String applicationId = config[1];
        // The pair is stored before the id check below, so it is saved even when the flow stops at
        // the dialog.
        sharedPref.saveConfig(apiUrl, applicationId);
        // Only this exact application id leads to a request; any other value goes straight to the
        // connection dialog in the else branch.
        if (applicationId.equals("com.app.miapp2021")) {
            if (Tools.isConnect(ActivitySplash.this)) {

                // Worked cases: calidadimagen false gives requestAPI. Calidadimagen true with
                // getMoreApps72 false gives requestAPI. Only true with true gives requestAPI2.
                if (calidadimagen) {
                    if (sharedPref.getMoreApps72()) {
                        requestAPI2(apiUrl);
                    } else {
                        requestAPI(apiUrl);
                    }
                } else {
                    requestAPI(apiUrl);
                }

            } else {
                // The dialog cannot be dismissed by back or outside touch, so the user must pick
                // one of three actions. Neutral opens the invite link through ACTION_VIEW,
                // negative calls recreate() to rerun onCreate and the whole flow, and positive
                // calls finishAffinity() to close this task's activities.
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySplash.this)
                        .setTitle("Problemas de conexión");
                Intent intence = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/ExampleInvite"));
                builder.setNeutralButton("TELEGRAM", (dialogInterface, i) -> {

                    startActivity(intence);
                });

                builder.setNegativeButton("REINTENTAR", (dialogInterface, i) -> recreate());

                builder.setPositiveButton("SALIR", (dialog, which) -> {
                    finishAffinity();
                });

                builder.setIcon(R.drawable.ic_warning);
                builder.setCancelable(false);
                builder.show();
            }
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySplash.this)
                    .setTitle("Problemas de conexión");
            Intent intence = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/ExampleInvite"));
            builder.setNeutralButton("TELEGRAM", (dialogInterface, i) -> {

                startActivity(intence);
            });

            builder.setNegativeButton("REINTENTAR", (dialogInterface, i) -> recreate());

            builder.setPositiveButton("SALIR", (dialog, which) -> {
                finishAffinity();
            });

            builder.setIcon(R.drawable.ic_warning);
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Fetches the remote config for the fixed application id and stores it. Then it either
     * redirects a suspended app or starts the package-check chain through startMainActivity.
     */
    private void requestAPI(String apiUrl) {
        ApiInterface apiInterface = RestAdapter.createAPI(apiUrl);
        // The query runs on the io scheduler and the callback on the main thread, which the
        // dialogs and startActivity calls inside need.
        mCompositeDisposable.add(apiInterface.getConfig("com.app.miapp2021", "\u00ba")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, error) -> {
                    if (result != null && result.status.equals("ok")) {
                        app = result.app;
                        post = result.settings;
                        ads = result.ads;
                        // Ad settings are written first, so AdsPref already reflects this response
                        // when the package checks and star2 read it.
                        Tools.saveAds(adsPref, ads);
                        sharedPref.saveCredentials(post.youtube_api_key, post.more_apps_url, post.privacy_policy, app.redirect_url, app.id, app.user_name, app.user_token);
                        // Arguments are positional: direct_1 to direct_16, then more_app1 to
                        // more_app93, 109 values in total. The order has to match the parameter
                        // order of saveCredentialTest or values land under the wrong keys.
                        sharedPref.saveCredentialTest(app.direct_1, app.direct_2, app.direct_3, app.direct_4, app.direct_5, app.direct_6,
                                app.direct_7, app.direct_8, app.direct_9, app.direct_10, app.direct_11, app.direct_12, app.direct_13, app.direct_14, app.direct_15, app.direct_16, post.more_app1, post.more_app2, post.more_app3, post.more_app4, post.more_app5, post.more_app6, post.more_app7, post.more_app8, post.more_app9, post.more_app10, post.more_app11, post.more_app12, post.more_app13, post.more_app14, post.more_app15, post.more_app16, post.more_app17, post.more_app18, post.more_app19, post.more_app20, post.more_app21, post.more_app22, post.more_app23, post.more_app24, post.more_app25, post.more_app26, post.more_app27, post.more_app28, post.more_app29, post.more_app30, post.more_app31, post.more_app32, post.more_app33, post.more_app34, post.more_app35, post.more_app36, post.more_app37, post.more_app38, post.more_app39, post.more_app40, post.more_app41, post.more_app42, post.more_app43, post.more_app44, post.more_app45, post.more_app46, post.more_app47, post.more_app48, post.more_app49, post.more_app50, post.more_app51, post.more_app52, post.more_app53, post.more_app54, post.more_app55, post.more_app56, post.more_app57, post.more_app58, post.more_app59, post.more_app60, post.more_app61, post.more_app62, post.more_app63, post.more_app64, post.more_app65, post.more_app66, post.more_app67, post.more_app68, post.more_app69, post.more_app70, post.more_app71, post.more_app72, post.more_app73, post.more_app74, post.more_app75, post.more_app76, post.more_app77, post.more_app78, post.more_app79, post.more_app80, post.more_app81, post.more_app82, post.more_app83, post.more_app84, post.more_app85, post.more_app86, post.more_app87, post.more_app88, post.more_app89, post.more_app90, post.more_app91, post.more_app92, post.more_app93);
                        // A status of "0" sends the user to ActivityRedirect and finishes the
                        // splash. Any other status runs startMainActivity, which begins the polis1
                        // chain.
                        if (app.status.equals("0")) {
                            startActivity(new Intent(getApplicationContext(), ActivityRedirect.class));
                            finish();
                            Log.d(TAG, "App status is suspended");
                        } else {
                            startMainActivity();
                            Log.d("Response", "Ads Data is saved");
                        }
                        // Logged after both branches, so it appears for suspended and active apps
                        // alike.
                        Log.d("Response", "Ads Data is saved");
                    } else {
                        // Reached when the result is null or its status is not "ok"; it offers the
                        // same three actions as the dialog in requestConfig.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySplash.this)
                                .setTitle("Problemas de conexión");
                        Intent intence = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/ExampleInvite"));
                        builder.setNeutralButton("TELEGRAM", (dialogInterface, i) -> {

                            startActivity(intence);
                        });

                        builder.setNegativeButton("REINTENTAR", (dialogInterface, i) -> recreate());

                        builder.setPositiveButton("SALIR", (dialog, which) -> {
                            finishAffinity();
                        });

                        builder.setIcon(R.drawable.ic_warning);
                        builder.setCancelable(false);
                        builder.show();
                    }
                }));
    }

    /**
     * Sends the same request and stores the response the same way as requestAPI. The only
     * difference is the non-suspended branch, which shows the connection dialog instead of calling
     * startMainActivity, so the package checks do not run on this path.
     */
    private void requestAPI2(String apiUrl) {
        ApiInterface apiInterface = RestAdapter.createAPI(apiUrl);
        mCompositeDisposable.add(apiInterface.getConfig("com.app.miapp2021", "\u00ba")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, error) -> {
                    if (result != null && result.status.equals("ok")) {
                        app = result.app;
                        post = result.settings;
                        ads = result.ads;
                        Tools.saveAds(adsPref, ads);
                        sharedPref.saveCredentials(post.youtube_api_key, post.more_apps_url, post.privacy_policy, app.redirect_url, app.id, app.user_name, app.user_token);
                        sharedPref.saveCredentialTest(app.direct_1, app.direct_2, app.direct_3, app.direct_4, app.direct_5, app.direct_6,
                                app.direct_7, app.direct_8, app.direct_9, app.direct_10, app.direct_11, app.direct_12, app.direct_13, app.direct_14, app.direct_15, app.direct_16, post.more_app1, post.more_app2, post.more_app3, post.more_app4, post.more_app5, post.more_app6, post.more_app7, post.more_app8, post.more_app9, post.more_app10, post.more_app11, post.more_app12, post.more_app13, post.more_app14, post.more_app15, post.more_app16, post.more_app17, post.more_app18, post.more_app19, post.more_app20, post.more_app21, post.more_app22, post.more_app23, post.more_app24, post.more_app25, post.more_app26, post.more_app27, post.more_app28, post.more_app29, post.more_app30, post.more_app31, post.more_app32, post.more_app33, post.more_app34, post.more_app35, post.more_app36, post.more_app37, post.more_app38, post.more_app39, post.more_app40, post.more_app41, post.more_app42, post.more_app43, post.more_app44, post.more_app45, post.more_app46, post.more_app47, post.more_app48, post.more_app49, post.more_app50, post.more_app51, post.more_app52, post.more_app53, post.more_app54, post.more_app55, post.more_app56, post.more_app57, post.more_app58, post.more_app59, post.more_app60, post.more_app61, post.more_app62, post.more_app63, post.more_app64, post.more_app65, post.more_app66, post.more_app67, post.more_app68, post.more_app69, post.more_app70, post.more_app71, post.more_app72, post.more_app73, post.more_app74, post.more_app75, post.more_app76, post.more_app77, post.more_app78, post.more_app79, post.more_app80, post.more_app81, post.more_app82, post.more_app83, post.more_app84, post.more_app85, post.more_app86, post.more_app87, post.more_app88, post.more_app89, post.more_app90, post.more_app91, post.more_app92, post.more_app93);
                        if (app.status.equals("0")) {
                            startActivity(new Intent(getApplicationContext(), ActivityRedirect.class));
                            finish();
                            Log.d(TAG, "App status is suspended");
                        } else {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySplash.this)
                                    .setTitle("Problemas de conexión");
                            Intent intence = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/ExampleInvite"));
                            builder.setNeutralButton("TELEGRAM", (dialogInterface, i) -> {

                                startActivity(intence);
                            });

                            builder.setNegativeButton("REINTENTAR", (dialogInterface, i) -> recreate());

                            builder.setPositiveButton("SALIR", (dialog, which) -> {
                                finishAffinity();
                            });

                            builder.setIcon(R.drawable.ic_warning);
                            builder.setCancelable(false);
                            builder.show();

                            Log.d("Response", "Ads Data is saved");
                        }
                        Log.d("Response", "Ads Data is saved");
                    } else {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySplash.this)
                                .setTitle("Problemas de conexión");
                        Intent intence = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/ExampleInvite"));
                        builder.setNeutralButton("TELEGRAM", (dialogInterface, i) -> {

                            startActivity(intence);
                        });

                        builder.setNegativeButton("REINTENTAR", (dialogInterface, i) -> recreate());

                        builder.setPositiveButton("SALIR", (dialog, which) -> {
                            finishAffinity();
                        });

                        builder.setIcon(R.drawable.ic_warning);
                        builder.setCancelable(false);
                        builder.show();
                    }
                }));
    }

    /**
     * Delegates to star, so the package-check chain is the only work done after an active config.
     */
    private void startMainActivity() {
        star();
    }

    private void star() {
        // getMoreApps2 is the first package name checked. The chain continues polis1, polis2,
        // polis3, polis4, polis5 and then star2, each step running only when the previous package
        // is not installed.
        polis1(sharedPref.getMoreApps2());
    }



    /**
     * Continues to login only when every stored value is non-null and equals its string resource,
     * with getMoreApps5 allowed to match any of four ids. If any check fails nothing is called,
     * and the splash stays on screen with no further navigation.
     */
    private void star2() {
        if (adsPref.getAdMobAppId() != null && adsPref.getAdMobAppId().equals(getString(R.string.wortise_app_id))
                && adsPref.getAppLovinKeyAdUnitId() != null && adsPref.getAppLovinKeyAdUnitId().equals(getString(R.string.applovin_sdk_key))
                && sharedPref.getMoreApps10() != null && sharedPref.getMoreApps10().equals(getString(R.string.inter_id_unity))
                && sharedPref.getMoreApps9() != null && sharedPref.getMoreApps9().equals(getString(R.string.app_id_unity))
                && sharedPref.getMoreApps8() != null && sharedPref.getMoreApps8().equals(getString(R.string.id_inter_wortise))
                && sharedPref.getMoreApps7() != null && sharedPref.getMoreApps7().equals(getString(R.string.app_id_wortise))
                && sharedPref.getMoreApps6() != null && sharedPref.getMoreApps6().equals(getString(R.string.inter_id_applovin))
                && sharedPref.getMoreApps5() != null && (sharedPref.getMoreApps5().equals(getString(R.string.id_1))
                || sharedPref.getMoreApps5().equals(getString(R.string.id_2))
                || sharedPref.getMoreApps5().equals(getString(R.string.id_3))
                || sharedPref.getMoreApps5().equals(getString(R.string.id_4)))) {
            login();
        }
    }

    /**
     * Gates entry with a six-digit code unless the "Mylogin" flag in the "login" preferences is
     * already true. In that case it goes straight to polis10 with getMoreApps64.
     */
    public void login() {
        // A fresh SharedPref is created here, so values written earlier in this run are read again
        // through a new instance.
        sharedPref = new SharedPref(this);
        SharedPreferences sharedPreferences = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        textCodigo = findViewById(R.id.test_app);
        title = findViewById(R.id.title);
        Boolean estado = sharedPreferences.getBoolean("Mylogin", false);
        if (estado == true) {
            polis10(sharedPref.getMoreApps64());
        } else {

            // The positive button labelled CANCELAR exits the task, while ACEPTAR has a null
            // listener and so only closes the dialog, leaving the code field shown below.
            androidx.appcompat.app.AlertDialog.Builder builderCustom = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Información")
                    .setMessage(sharedPref.getMoreApps71())
                    .setPositiveButton("CANCELAR", (dialogInterface, i) -> finishAffinity())

                    .setNegativeButton("ACEPTAR", null)
                    .setCancelable(false);
            builderCustom.show();
            codeview = (EditText) findViewById(R.id.et_password);
            codeview.setVisibility(View.VISIBLE);
            TextView desktop = findViewById(R.id.test_code);
            desktop.setVisibility(View.VISIBLE);
            LinearLayout linead = (LinearLayout) findViewById(R.id.linear_text);
            linead.setVisibility(View.VISIBLE);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
            // Hiding the progress bar and showing the field and its labels turns the splash into
            // the code entry screen.
            progressBar.setVisibility(View.GONE);
        }
        // This block runs whether or not the login flag was set, so the text watchers are attached
        // in both cases. getMoreApps81 true selects the stored code from getMoreApps76; otherwise
        // a random code is generated.
        if (sharedPref.getMoreApps81() == true) {
            String code = String.valueOf(sharedPref.getMoreApps76());
            textCodigo.setText(code);
            codeview = (EditText) findViewById(R.id.et_password);
            codeview.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // start is the index where the edit began. Typing "12345" and then "6" gives
                    // start 5 and s "123456", which triggers the check. Pasting a full code at
                    // once gives start 0 and skips it. Deleting the sixth character also gives
                    // start 5, with five characters left, so it shows "Código incorrecto".
                    if (start == 5 && s.toString().equals(String.valueOf(sharedPref.getMoreApps76()))) {
                        polis10(sharedPref.getMoreApps64());
                        // Loging stores the flag, so the next launch skips the code and goes
                        // straight to polis10.
                        Loging();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before finish() so it does not stay over the next
                        // screen.
                        imm.hideSoftInputFromWindow(codeview.getWindowToken(), 0);
                        Toast.makeText(getApplicationContext(), "Bienvenidos", Toast.LENGTH_SHORT).show();
                        finish();

                    } else if (start == 5 && !s.toString().equals(String.valueOf(sharedPref.getMoreApps76()))) {
                        Toast.makeText(getApplicationContext(), "Código incorrecto", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // A zero delay still posts the runnable, so the stored code's text view is hidden
            // after the current layout pass rather than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textCodigo.setVisibility(View.GONE);
                }
            }, 0);

        } else {
            // nextInt(900000) returns 0 to 899999, and adding 100000 gives 100000 to 999999,
            // always six digits. For example, 0 becomes 100000 and 899999 becomes 999999, so the
            // sixth typed character always lands at index 5.
            int random = new Random().nextInt(900000) + 100000;
            final String code = String.valueOf(random);
            textCodigo.setText(code);
            codeview = (EditText) findViewById(R.id.et_password);
            codeview.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The code is matched as text, so the whole six characters typed must equal
                    // the generated number's string form.
                    if (start == 5 && s.toString().equals(String.valueOf(code))) {
                        polis10(sharedPref.getMoreApps64());
                        Loging();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(codeview.getWindowToken(), 0);
                        Toast.makeText(getApplicationContext(), "Bienvenidos", Toast.LENGTH_SHORT).show();
                        finish();

                    } else if (start == 5 && !s.toString().equals(String.valueOf(code))) {
                        Toast.makeText(getApplicationContext(), "Código incorrecto", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The generated code appears only after 3000 ms, unlike the stored code, which is
            // hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textCodigo.setVisibility(View.VISIBLE);
                }
            }, 3000);
        }

    }

    /**
     * commit() writes the flag synchronously before returning, so it is stored even though
     * finish() follows right after.
     */
    public void Loging() {
        SharedPreferences sharedPreferences1 = getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putBoolean("Mylogin", true);//dejamos un valor
        editor.commit(); // Guardamos los cambios
    }

    /**
     * getPackageInfo throws NameNotFoundException when app_id is not installed. That exception is
     * the only way this method, and each polis method, moves on. If the package is installed the
     * user goes to Demo; otherwise polis11 checks getMoreApps34.
     */
    private boolean polis10(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), Demo.class));
            // finishAffinity() closes this activity and those below it in the task, so back from
            // the new screen does not return to the splash.
            finishAffinity();
        } catch (PackageManager.NameNotFoundException e) {
            polis11(sharedPref.getMoreApps34());
        }
        return is_install;
    }

    /**
     * An installed getMoreApps34 package opens MainActivity; otherwise polis12 checks
     * getMoreApps35.
     */
    private boolean polis11(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finishAffinity();
        } catch (PackageManager.NameNotFoundException e) {
            polis12(sharedPref.getMoreApps35());
        }
        return is_install;
    }

    /**
     * An installed getMoreApps35 package opens NewActivity; otherwise polis13 checks
     * getMoreApps82.
     */
    private boolean polis12(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), NewActivity.class));
            finishAffinity();
        } catch (PackageManager.NameNotFoundException e) {
            polis13(sharedPref.getMoreApps82());
        }
        return is_install;
    }

    /**
     * The last step in this chain: an installed getMoreApps82 package opens WebLogin. Otherwise a
     * video view intent is tried, and if no activity can handle it, a download dialog is shown.
     */
    private boolean polis13(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            startActivity(new Intent(getApplicationContext(), WebLogin.class));
            finishAffinity();
        } catch (PackageManager.NameNotFoundException e) {
            Intent webVideo = new Intent(Intent.ACTION_VIEW);
            // setDataAndType sets both at once, because calling setType after setData would clear
            // the data URI.
            webVideo.setDataAndType(Uri.parse(sharedPref.getMoreApps83()), "video/*");
            // Restricting the intent to the getMoreApps86 package means only that app can handle
            // it; if it is absent, startActivity throws ActivityNotFoundException.
            webVideo.setPackage(sharedPref.getMoreApps86());
            webVideo.putExtra("link_web", sharedPref.getMoreApps83());
            try {
                startActivity(webVideo);
                finish();
            } catch (ActivityNotFoundException exp) {
                // Non-cancelable dialog with a single button, which opens the getMoreApps13 URL;
                // after that the splash stays behind it.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(sharedPref.getMoreApps32());
                builder.setMessage(sharedPref.getMoreApps17());
                Intent intence = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPref.getMoreApps13()));
                builder.setNegativeButton("DESCARGAR", (dialogInterface, i) -> {
                    startActivity(intence);
                });
                builder.setIcon(R.drawable.ic_warning);
                builder.setCancelable(false);
                builder.show();
            }
        }
        return is_install;
    }


    /**
     * The first of five package checks. If getMoreApps2 is installed, an exit-only dialog is
     * shown; otherwise polis2 checks getMoreApps4.
     */
    private boolean polis1(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("Whoops!");
            builder.setMessage("Para poder continuar debés de desinstalar esta aplicación:");
            // The neutral button is labelled with the stored name getMoreApps1, and both buttons
            // end the task through finishAffinity().
            builder.setNeutralButton(sharedPref.getMoreApps1(), (dialogInterface, i) -> {

                finishAffinity();
            });
            builder.setIcon(R.drawable.ic_warning);
            builder.setPositiveButton("SALIR", (dialog, which) -> {
                finishAffinity();

            });
            builder.setCancelable(false);
            builder.show();
        } catch (PackageManager.NameNotFoundException e) {
            polis2(sharedPref.getMoreApps4());
        }
        return is_install;
    }

    /**
     * Same check as polis1 for getMoreApps4, with getMoreApps3 as the button label; if that
     * package is not installed, polis3 checks getMoreApps6.
     */
    private boolean polis2(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("Whoops!");
            builder.setMessage("Para poder continuar debés de desinstalar esta aplicación:");
            builder.setNeutralButton(sharedPref.getMoreApps3(), (dialogInterface, i) -> {

                finishAffinity();
            });
            builder.setIcon(R.drawable.ic_warning);
            builder.setPositiveButton("SALIR", (dialog, which) -> {
                finishAffinity();

            });
            builder.setCancelable(false);
            builder.show();
        } catch (PackageManager.NameNotFoundException e) {
            polis3(sharedPref.getMoreApps6());
        }
        return is_install;

    }

    /**
     * Same check for getMoreApps6, labelled getMoreApps5; if that package is not installed, polis4
     * checks getMoreApps8.
     */
    private boolean polis3(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("Whoops!");
            builder.setMessage("Para poder continuar debés de desinstalar esta aplicación:");
            builder.setNeutralButton(sharedPref.getMoreApps5(), (dialogInterface, i) -> {

                finishAffinity();
            });
            builder.setIcon(R.drawable.ic_warning);
            builder.setPositiveButton("SALIR", (dialog, which) -> {
                finishAffinity();

            });
            builder.setCancelable(false);
            builder.show();

        } catch (PackageManager.NameNotFoundException e) {
            polis4(sharedPref.getMoreApps8());
        }
        return is_install;
    }

    /**
     * Same check for getMoreApps8, labelled getMoreApps7; if that package is not installed, polis5
     * checks getMoreApps10.
     */
    private boolean polis4(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("Whoops!");
            builder.setMessage("Para poder continuar debés de desinstalar esta aplicación:");
            builder.setNeutralButton(sharedPref.getMoreApps7(), (dialogInterface, i) -> {

                finishAffinity();
            });
            builder.setIcon(R.drawable.ic_warning);
            builder.setPositiveButton("SALIR", (dialog, which) -> {
                finishAffinity();

            });
            builder.setCancelable(false);
            builder.show();
        } catch (PackageManager.NameNotFoundException e) {
            polis5(sharedPref.getMoreApps10());
        }
        return is_install;
    }

    /**
     * The last package check, for getMoreApps10, labelled getMoreApps9. Only when none of the five
     * packages is installed does the flow reach star2.
     */
    private boolean polis5(String app_id) {
        boolean is_install = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(app_id, PackageManager.GET_ACTIVITIES);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("Whoops!");
            builder.setMessage("Para poder continuar debés de desinstalar esta aplicación:");
            builder.setNeutralButton(sharedPref.getMoreApps9(), (dialogInterface, i) -> {

                finishAffinity();
            });
            builder.setIcon(R.drawable.ic_warning);
            builder.setPositiveButton("SALIR", (dialog, which) -> {
                finishAffinity();

            });
            builder.setCancelable(false);
            builder.show();
        } catch (PackageManager.NameNotFoundException e) {
            // Reaching this point means getMoreApps2, 4, 6, 8 and 10 all threw
            // NameNotFoundException.
            star2();
        }
        return is_install;
    }

}
