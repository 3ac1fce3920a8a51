/*
 * Starts another installed app through the launch intent that PackageManager reports for its
 * package name.
 */
package com.alnevio.single.net;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AppLauncher {
    /**
     * Any exception thrown while getting or starting the launch intent is caught and reported as
     * false, so true only means startActivity returned normally.
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean hasLaunchIntent(PackageManager pm, String packageName) {
        return pm.getLaunchIntentForPackage(packageName) != null;
    }

}
