// Stand-in for the Baidu location SDK's BDLocation: a plain stand-in written for this project,
// made from a platform Location.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final int mLocType;
    private final double mLatitude;
    private final double mLongitude;
    private final String mCity;

    BDLocation(Location location) {
        mLocType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? TypeGpsLocation : TypeNetWorkLocation;
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        // the city only when the fix carries one
        mCity = location.getExtras() != null ? location.getExtras().getString("city") : null;
    }

    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCity() {
        return mCity;
    }
}
