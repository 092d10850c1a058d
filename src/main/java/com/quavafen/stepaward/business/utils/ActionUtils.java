/*
 * Writes the action name to the debug log under the ActionUtils tag and returns at once.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;

/**
 * Runs an action that the ad SDK asks for. The pages behind actions lie outside this app's code:
 * it logs the action.
 */
public final class ActionUtils {
    public static void execute(String action, Context context) {
        LogUtils.log("ActionUtils", "execute " + action);
    }
}
