/*
 * Groups device checks for an app screen: whether a tunnel-style network interface is up, whether
 * a listed package is installed, and whether a package owns the top task or a running process. It
 * also offers a warning dialog that ends the task when confirmed. Each check reads system state
 * afresh through the held Activity or a passed Context, and nothing is cached between calls, so
 * callers can combine the results and then call showWarningDialog.
 */
package com.app.thestream.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.app.thestream.R;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public class HelperUtils {
    /**
     * Supplies the package manager for getRestrictApp and the activity service for isForeground;
     * isAppRunning and showWarningDialog use the context they are given instead.
     */
    private Activity activity;

    public HelperUtils(Activity activity) {
        this.activity = activity;
    }

    // Looks for tunnel-style interface names (tun, ppp, pptp) used by VPN connections
    public boolean isVpnConnectionAvailable() {
        try {
            // Collections.list copies the enumeration into a list so it can be walked with
            // for-each; a SocketException from the lookup is caught below and the method returns
            // false.
            List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());
            String interfaceName = "";
            for (NetworkInterface networkInterface : networkInterfaceList) {
                if (networkInterface.isUp())
                    interfaceName = networkInterface.getName();

                // Matching is by substring, so a name like tun0 matches through "tun" and ppp0
                // through "ppp"; the first match ends the scan with true.
                if (interfaceName.contains("tun") || interfaceName.contains("ppp") || interfaceName.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Returns the last installed app found among known traffic capture or patching tools, or null
    public ApplicationInfo getRestrictApp() {
        // GET_META_DATA only widens what each ApplicationInfo carries; the matching below looks at
        // packageName alone.
        final List<ApplicationInfo> installedApplications = activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        ApplicationInfo _restrictPackage = null;
        // The loop does not stop at a match, so when several listed packages are installed, the
        // one that comes last in the installed list is returned.
        for (final ApplicationInfo _package : installedApplications) {
            if (_package.packageName.equals("com.guoshi.httpcanary") || _package.packageName.equals("app.greyshirts.sslcapture")
                    || _package.packageName.equals("com.guoshi.httpcanary.premium") || _package.packageName.equals("com.minhui.networkcapture.pro")
                    || _package.packageName.equals("com.minhui.networkcapture") || _package.packageName.equals("com.egorovandreyrm.pcapremote")
                    || _package.packageName.equals("com.packagesniffer.frtparlak") || _package.packageName.equals("jp.co.taosoftware.android.packetcapture")
                    || _package.packageName.equals("com.emanuelef.remote_capture") || _package.packageName.equals("com.minhui.wifianalyzer")
                    || _package.packageName.equals("com.evbadroid.proxymon") || _package.packageName.equals("com.evbadroid.wicapdemo")
                    || _package.packageName.equals("com.evbadroid.wicap") || _package.packageName.equals("com.luckypatchers.luckypatcherinstaller")
                    || _package.packageName.equals("ru.UbLBBRLf.jSziIaUjL")) {
                _restrictPackage = _package;
            }
        }
        return _restrictPackage;
    }

    public boolean isForeground(String myPackage) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for just the most recent task and takes its top activity; that package is logged
        // and compared with myPackage, and a null topActivity yields false.
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        ComponentName componentInfo = runningTaskInfo.topActivity;
        Log.e("HelperUtils", "Background Apps: " + (componentInfo != null ? componentInfo.getPackageName() : null));
        return componentInfo != null && componentInfo.getPackageName().equals(myPackage);
    }

    public boolean isAppRunning(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The system may return null when it reports no processes, which the check turns into
        // false. Matching is exact on processName, so a process named with a suffix such as
        // package:service does not count.
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null)
        {
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    // Shows a non-cancelable warning; confirming closes the whole task
    public void showWarningDialog(final Activity context, String title, String msg)
    {
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // Ok is the only way out.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setIcon(R.drawable.ic_warning)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick (DialogInterface dialog, int which){

                                // finishAffinity finishes this activity and the ones below it in
                                // the same task that share its affinity.
                                context.finishAffinity();

                            }
                        })
                .setCancelable(false).show();
    }
}
