/*
 * Issues signed requests to the server's clinic endpoints and passes each response to the caller's
 * handler asynchronously. Every method formats its URL from the inherited template with "clinic"
 * and one method name, and signs with "ClinicAppController" plus that same method name. All
 * methods except doPostOnline build their own RequestParams and use GET. doPostOnline instead
 * receives a RequestParams filled by the caller, adds the current user's id and the sign to it,
 * and sends it with POST.
 */
package com.nornenix.api;

import com.nornenix.NornenixApplication;
import com.nornenix.base.Constants;
import com.nornenix.utils.AppInfoUtils;
import com.nornenix.utils.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ClinicApi extends TApi {
    private static final String TAG = ClinicApi.class.getSimpleName();

    private static final String CONTROLLER = "clinic";
    private static final String SIGN_CONTROLLER = "ClinicAppController";
    private static final String METHOD_LIST = "list";
    private static final String METHOD_DETAIL = "detail";
    private static final String METHOD_PING_LIST = "pingList";
    private static final String METHOD_DISCOUNT_LIST = "discountList";
    private static final String METHOD_GUAHAO = "guaHao";
    private static final String METHOD_ZIXUN = "ziXun";
    private static final String METHOD_PROMOTION = "promotionActivityList";

    /**
     * Clinic list around a position, filtered and paged; address, filter, page and pageSize are
     * sent as given, and the coordinates may be replaced by defaults.
     */
    public void doGetClinicList(double latitude, double longitude, int filter, int page,
            int pageSize, String address, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_LIST);
        RequestParams requestParams = new RequestParams();

        // Zero in either coordinate counts as no position, so both are swapped for the Constants
        // defaults together. For example, (0, 116.4) and (39.9, 0) both send the defaults, and
        // only when both values are non-zero are they sent.
        if (latitude != 0 && longitude != 0) {
            requestParams.put("latitude", String.valueOf(latitude));
            requestParams.put("longitude", String.valueOf(longitude));
        } else {
            // 北京定位
            requestParams.put("latitude", String.valueOf(Constants.LATITUDE));
            requestParams.put("longitude", String.valueOf(Constants.LONGITUDE));
        }
        requestParams.put("address", address);
        requestParams.put("filter", String.valueOf(filter));
        requestParams.put("page", String.valueOf(page));
        requestParams.put("pageSize", String.valueOf(pageSize));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_LIST));

        get(url, requestParams, responseHandler);
    }

    /**
     * Fetches one clinic by id; the log line recomputes the sign, which matches the one put
     * because it depends only on controller and method.
     */
    public void doGetClinicDetail(int id, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_DETAIL);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", String.valueOf(id));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_DETAIL));
        Logger.e(TAG, String.format("%s%s=%s&%s=%s", url, "id", id, "sign",
                getSign(SIGN_CONTROLLER, METHOD_DETAIL)));
        get(url, requestParams, responseHandler);
    }

    /**
     * Paged remark list for clinic cid, sent under the key "id"; the URL and the sign both use
     * METHOD_PING_LIST.
     */
    public void doGetRemarkList(int cid, int filter, int page, int pageSize,
            AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_PING_LIST);
        RequestParams requestParams = new RequestParams();

        requestParams.put("id", String.valueOf(cid));
        requestParams.put("filter", String.valueOf(filter));
        requestParams.put("page", String.valueOf(page));
        requestParams.put("pageSize", String.valueOf(pageSize));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_PING_LIST));

        get(url, requestParams, responseHandler);
    }

    /**
     * Paged discount list with no coordinates; address is sent as a parameter, but the log line
     * prints only page, pageSize and sign.
     */
    public void doGetDiscountList(int page, int pageSize, String address,
            AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_DISCOUNT_LIST);
        RequestParams requestParams = new RequestParams();

        requestParams.put("page", String.valueOf(page));
        requestParams.put("pageSize", String.valueOf(pageSize));
        requestParams.put("address", address);
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_DISCOUNT_LIST));
        Logger.e(TAG, String.format("%s%s=%s&%s=%s&%s=%s", url, "page", page, "pageSize",
                pageSize, "sign", getSign(SIGN_CONTROLLER, METHOD_DISCOUNT_LIST)));
        get(url, requestParams, responseHandler);
    }

    /**
     * Keys come from TKey constants; cid, did and from are converted with String.valueOf, while
     * cases and price are put as the caller's strings unchanged.
     */
    public void doGuahao(int cid, int did, String cases, String price, int from,
            AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_GUAHAO);
        RequestParams requestParams = new RequestParams();

        requestParams.put(TKey.PARAM_ID, String.valueOf(cid));
        requestParams.put(TKey.PARAM_DOCUMENT_ID, String.valueOf(did));
        requestParams.put(TKey.PARAM_TEXT, cases);
        requestParams.put(TKey.PARAM_PRICE, price);
        requestParams.put(TKey.PARAM_FROM, String.valueOf(from));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_GUAHAO));

        get(url, requestParams, responseHandler);
    }

    /**
     * Modifies the caller's RequestParams in place, so after the call that object also holds the
     * user id and sign. The current user's id is read when the call is made.
     */
    public void doPostOnline(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_ZIXUN);

        requestParams.put(
                TKey.PARAM_USER_ID,
                String.valueOf(NornenixApplication.getInstance().getCurrentUser().id));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_ZIXUN));

        // Uses post where every other method in these endpoint classes uses get; TApi.post also
        // logs the URL.
        post(url, requestParams, responseHandler);
    }

    /**
     * Sends the installed app's version code from AppInfoUtils and a fixed deviceType value of 2;
     * it needs no user or location.
     */
    public void doGetPromotion(AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_PROMOTION);
        RequestParams requestParams = new RequestParams();

        requestParams.put("version", String.valueOf(AppInfoUtils.getVersionCode()));
        requestParams.put("deviceType", String.valueOf(2));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_PROMOTION));

        get(url, requestParams, responseHandler);
    }
}
