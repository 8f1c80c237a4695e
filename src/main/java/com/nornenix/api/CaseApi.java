/*
 * Builds signed GET requests for the server's case endpoints and passes them to the shared client
 * inherited from TApi. Each method formats its URL from the inherited template, using the "case"
 * controller and one method name. It fills a fresh RequestParams with string values and adds a
 * sign computed from "CaseAppController" and that same method name. It then calls get with the
 * caller's handler, which receives the response asynchronously; no method returns a value.
 */
package com.nornenix.api;

import com.nornenix.NornenixApplication;
import com.nornenix.utils.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class CaseApi extends TApi {
    private static final String TAG = CaseApi.class.getSimpleName();

    /**
     * URL path segment only; signing uses SIGN_CONTROLLER instead, so a renamed endpoint needs
     * both names kept in step with the server.
     */
    private static final String CONTROLLER      = "case";
    private static final String SIGN_CONTROLLER = "CaseAppController";
    private static final String METHOD_LIST     = "list";
    private static final String METHOD_LIST2    = "list2";
    private static final String METHOD_DETAIL   = "detail";
    private static final String METHOD_PING     = "ping";

    /**
     * Lists cases for the application's current user, whose id is read at call time rather than
     * passed in, unlike doGetCaseList2.
     */
    public void doGetCaseList(AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_LIST);
        RequestParams requestParams = new RequestParams();

        requestParams.put("id", String.valueOf(NornenixApplication.getInstance()
                .getCurrentUser().id));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_LIST));

        get(url, requestParams, responseHandler);
    }

    /**
     * Fetches one case by id; the log line rebuilds the query text by hand and recomputes the
     * sign, which gives the same value because getSign depends only on the two names.
     */
    public void doGetCaseDetail(int id, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_DETAIL);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", String.valueOf(id));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_DETAIL));
        Logger.e(TAG, String.format("%s%s=%s&%s=%s", url, "id", id, "sign",
                getSign(SIGN_CONTROLLER, METHOD_DETAIL)));
        get(url, requestParams, responseHandler);
    }

    /**
     * Paged list for an explicitly given id; page and pageSize are converted with String.valueOf
     * and sent without range checks, so 0 or negative values reach the server unchanged.
     */
    public void doGetCaseList2(int id, int page, int pageSize, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_LIST2);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", String.valueOf(id));
        requestParams.put("page", String.valueOf(page));
        requestParams.put("pageSize", String.valueOf(pageSize));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_LIST2));

        get(url, requestParams, responseHandler);
    }
    
    /**
     * Sends both the previous and the new result for caseId, plus the comment string as given; the
     * log line repeats every parameter including the recomputed sign.
     */
    public void doPing(int caseId, int oldResult, int result, String comment,
            AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_PING);
        RequestParams requestParams = new RequestParams();

        requestParams.put("id", String.valueOf(caseId));
        requestParams.put("result", String.valueOf(result));
        requestParams.put("oldResult", String.valueOf(oldResult));
        requestParams.put("comment", comment);
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_PING));
        Logger.e(TAG, String.format("%s%s=%s&%s=%s&%s=%s&%s=%s&%s=%s", url, "id", caseId,
                "result", result, "oldResult", oldResult, "comment", comment, "sign",
                getSign(SIGN_CONTROLLER, METHOD_PING)));
        get(url, requestParams, responseHandler);
    }
}
