/*
 * Holds one instance of each API class and hands it out by an integer type code. init creates the
 * eight instances, and getApi only returns the fields, so before init every known code yields
 * null. TaskController reads these codes while it initialises and casts each result to its
 * concrete class.
 */
package com.nornenix.api.controller;

import com.nornenix.api.CaseApi;
import com.nornenix.api.ClinicApi;
import com.nornenix.api.DocumentApi;
import com.nornenix.api.MouthApi;
import com.nornenix.api.SystemApi;
import com.nornenix.api.TApi;
import com.nornenix.api.TaskApi;
import com.nornenix.api.UserApi;
import com.nornenix.api.YabiMallApi;

public class ApiManager {
    public static final String TAG = ApiManager.class.getSimpleName();

    /**
     * Codes 0 to 7 are the only keys getApi accepts, one per field below.
     */
    public static final int TYPE_API_USER = 0;
    public static final int TYPE_API_DOCUMENT = 1;
    public static final int TYPE_API_CLINIC = 2;
    public static final int TYPE_API_CASE = 3;
    public static final int TYPE_API_MOUTH = 4;
    public static final int TYPE_API_YABI = 5;
    public static final int TYPE_API_TASK = 6;
    public static final int TYPE_API_SYSTEM = 7;

    private UserApi mUserApi;
    private DocumentApi mDocumentApi;
    private ClinicApi mClinicApi;
    private CaseApi mCaseApi;
    private MouthApi mMouthApi;
    private YabiMallApi mYabiMallApi;
    private TaskApi mTaskApi;
    private SystemApi mSystemApi;

    /**
     * Calling this again replaces every instance; objects that callers already fetched stay the
     * old ones.
     */
    public void init() {
        this.mUserApi = new UserApi();
        this.mDocumentApi = new DocumentApi();
        this.mClinicApi = new ClinicApi();
        this.mCaseApi = new CaseApi();
        this.mMouthApi = new MouthApi();
        this.mYabiMallApi = new YabiMallApi();
        this.mTaskApi = new TaskApi();
        this.mSystemApi = new SystemApi();
    }

    /**
     * For example getApi(TYPE_API_YABI), that is 5, returns mYabiMallApi typed as TApi, so the
     * caller must cast it to the concrete class.
     */
    public TApi getApi(int type) {
        TApi api = null;
        switch (type) {
            case TYPE_API_USER:
                api = this.mUserApi;
                break;
            case TYPE_API_DOCUMENT:
                api = this.mDocumentApi;
                break;
            case TYPE_API_CLINIC:
                api = this.mClinicApi;
                break;
            case TYPE_API_CASE:
                api = this.mCaseApi;
                break;
            case TYPE_API_MOUTH:
                api = this.mMouthApi;
                break;
            case TYPE_API_YABI:
                api = this.mYabiMallApi;
                break;
            case TYPE_API_TASK:
                api = this.mTaskApi;
                break;
            case TYPE_API_SYSTEM:
                api = this.mSystemApi;
                break;
            default:
                // Any other code, such as 8 or -1, throws rather than returning null.
                throw new IllegalArgumentException("Error type " + type);
        }
        return api;
    }
}
