/*
 * Reads facts about the application through the app that utilcodex holds, so Utils.init must have
 * run first; getMetaData turns any manifest meta-data value into text.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public final class AppUtils {
    /** The app's product code, from the manifest's APP_CODE meta-data. */
    public static String getAppCode() {
        return getMetaData(Utils.getApp(), "APP_CODE");
    }

    /** Whether the application is enabled. */
    public static boolean isEnabled() {
        return Utils.getApp().getApplicationInfo().enabled;
    }

    /** A manifest meta-data value of the application as text; aapt stores "1" as a number. */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.get returns null for a name that is absent, and String.valueOf then gives the
            // four-letter text null rather than a null reference.
            return String.valueOf(info.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
