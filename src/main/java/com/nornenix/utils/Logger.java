package com.nornenix.utils;

import android.util.Log;

/**
 * Logs only while debug is on. Null tags and messages are logged as "null".
 */
public class Logger {
    private static boolean sDebug = false;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sDebug) {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable t) {
        if (sDebug) {
            Log.e(String.valueOf(tag), String.valueOf(t), t);
        }
    }
}
