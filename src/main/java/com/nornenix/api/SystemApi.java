/*
 * Makes two signed GET calls on the "sys" controller that read no current user, so they work
 * before login. Both send the installed app's version code from AppInfoUtils, and both sign with
 * "SysAppController" plus their method name.
 */
package com.nornenix.api;

import com.nornenix.utils.AppInfoUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class SystemApi extends TApi {
    private static final String CONTROLLER          = "sys";
    private static final String SIGN_CONTROLLER     = "SysAppController";
    private static final String METHOD_CHECK_VERSION = "checkVersion";
    private static final String METHOD_CITY_LIST = "cityList";

    public void doCheckVersion(AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_CHECK_VERSION);
        RequestParams requestParams = new RequestParams();

        // Fixed channel value of 2 goes with the version code for the version check.
        requestParams.put("channel", String.valueOf(2));
        requestParams.put("version", String.valueOf(AppInfoUtils.getVersionCode()));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_CHECK_VERSION));

        get(url, requestParams, responseHandler);
    }
    
    public void doGetCityList(AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_CITY_LIST);
        RequestParams requestParams = new RequestParams();

        // The city list request sends only the version code and the sign.
        requestParams.put("version", String.valueOf(AppInfoUtils.getVersionCode()));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_CITY_LIST));

        get(url, requestParams, responseHandler);
    }
    

}
