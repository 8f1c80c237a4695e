// Stand-in for the Baidu location SDK's LocationClient: a plain stand-in written for this
// project. start() takes the platform LocationManager's newest last known fix and hands it to
// every registered listener.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The option is ignored in this stub, unlike the Baidu SDK, which applies its locating mode,
     * coordinate type and scan span.
     */
    public void setLocOption(LocationClientOption option) {
        // the options change nothing here
    }

    /**
     * Delivers the platform's newest cached fix once, synchronously and in raw platform
     * coordinates; the Baidu SDK locates asynchronously and repeats by scan span.
     */
    public void start() {
        mStarted = true;
        Location fix = getLastKnownFix();
        if (fix != null) {
            BDLocation location = new BDLocation(fix);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    private Location getLastKnownFix() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : PROVIDERS) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fix
            return null;
        }
        return newest;
    }
}
