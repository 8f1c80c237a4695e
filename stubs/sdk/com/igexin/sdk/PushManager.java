// Stand-in for the Getui push SDK's PushManager: a plain stand-in written for this project.
// initialize() is recorded; nothing is pushed.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    private Context mContext;

    public static PushManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context) {
        mContext = context;
    }

    /**
     * The stand-in's own: whether initialize has been called.
     */
    public boolean isInitialized() {
        return mContext != null;
    }
}
