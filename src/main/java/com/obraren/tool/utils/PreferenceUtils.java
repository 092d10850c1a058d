/*
 * Every call opens the private app_preferences file through utilcodex's app, so Utils.init must
 * run first. Android caches that file by name, so repeated lookups share one instance and see each
 * other's writes.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's one preferences file.
 */
public final class PreferenceUtils {
    private static final String FILE_NAME = "app_preferences";

    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background but updates the in-memory copy at once, so a
        // following get already sees the value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }
}
