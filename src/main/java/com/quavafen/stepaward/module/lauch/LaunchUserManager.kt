/*
 * Keeps one day number in preferences and compares it with today's local date on each call.
 */
package com.quavafen.stepaward.module.lauch

import com.obraren.tool.utils.PreferenceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LaunchUserManager {
    private const val KEY_REGISTER_DAY = "key_register_day"

    /** The first day this is asked on counts as the register day (yyyyMMdd). */
    fun isRegisterDay(): Boolean {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()).toInt()
        var registerDay = PreferenceUtils.getInt(KEY_REGISTER_DAY, 0)
        // 0 means no day is saved yet, so the first call saves today and returns true; on any
        // later day the saved value differs and the answer is false.
        if (registerDay == 0) {
            registerDay = today
            PreferenceUtils.putInt(KEY_REGISTER_DAY, today)
        }
        return registerDay == today
    }
}
