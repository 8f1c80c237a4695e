/*
 * Single entry point through which screens issue server requests and check their answers.
 * initialize caches the shared API objects from the application's ApiManager, and it must run
 * before any do* method, whose fields are otherwise null. The do* methods forward to one API
 * object with the caller's handler; the clinic and discount lists first resolve the city from the
 * preference cache or the default city. The static checkCode unwraps a response body's code and
 * result envelope, and getErrorMsg turns a status code into a message.
 */
package com.nornenix.api.controller;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.api.CaseApi;
import com.nornenix.api.ClinicApi;
import com.nornenix.api.DocumentApi;
import com.nornenix.api.MouthApi;
import com.nornenix.api.SystemApi;
import com.nornenix.api.TaskApi;
import com.nornenix.api.UserApi;
import com.nornenix.api.YabiMallApi;
import com.nornenix.exception.ResponseCodeErrorException;
import com.nornenix.model.City;
import com.nornenix.model.Document;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.LocationUtils;
import com.nornenix.utils.Logger;
import com.nornenix.utils.Res;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.Utils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskController {

    private static final String TAG = TaskController.class.getSimpleName();

    /**
     * Created on the first getInstance call.
     */
    private static TaskController INSTANCE;

    /**
     * These are the keys of the response envelope that checkCode reads: code at the top level, and
     * result holding either the data or, on failure, error_code and error_msg.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_RESULT = "result";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_ERROR_MSG = "error_msg";

    /**
     * A 4000 code means result is the payload; a 4001 code means result holds the error object.
     */
    private static final int STATUS_CODE_OK = 4000;
    private static final int STATUS_CODE_FAIL = 4001;

    /**
     * Filled by initialize and null until it runs.
     */
    private ApiManager mApiManager;
    private NornenixApplication mApp;

    /**
     * Shared instances from ApiManager, cached here so each do* method is a single call.
     */
    private UserApi mUserApi;
    private DocumentApi mDocumentApi;
    private ClinicApi mClinicApi;
    private CaseApi mCaseApi;
    private MouthApi mMouthApi;
    private YabiMallApi mYabiMallApi;
    private TaskApi mTaskApi;
    private SystemApi mSystemApi;

    public static TaskController getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TaskController();
        }
        return INSTANCE;
    }

    /**
     * If the ApiManager's init has not run, each field here ends up null. Each cast matches its
     * type code, so a mismatch in ApiManager's switch would fail here with ClassCastException.
     */
    public void initialize() {
        mApp = NornenixApplication.getInstance();
        mApiManager = mApp.getApiManager();
        mUserApi = (UserApi) mApiManager.getApi(ApiManager.TYPE_API_USER);
        mDocumentApi = (DocumentApi) mApiManager.getApi(ApiManager.TYPE_API_DOCUMENT);
        mClinicApi = (ClinicApi) mApiManager.getApi(ApiManager.TYPE_API_CLINIC);
        mCaseApi = (CaseApi) mApiManager.getApi(ApiManager.TYPE_API_CASE);
        mMouthApi = (MouthApi) mApiManager.getApi(ApiManager.TYPE_API_MOUTH);
        mYabiMallApi = (YabiMallApi) mApiManager.getApi(ApiManager.TYPE_API_YABI);
        mTaskApi = (TaskApi) mApiManager.getApi(ApiManager.TYPE_API_TASK);
        mSystemApi = (SystemApi) mApiManager.getApi(ApiManager.TYPE_API_SYSTEM);
    }

    /**
     * From here on the do* methods pass the caller's handler straight through, so success and
     * failure arrive on it; none of them checks the response itself.
     */
    public void doLogin(String username, String password, String deviceToken, AsyncHttpResponseHandler handler) {
        mUserApi.doLogin(username, password, deviceToken, handler);
    }

    public void doRegister(String username, String password, String deviceToken, AsyncHttpResponseHandler handler) {
        mUserApi.doRegister(username, password, deviceToken, handler);
    }

    public void doRegisterNew(String tel, String password, String code, String deviceToken, AsyncHttpResponseHandler handler) {
        mUserApi.doRegisterNew(tel, password, code, deviceToken, handler);
    }

    public void doSendCode(String tel, AsyncHttpResponseHandler handler) {
        mUserApi.doSendCode(tel, handler);
    }

    public void doSendRegisterCode(String tel, AsyncHttpResponseHandler handler) {
        mUserApi.doSendRegisterCode(tel, handler);
    }

    public void doBindPhone(String tel, String code, AsyncHttpResponseHandler handler) {
        mUserApi.doBindPhone(tel, code, handler);
    }

    public void doBindEmail(String email, AsyncHttpResponseHandler handler) {
        mUserApi.doBindEmail(email, handler);
    }

    public void doGetDocumentList(AsyncHttpResponseHandler handler) {
        mDocumentApi.doGetList(handler);
    }

    public void doPostDocument(Document doc, AsyncHttpResponseHandler handler) {
        mDocumentApi.doPostDocument(doc, handler);
    }

    public void doUpdatePsw(String oldPassword, String newPassword, AsyncHttpResponseHandler handler) {
        mUserApi.doUpdatePsw(oldPassword, newPassword, handler);
    }

    /**
     * 按当前位置和所选城市请求诊所列表
     */
    public void doGetClinicList(int filter, int page, int pageSize, AsyncHttpResponseHandler handler) {
        // Location is sent only when both coordinates are nonzero; a latitude of 31.2 with a
        // longitude of 0 still sends 0, 0.
        double latitude = 0, longitude = 0;
        if (LocationUtils.LATITUDE != 0 && LocationUtils.LONGITUDE != 0) {
            latitude = LocationUtils.LATITUDE;
            longitude = LocationUtils.LONGITUDE;
        }
        String city = null;
        // The last picked city is cached as City JSON under KEY_LAST_CHILD_CITY; without that
        // cache the application's default city is used.
        String childCityCache = SharedPreferencesUtils.getString("KEY_LAST_CHILD_CITY", null);
        City lastCity;
        if (StringUtils.isNotEmpty(childCityCache)) {
            lastCity = JsonUtils.fromJson(childCityCache, City.class);
        } else {
            lastCity = NornenixApplication.getInstance().getDefaultCity();
        }
        // When neither source gives a City, the default_city string resource is sent.
        if (null == lastCity) {
            city = Res.getString(R.string.default_city);
        } else {
            // For the two all-type entries the parent name is sent instead of the entry's own
            // name: an entry of type TYPE_ALL_CITY with parent P sends P.
            if (City.TYPE_ALL_CITY == lastCity.type || City.TYPE_ALL_SHANG_QUAN == lastCity.type) {
                city = lastCity.parent;
            } else {
                city = lastCity.name;
            }
        }
        // Logs the six values that are sent, in argument order.
        Logger.e(TAG, String.format("%s %s %s %s %s %s", latitude, longitude, filter, page, pageSize, city));
        mClinicApi.doGetClinicList(latitude, longitude, filter, page, pageSize, city, handler);
    }

    public void doGetClinicDetail(int cid, AsyncHttpResponseHandler handler) {
        mClinicApi.doGetClinicDetail(cid, handler);
    }

    public void doGetCaseList(AsyncHttpResponseHandler handler) {
        mCaseApi.doGetCaseList(handler);
    }

    public void doGetCaseList2(int did, int page, int pageSize, AsyncHttpResponseHandler handler) {
        mCaseApi.doGetCaseList2(did, page, pageSize, handler);
    }

    public void doGetCaseDetail(int caseId, AsyncHttpResponseHandler handler) {
        mCaseApi.doGetCaseDetail(caseId, handler);
    }

    public void doGetMouthInfo(int did, AsyncHttpResponseHandler handler) {
        mMouthApi.doGetMouthInfo(did, handler);
    }

    public void doGetDiscountList(int page, int pageSize, AsyncHttpResponseHandler handler) {
        // Resolves the city the same way as doGetClinicList but sends no location.
        String city = null;
        String childCityCache = SharedPreferencesUtils.getString("KEY_LAST_CHILD_CITY", null);
        City lastCity;
        if (StringUtils.isNotEmpty(childCityCache)) {
            lastCity = JsonUtils.fromJson(childCityCache, City.class);
        } else {
            lastCity = NornenixApplication.getInstance().getDefaultCity();
        }
        if (null == lastCity) {
            city = Res.getString(R.string.default_city);
        } else {
            if (City.TYPE_ALL_CITY == lastCity.type || City.TYPE_ALL_SHANG_QUAN == lastCity.type) {
                city = lastCity.parent;
            } else {
                city = lastCity.name;
            }
        }
        mClinicApi.doGetDiscountList(page, pageSize, city, handler);
    }

    public void doGetMallList(int page, int pageSize, AsyncHttpResponseHandler handler) {
        mYabiMallApi.doGetMallList(page, pageSize, handler);
    }

    public void doGuahao(int cid, int did, String symptom, String price, int from, AsyncHttpResponseHandler handler) {
        mClinicApi.doGuahao(cid, did, symptom, price, from, handler);
    }

    public void doGetRemarkList(int cid, int filter, int page, int pageSize, AsyncHttpResponseHandler handler) {
        mClinicApi.doGetRemarkList(cid, filter, page, pageSize, handler);
    }

    public void doPostOnline(RequestParams params, AsyncHttpResponseHandler handler) {
        mClinicApi.doPostOnline(params, handler);
    }

    public void doSetMouthCycle(int did, String lastDate, int cycle, AsyncHttpResponseHandler handler) {
        mMouthApi.doSetCycle(did, lastDate, cycle, handler);
    }

    /**
     * The id here is the item id, sent as gId; YabiMallApi adds the current user's own id itself.
     */
    public void doExchange(int id, String name, String tel, String address, AsyncHttpResponseHandler handler) {
        mYabiMallApi.doExchange(id, name, tel, address, handler);
    }

    public void doForgetPwd(String userName, AsyncHttpResponseHandler handler) {
        mUserApi.doForgetPwd(userName, handler);
    }

    public void doPing(int id, int oldResult, int result, String comment, AsyncHttpResponseHandler handler) {
        mCaseApi.doPing(id, oldResult, result, comment, handler);
    }

    public void doGetTask(int did, int page, int pageSize, AsyncHttpResponseHandler handler) {
        mTaskApi.doGetTask(did, page, pageSize, handler);
    }

    public void doTaskDone(String questionId, String answer, AsyncHttpResponseHandler handler) {
        mTaskApi.doTaskDone(questionId, answer, handler);
    }

    public void doMessageFilterList(int cusId, AsyncHttpResponseHandler handler) {
        mUserApi.doMessageFilterList(cusId, handler);
    }

    public void doMessageFilterSet(int cusId, int cliId, AsyncHttpResponseHandler handler) {
        mUserApi.doMessageFilterSet(cusId, cliId, handler);
    }

    public void doCheckVersion(AsyncHttpResponseHandler handler) {
        mSystemApi.doCheckVersion(handler);
    }

    public void doGetPromotion(AsyncHttpResponseHandler handler) {
        mClinicApi.doGetPromotion(handler);
    }

    public void doGetCityList (AsyncHttpResponseHandler handler) {
        mSystemApi.doGetCityList(handler);
    }

    /**
     * 验证错误码，返回JSON的值
     *
     * @param response
     * @param type
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T checkCode(String response, Type type) throws IOException, JSONException {

        // Throws JSONException if the body is not a JSON object or has no integer code.
        Object result = null;

        // The body is logged in full at debug level before parsing.
        Logger.d(TAG, response);
        JSONObject json = new JSONObject(response);
        int code = json.getInt(KEY_CODE);

        switch (code) {
            case STATUS_CODE_OK:
                // With a type, the result string is deserialised by JsonUtils, for example into a
                // list type; with null, the raw result string is returned.
                if (type != null) {
                    result = JsonUtils.fromJson(json.getString(KEY_RESULT), type);
                } else {
                    result = json.getString(KEY_RESULT);
                }
                break;
            case STATUS_CODE_FAIL:
                // On 4001 the result must be an object with error_code and error_msg; the message
                // is toasted before a ResponseCodeErrorException carries both codes and the whole
                // body.
                JSONObject errorJson = json.getJSONObject(KEY_RESULT);
                int errorCode = errorJson.getInt(KEY_ERROR_CODE);
                String errorMsg = errorJson.getString(KEY_ERROR_MSG);
                Utils.showToast(errorMsg);
                throw new ResponseCodeErrorException(code, errorCode, errorMsg, json.toString());
            // Any other code, for example 4002, returns null without throwing, so callers must
            // handle a null result.
            default:
                break;
        }
        // Unchecked cast: a T that does not match the type fails only at the caller's assignment,
        // with ClassCastException.
        return (T) result;
    }

    /**
     * Looks up a string resource for a status code: 4000 to 4009 each have one, and anything else
     * gives error_unknown. Unlike checkCode, this is an instance method.
     */
    public String getErrorMsg(int errorCode) {
        int res;
        switch (errorCode) {
            case STATUS_CODE_OK:
                res = R.string.error_success;
                break;
            case STATUS_CODE_FAIL:
                res = R.string.error_fail;
                break;
            // Codes 4002 to 4009 appear only here; checkCode treats them as unknown codes and
            // returns null for them.
            case 4002:
                res = R.string.error_sign;
                break;
            case 4003:
                res = R.string.error_system_busy;
                break;
            case 4004:
                res = R.string.error_username_exists;
                break;
            case 4005:
                res = R.string.error_register_fail;
                break;
            case 4006:
                res = R.string.error_login_fail;
                break;
            case 4007:
                res = R.string.error_params_null;
                break;
            case 4008:
                res = R.string.error_password_reset_fail;
                break;
            case 4009:
                res = R.string.error_params;
                break;
            default:
                res = R.string.error_unknown;
                break;
        }
        return Res.getString(res);
    }

}
