/*
 * Gives static access to strings, string arrays, colors and drawables without a Context argument.
 * Every method goes through NornenixApplication.getInstance().
 */
package com.nornenix.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.nornenix.NornenixApplication;

/**
 * 资源读取, always from the application context.
 */
public class Res {

    public static String getString(int resId) {
        return NornenixApplication.getInstance().getString(resId);
    }

    /**
     * formatArgs fill the string's format placeholders. ClinicDetailFragment uses this for its
     * review counts.
     */
    public static String getString(int resId, Object... formatArgs) {
        return NornenixApplication.getInstance().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int arrayRes) {
        return NornenixApplication.getInstance().getResources().getStringArray(arrayRes);
    }

    /**
     * The whole array is fetched on every call. An index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getArrayString(int arrayRes, int index) {
        return getStringArray(arrayRes)[index];
    }

    /**
     * ContextCompat chooses the right call for the running API level, where the theme-less
     * Resources getters are deprecated.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(NornenixApplication.getInstance(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(NornenixApplication.getInstance(), drawableRes);
    }
}
