/*
 * Formats the distance between the last known device position, held in the static LATITUDE and
 * LONGITUDE fields, and a point given as text. The result is a localized kilometre string, or a
 * "location unknown" message when either side is missing.
 */
package com.nornenix.utils;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.nornenix.R;

public class LocationUtils {
    /**
     * A value of 0 means no fix yet, and getDistanceFromHere then reports the location as unknown.
     */
    public static double LONGITUDE = 0;
    public static double LATITUDE = 0;
    public static String CITY = null;
    
    private final static double EARTH_RADIUS = 6378137.0;    
    public static String getDistanceFromHere(String latitude, String longitude) {
        String distance = "";
        
        // A device coordinate that is exactly 0 counts as missing, even if it is a real equator or
        // meridian position.
        if (StringUtils.isEmpty(latitude) || 
                StringUtils.isEmpty(longitude) ||
                LATITUDE == 0 ||
                LONGITUDE == 0) {
            distance = Res.getString(R.string.msg_location_unknown);
            return distance;
        }
        
        // A value that is not a number makes parseDouble throw NumberFormatException, and this
        // method does not catch it.
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        // GeoPoint takes whole microdegrees, so 39.9 becomes 39900000; the cast cuts off digits
        // beyond six decimals.
        GeoPoint location1 = new GeoPoint((int)(LATITUDE*1E6), (int) (LONGITUDE*1E6));
        GeoPoint location2 = new GeoPoint((int) (lat*1E6), (int) (lon*1E6));
        double dis = DistanceUtil.getDistance(location1, location2);
        // DistanceUtil returns metres, so dividing by 1000 gives kilometres for the format string;
        // 2500 m becomes 2.5.
        distance = Res.getString(R.string.msg_distance_kilo_meter, dis/1000);
        return distance;
    }
    
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
