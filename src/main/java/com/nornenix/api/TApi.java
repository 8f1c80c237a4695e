/*
 * Shared base for the endpoint classes. It holds the URL template and a TaskClient, forwards get
 * and post calls to that client, and computes the per-endpoint sign from two names.
 */
package com.nornenix.api;

import com.nornenix.NornenixApplication;
import com.nornenix.api.controller.TaskClient;
import com.nornenix.utils.EncryptUtils;
import com.nornenix.utils.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class TApi {
    private static final String TAG = TApi.class.getSimpleName();

    /**
     * Taken from TaskClient.getClient() in the constructor and used by all three forwarding
     * methods.
     */
    private TaskClient mTaskClient;
    /**
     * Template with two %s slots, filled by subclasses with controller then method; it ends in
     * "?", so it must not be given further query text.
     */
    protected String   mUrl;

    public TApi() {
        mTaskClient = TaskClient.getClient();
        // Both branches assign the same template, so the debug flag does not change which host is
        // called.
        if (NornenixApplication.getInstance().isDebug()) {
            mUrl = "http://api.example/dentistry/app/%s/%s.htm?";
        } else {
            mUrl = "http://api.example/dentistry/app/%s/%s.htm?";
        }
    }

    /**
     * Overload without a handler that passes a what code and a tag through to TaskClient
     * unchanged.
     */
    protected void get(String url, RequestParams params, int what, String tag) {
        mTaskClient.get(url, params, what, tag);
    }

    protected void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        mTaskClient.get(url, params, responseHandler);
    }

    protected void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        Logger.d(TAG, url);
        mTaskClient.post(url, params, responseHandler);
    }

    // MD5 of "controller_method", then MD5 again with the salt appended
    protected String getSign(String signController, String method) {
        // The result depends only on the two names and never on request values, so for example
        // ("CaseAppController", "list") always yields the same sign for every call.
        String tempSign = EncryptUtils.str2MD5(String.format("%s_%s", signController, method));
        return EncryptUtils.str2MD5(String.format("%s%s", tempSign, "SIGN_SALT_PLACEHOLDER"));
    }

}
