/*
 * Shows a short toast with the application context, so the caller needs no Activity.
 */
package com.nornenix.utils;

import android.widget.Toast;

import com.nornenix.NornenixApplication;

public class Utils {

    public static void showToast(String msg) {
        Toast.makeText(NornenixApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
