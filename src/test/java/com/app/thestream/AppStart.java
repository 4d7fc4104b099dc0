package com.app.thestream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app the way Android does, from the manifest's launcher, under Robolectric, and prints
 * what the screen shows and which activity it started next, or the exception that stopped it.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("screen: " + activity.getTitle());
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            System.out.println("started next: " + (next == null ? "nothing" : next));
        } catch (RuntimeException e) {
            System.out.println("stopped: " + e);
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith("com.app.thestream")) {
                    System.out.println("  at " + frame);
                }
            }
        }
    }
}
