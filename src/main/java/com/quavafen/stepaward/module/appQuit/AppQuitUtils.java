/*
 * Each handler writes one debug entry under the AppQuitUtils tag, naming the activity's class
 * without its package prefix.
 */
package com.quavafen.stepaward.module.appQuit;

import android.app.Activity;

import com.quavafen.stepaward.business.utils.LogUtils;

/**
 * Leaving and returning to the app. The dialogs that follow lie outside this app's code: each
 * handler logs its event.
 */
public final class AppQuitUtils {
    public static void onAppResume(Activity activity) {
        LogUtils.log("AppQuitUtils", "resume " + activity.getLocalClassName());
    }

    public static void onAppQuit(Activity activity) {
        LogUtils.log("AppQuitUtils", "quit " + activity.getLocalClassName());
    }
}
