/*
 * Sends the yabi mall's two signed GET requests, a paged list and an exchange. Each method fills
 * the two placeholders of the inherited mUrl with the controller and method name. It then puts its
 * parameters into RequestParams, adds a sign from getSign and hands everything to the inherited
 * get with the caller's handler.
 */
package com.nornenix.api;

import com.nornenix.NornenixApplication;
import com.nornenix.utils.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class YabiMallApi extends TApi {

    private static final String TAG = YabiMallApi.class.getSimpleName();

    private static final String CONTROLLER = "yabi";
    private static final String SIGN_CONTROLLER = "YabiMallAppController";
    private static final String METHOD_LIST = "list";
    private static final String METHOD_EXCHANGE = "exchange";

    public void doGetMallList(int page, int pageSize, AsyncHttpResponseHandler handler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_LIST);
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // The sign pairs YabiMallAppController, not the yabi path segment, with the same method
        // name the URL uses.
        params.put("sign", getSign(SIGN_CONTROLLER, METHOD_LIST));
        // Logs the whole request as one string at error level, calling getSign a second time to
        // build it.
        Logger.e(TAG, String.format("%s%s=%s&%s=%s&%s=%s", url, "page", page, "pageSize", pageSize, "sign", getSign(SIGN_CONTROLLER, METHOD_LIST)));
        get(url, params, handler);
    }

    public void doExchange(int gId, String userName, String tel, String address, AsyncHttpResponseHandler handler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_EXCHANGE);
        RequestParams params = new RequestParams();
        // Needs a logged-in user from getCurrentUser(). Its id is sent as "id", separate from the
        // item's "gId".
        params.put("id", String.valueOf(NornenixApplication.getInstance().getCurrentUser().id));
        params.put("gId", String.valueOf(gId));
        params.put("name", userName);
        params.put("phone", tel);
        params.put("address", address);
        params.put("sign", getSign(SIGN_CONTROLLER, METHOD_EXCHANGE));
        get(url, params, handler);
    }

}
