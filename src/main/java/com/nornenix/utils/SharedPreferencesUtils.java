/*
 * Static getters and setters for string and boolean values. Each call fetches the preferences file
 * in private mode from the application.
 */
package com.nornenix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornenix.NornenixApplication;
import com.nornenix.base.Constants;

/**
 * The app's one preferences file, Constants.SP_FILE_NAME.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences getSp() {
        // Android caches SharedPreferences by name within a process, so fetching it on every call
        // returns the same instance.
        return NornenixApplication.getInstance().getSharedPreferences(Constants.SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background. A following get sees
        // the value straight away, and a failed disk write is not reported.
        getSp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
