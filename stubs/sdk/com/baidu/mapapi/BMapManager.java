// Stand-in for the Baidu map SDK's BMapManager: a plain stand-in written for this project.
// init() is the SDK's key (licence) check; with no licence here it always refuses.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    // the SDK's permission state for a refused key
    private static final int E_PERMISSION_DENIED = 300;

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        listener.onGetPermissionState(E_PERMISSION_DENIED);
        return false;
    }
}
