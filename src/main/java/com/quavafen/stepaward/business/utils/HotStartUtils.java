/*
 * Public static flags describe the latest return to the app and are written by other code.
 * onLeaveApp clears isHotStart, so each return has to set it again; both handlers log under the
 * HotStartUtils tag.
 */
package com.quavafen.stepaward.business.utils;

import android.app.Activity;

/**
 * The state of a return to the app (hot start). What a hot start shows lies outside this app's
 * code: the handlers log their event.
 */
public final class HotStartUtils {
    public static boolean fromMainActivity;
    public static boolean isHotStart;
    public static boolean fromSignPage;

    public static void onHotStart(Activity activity) {
        LogUtils.log("HotStartUtils", "hot start from " + activity.getLocalClassName());
    }

    public static void onLeaveApp() {
        isHotStart = false;
        LogUtils.log("HotStartUtils", "left the app");
    }
}
