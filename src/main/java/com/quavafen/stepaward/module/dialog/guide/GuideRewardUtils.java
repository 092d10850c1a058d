/*
 * Guide state lives in the app preferences: key_finish_guide reads false until something stores
 * true, so a fresh install counts as not finished.
 */
package com.quavafen.stepaward.module.dialog.guide;

import com.obraren.tool.utils.PreferenceUtils;
import com.quavafen.stepaward.business.utils.LogUtils;

public final class GuideRewardUtils {
    /** Whether the user has finished the new-user guide. */
    public static boolean isFinishGuide() {
        return PreferenceUtils.getBoolean("key_finish_guide", false);
    }

    /** The guide's reward dialog lies outside this app's code: this logs the return. */
    public static void backToApp() {
        LogUtils.log("GuideRewardUtils", "back to app");
    }
}
