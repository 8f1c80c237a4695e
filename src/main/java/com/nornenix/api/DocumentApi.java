/*
 * Reads and saves records through the document endpoint, with signs formed from
 * "DocumentAppController" and each method name. doGetList asks for the records belonging to the
 * application's current user. doPostDocument copies each field of a Document into query
 * parameters, adding the current user's id as "userId" and the record's own id as "id". Both
 * methods send their request through the inherited get.
 */
package com.nornenix.api;

import com.nornenix.NornenixApplication;
import com.nornenix.model.Document;
import com.nornenix.utils.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class DocumentApi extends TApi {
    private static final String TAG = DocumentApi.class.getSimpleName();

    private static final String CONTROLLER      = "document";
    private static final String SIGN_CONTROLLER = "DocumentAppController";
    private static final String METHOD_LIST     = "list";
    private static final String METHOD_EDIT     = "edit";

    /**
     * Sends the current user's id as "id"; nothing is passed in besides the handler.
     */
    public void doGetList(AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_LIST);
        RequestParams requestParams = new RequestParams();

        requestParams.put("id", String.valueOf(NornenixApplication.getInstance()
                .getCurrentUser().id));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_LIST));

        get(url, requestParams, responseHandler);
    }

    /**
     * Parameter keys must match the server, and some differ from the field names: birthday goes
     * out as "birth" and defaultUser as "default". Numeric fields are converted with
     * String.valueOf, and string fields are put unchanged.
     */
    public void doPostDocument(Document document, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_EDIT);
        // Logs the birthday string before the request is built, so its format can be checked
        // against what the server expects.
        Logger.d(TAG, "document.birthday = " + document.birthday);
        RequestParams requestParams = new RequestParams();

        requestParams.put(
                "userId",
                String.valueOf(NornenixApplication.getInstance().getCurrentUser().id));
        requestParams.put("id", String.valueOf(document.id));
        requestParams.put("name", document.name);
        requestParams.put("sex", String.valueOf(document.sex));
        requestParams.put("birth", document.birthday);
        requestParams.put("country", document.country);
        requestParams.put("work", document.work);
        requestParams.put("mobile", document.mobile);
        requestParams.put("email", document.email);
        requestParams.put("homeAddress", document.homeAddress);
        requestParams.put("workAddress", document.workAddress);
        requestParams.put("anamnesis", document.anamnesis);
        requestParams.put("notice", document.notice);
        requestParams.put("default", String.valueOf(document.defaultUser));
        requestParams.put("sign", getSign(SIGN_CONTROLLER, METHOD_EDIT));

        get(url, requestParams, responseHandler);
    }
}
