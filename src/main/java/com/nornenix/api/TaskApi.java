/*
 * Makes two signed GET calls on the "task" controller, signed with "TaskAppController" and each
 * method name. doGetTask asks for one page of tasks for a did. doTaskDone sends an answer for a
 * question under the current user's id.
 */
package com.nornenix.api;

import com.nornenix.NornenixApplication;
import com.nornenix.utils.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class TaskApi extends TApi {
    private static final String CONTROLLER = "task";
    private static final String SIGN_CONTROLLER = "TaskAppController";
    private static final String METHOD_TASK = "task";
    private static final String METHOD_DONE = "done";
    
    /**
     * page and pageSize are sent as given through TKey keys; the method does not check their
     * ranges.
     */
    public void doGetTask(int did, int page, int pageSize, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_TASK);
        RequestParams requestParams = new RequestParams();
        requestParams.put(TKey.PARAM_DID, String.valueOf(did));
        requestParams.put(TKey.PARAM_PAGE, String.valueOf(page));
        requestParams.put(TKey.PARAM_PAGE_SIZE, String.valueOf(pageSize));
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_TASK));
        
        // Log text only; it is built separately from requestParams, so its format has no effect on
        // the request sent.
        Logger.d("TaskApi",
                String.format("%s?%s=%s&%s=%s&%s=%s&%s=%s&", url, TKey.PARAM_DID, did, TKey.PARAM_PAGE,
                        page, TKey.PARAM_PAGE_SIZE, pageSize, TKey.PARAM_SIGN,
                        getSign(SIGN_CONTROLLER, METHOD_TASK)));
        get(url, requestParams, responseHandler);
    }
    
    /**
     * questionId and answer are put as the caller's strings unchanged; the user id is read from
     * the application's current user when the call is made.
     */
    public void doTaskDone(String questionId, String answer, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_DONE);
        RequestParams requestParams = new RequestParams();
        requestParams.put(TKey.PARAM_USER_ID, String.valueOf(NornenixApplication.getInstance().getCurrentUser().id));
        requestParams.put(TKey.PARAM_QUESTION_ID, questionId);
        requestParams.put(TKey.PARAM_ANSWER, answer);
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_DONE));
        
        get(url, requestParams, responseHandler);
    }
}
