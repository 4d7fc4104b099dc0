package com.app.thestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.app.thestream.utils.HelperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelperUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final HelperUtils helperUtils = new HelperUtils(activity);

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void restrictAppIsTheLastInstalledListedPackage() {
        install("com.guoshi.httpcanary.pro");
        assertNull(helperUtils.getRestrictApp());

        install("com.emanuelef.remote_capture");
        assertEquals("com.emanuelef.remote_capture", helperUtils.getRestrictApp().packageName);
        install("com.minhui.networkcapture");
        assertEquals("com.minhui.networkcapture", helperUtils.getRestrictApp().packageName);
    }

    private static ActivityManager.RunningAppProcessInfo process(String name) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = name;
        return info;
    }

    @Test
    public void appRunningMatchesTheExactProcessNameOnly() {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Arrays.asList(process("com.example.player:remote")));
        assertFalse(helperUtils.isAppRunning(activity, "com.example.player"));
        shadowOf(activityManager).setProcesses(Arrays.asList(process("com.example.other"), process("com.example.player")));
        assertTrue(helperUtils.isAppRunning(activity, "com.example.player"));
    }

    private static ActivityManager.RunningTaskInfo task(ComponentName topActivity) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.topActivity = topActivity;
        return info;
    }

    @Test
    public void foregroundIsTheTopActivityOfTheNewestTask() {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setTasks(Arrays.asList(task(new ComponentName("com.app.thestream", "Top")), task(new ComponentName("com.example.other", "Below"))));
        assertTrue(helperUtils.isForeground("com.app.thestream"));
        assertFalse(helperUtils.isForeground("com.example.other"));
        shadowOf(activityManager).setTasks(Arrays.asList(task(null)));
        assertFalse(helperUtils.isForeground("com.app.thestream"));
    }

    @Test
    public void warningDialogClosesTheTaskOnOk() {
        helperUtils.showWarningDialog(activity, "VPN", "Desactive la VPN");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
