package com.app.thestream.activities;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application class. Its app-open ad is a stand-in for the ad networks, which are not
 * rebuilt here: no ad is ever available, so the listener is called at once.
 */
public class MyApplication extends Application {

    public void showAdIfAvailable(Activity activity, Runnable onShowAdComplete) {
        onShowAdComplete.run();
    }

}
