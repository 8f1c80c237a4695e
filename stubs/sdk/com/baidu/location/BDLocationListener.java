// Stand-in for the Baidu location SDK's BDLocationListener: a plain stand-in written for this
// project, with only the members the app calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
