/*
 * Makes two signed GET calls on the "mouth" controller, both keyed by a dId sent under
 * TKey.PARAM_DID, with signs from "MouthAppController" and each method name. doSetCycle sends a
 * lastDate string and a cycle number for that dId, together with the current user's id.
 * doGetMouthInfo sends only the dId and reads back its data.
 */
package com.nornenix.api;

import com.nornenix.NornenixApplication;
import com.nornenix.utils.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class MouthApi extends TApi {
    private static final String CONTROLLER = "mouth";
    private static final String SIGN_CONTROLLER = "MouthAppController";
    private static final String METHOD_SET_CYCLE = "setCycle";
    private static final String METHOD_INFO = "info";

    /**
     * lastDate is put as the caller's string without parsing, so the caller must supply the format
     * the server expects; cycle is converted with String.valueOf.
     */
    public void doSetCycle(int dId, String lastDate, int cycle,
            AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_SET_CYCLE);
        RequestParams requestParams = new RequestParams();
        requestParams.put(TKey.PARAM_USER_ID, String.valueOf(NornenixApplication
                .getInstance().getCurrentUser().id));
        requestParams.put(TKey.PARAM_DID, String.valueOf(dId));
        requestParams.put(TKey.PARAM_LAST_DATE, lastDate);
        requestParams.put(TKey.PARAM_CYCLE, String.valueOf(cycle));
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_SET_CYCLE));

        get(url, requestParams, responseHandler);
    }

    public void doGetMouthInfo(int dId, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_INFO);
        RequestParams requestParams = new RequestParams();
        requestParams.put(TKey.PARAM_DID, String.valueOf(dId));
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_INFO));

        // Uses a literal tag instead of a TAG field; the logged query is assembled separately and
        // does not affect the request.
        Logger.d("MouthApi",
                String.format("%s%s=%s&%s=%s", url, "dId", dId, "sign",
                        getSign(SIGN_CONTROLLER, METHOD_INFO)));

        get(url, requestParams, responseHandler);
    }

}
