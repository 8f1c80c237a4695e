/*
 * Reads facts about the app's own package: whether a permission is granted to it, and its version
 * name and version code. The two version getters share one static PackageInfo that getPackageInfo
 * fills on first use through the application singleton and reuses afterwards. When the lookup
 * throws, each getter logs the error and returns its fixed default, "0.0.0" or 1.
 */
package com.nornenix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nornenix.NornenixApplication;

public class AppInfoUtils {
    private static final String TAG = AppInfoUtils.class.getSimpleName();
    /**
     * Filled by the first successful getPackageInfo call and returned unchanged by every later
     * call.
     */
    private static PackageInfo sPackageInfo;

    /**
     * Returns false when the PackageManager is null or the check throws, so a failure reads the
     * same as a denied permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean isPermitted = false;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // Checks the permission against the package of the given context, not against
                // another app.
                int result = pm.checkPermission(permission, context.getPackageName());
                isPermitted = (result == PackageManager.PERMISSION_GRANTED);
            }
        } catch (Exception e) {
            // Errors here go to the stack trace output, while the version getters report through
            // Logger.
            e.printStackTrace();
        }
        return isPermitted;
    }

    public static String getVersionName() {
        // Returned only if getPackageInfo throws.
        String versionName = "0.0.0";
        try {
            versionName = getPackageInfo().versionName;
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
        return versionName;
    }

 
    public static int getVersionCode() {
        // Returned only if getPackageInfo throws.
        int versionCode = 1;
        try {
            versionCode = getPackageInfo().versionCode;
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
        return versionCode;
    }
    
    /**
     * Looks up the app's own package with flags 0, so only the basic fields such as the version
     * are filled. A NameNotFoundException passes up to the getters, which catch it. A failed
     * lookup stores nothing, so the next call tries again.
     */
    private static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        if (sPackageInfo != null) {
            return sPackageInfo;
        }
        
        NornenixApplication application = NornenixApplication.getInstance();
        sPackageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        
        return sPackageInfo;
    }
}
