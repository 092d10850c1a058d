/*
 * Joins three values with spaces; a package com.x at version name 2.0.1 and version code 201 gives
 * "com.x 2.0.1 201".
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

public final class AppInfoUtils {
    /** One line with the package name, version name and version code. */
    public static String getInfo() {
        return AppUtils.getAppPackageName() + " " + AppUtils.getAppVersionName() + " " + AppUtils.getAppVersionCode();
    }
}
