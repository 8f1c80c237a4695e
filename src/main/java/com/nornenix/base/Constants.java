/*
 * Shared app-wide values: the default page size, screen metrics, preference and temp storage
 * names, a default map coordinate and bundle keys that fragments use to pass arguments.
 */
package com.nornenix.base;

import android.os.Environment;

public class Constants {
    public static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Not final and default to 0, so they read as zero until some code assigns them.
     */
    public static float SCREEN_DENSITY;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    public static String SP_FILE_NAME = "nornenix_sp_file";
    /**
     * Computed once when the class loads; the trailing slash lets file names be appended directly.
     */
    public static String TEMP_PATH = Environment.getExternalStorageDirectory()
            .toString() + "/nornenix/temp/";
    public static final double LATITUDE = 39.952096;
    public static final double LONGITUDE = 116.432299;
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_EXTRA = "KEY_EXTRA";
    
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
