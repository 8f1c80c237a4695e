/*
 * Makes signed GET calls on the "user" controller for account actions, with signs formed from
 * "UserAppController" and each method name. doLogin, doRegister and doRegisterNew put str2MD5 of
 * the plain password, while doUpdatePsw sends both passwords exactly as passed. doSendCode,
 * doBindPhone, doBindEmail and doUpdatePsw add the current user's id as "id". The login,
 * registration, forgot-password and message-filter methods use only the values passed in.
 */
package com.nornenix.api;

import com.nornenix.NornenixApplication;
import com.nornenix.utils.EncryptUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class UserApi extends TApi {
    private static final String CONTROLLER = "user";
    private static final String SIGN_CONTROLLER = "UserAppController";
    private static final String METHOD_LOGIN = "login";
    /**
     * Still used by doRegister for both its URL and its sign, even though it is marked deprecated.
     */
    @Deprecated
    private static final String METHOD_REGISTER = "regis";
    private static final String METHOD_REGISTER_NEW = "register";
    private static final String METHOD_SEND_CODE = "sendCode";
    private static final String METHOD_BIND_EMAIL = "bindEmail";
    private static final String METHOD_BIND_PHONE = "bindMobile";
    private static final String METHOD_UPDATE_PSW = "updatePWD";
    private static final String METHOD_FORGET_PWD = "forgetPWD";
    private static final String METHOD_MESSAGE_FILTER_LIST = "messageFilterList";
    private static final String METHOD_MESSAGE_FILTER_SET = "messageFilterSet";
    
    /**
     * 调用登录接口
     * 
     * @param username
     *            用户名
     * @param password
     *            密码
     * @param deviceToken
     *            设备Token
     * @param responseHandler
     *            回调
     */
    public void doLogin(String username, String password, String deviceToken,
            AsyncHttpResponseHandler responseHandler) {

        // Login sends the username unchanged and only the MD5 hex of the password, never the plain
        // text.
        String url = String.format(mUrl, CONTROLLER, METHOD_LOGIN);
        RequestParams requestParams = new RequestParams();
        requestParams.put(TKey.PARAM_USERNAME, username);
        requestParams.put(TKey.PARAM_PASSWORD, EncryptUtils.str2MD5(password));
        requestParams.put(TKey.PARAM_DEVICE_TOKEN, deviceToken);
        // Fixed device type of 2, also sent by doRegisterNew; doRegister sends no device type.
        requestParams.put(TKey.PARAM_DEVICE_TYPE, String.valueOf(2));
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_LOGIN));
        get(url, requestParams, responseHandler);
    }

    /**
     * 调用注册接口
     * 
     * @param username
     *            用户名
     * @param password
     *            密码
     * @param deviceToken
     *            设备Token
     * @param responseHandler
     *            回调
     */
    public void doRegister(String username, String password, String deviceToken,
            AsyncHttpResponseHandler responseHandler) {

        // Older registration path that uses the PARAM_USERNAME and PARAM_PASSWORD keys, whereas
        // doRegisterNew uses PARAM_MOBILE and PARAM_PASSWORD_NEW.
        String url = String.format(mUrl, CONTROLLER, METHOD_REGISTER);
        RequestParams requestParams = new RequestParams();
        requestParams.put(TKey.PARAM_USERNAME, username);
        requestParams.put(TKey.PARAM_PASSWORD, EncryptUtils.str2MD5(password));
        requestParams.put(TKey.PARAM_DEVICE_TOKEN, deviceToken);
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_REGISTER));

        get(url, requestParams, responseHandler);
    }

    /**
     * 注册接口新接口
     * 
     * @param username
     *            手机号
     * @param password
     *            密码
     * @param code
     *            验证码
     * @param deviceToken
     *            设备Token
     * @param responseHandler
     *            回调
     */
    public void doRegisterNew(String username, String password, String code, String deviceToken,
            AsyncHttpResponseHandler responseHandler) {

        String url = String.format(mUrl, CONTROLLER, METHOD_REGISTER_NEW);
        RequestParams requestParams = new RequestParams();
        // The username argument goes under the mobile key, and the verification code is sent
        // unchanged, next to the hashed password.
        requestParams.put(TKey.PARAM_MOBILE, username);
        requestParams.put(TKey.PARAM_PASSWORD_NEW, EncryptUtils.str2MD5(password));
        requestParams.put(TKey.PARAM_VERIFY_CODE, code);
        requestParams.put(TKey.PARAM_DEVICE_TOKEN, deviceToken);
        requestParams.put(TKey.PARAM_DEVICE_TYPE, String.valueOf(2));
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_REGISTER_NEW));

        get(url, requestParams, responseHandler);
    }

    /**
     * 发送验证码
     * 
     * @param phone
     *            手机号
     * @param responseHandler
     */
    public void doSendCode(String phone, AsyncHttpResponseHandler responseHandler) {
        // Shares its endpoint and sign with doSendRegisterCode; the only difference is the current
        // user's "id" parameter added here.
        String url = String.format(mUrl, CONTROLLER, METHOD_SEND_CODE);
        RequestParams requestParams = new RequestParams();
        requestParams.put(
                "id",
                String.valueOf(NornenixApplication.getInstance().getCurrentUser().id));
        requestParams.put(TKey.PARAM_MOBILE, phone);
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_SEND_CODE));

        get(url, requestParams, responseHandler);
    }

    /**
     * 发送注册页面验证码
     */
    public void doSendRegisterCode(String phone, AsyncHttpResponseHandler responseHandler) {
        // Reads no current user, so it can run before anyone has logged in.
        String url = String.format(mUrl, CONTROLLER, METHOD_SEND_CODE);
        RequestParams requestParams = new RequestParams();
        requestParams.put(TKey.PARAM_MOBILE, phone);
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_SEND_CODE));

        get(url, requestParams, responseHandler);
    }

    /**
     * 绑定手机号
     * 
     * @param phone
     *            手机号
     * @param code
     *            验证码
     * @param responseHandler
     */
    public void doBindPhone(String phone, String code, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_BIND_PHONE);
        RequestParams requestParams = new RequestParams();
        requestParams.put(
                "id",
                String.valueOf(NornenixApplication.getInstance().getCurrentUser().id));
        requestParams.put(TKey.PARAM_MOBILE, phone);
        // Uses the literal key "code", while the other keys in this method come from TKey.
        requestParams.put("code", code);
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_BIND_PHONE));

        get(url, requestParams, responseHandler);
    }

    /**
     * 绑定邮箱
     * 
     * @param email
     *            邮箱
     * @param responseHandler
     */
    public void doBindEmail(String email, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_BIND_EMAIL);
        RequestParams requestParams = new RequestParams();
        requestParams.put(
                "id",
                String.valueOf(NornenixApplication.getInstance().getCurrentUser().id));
        requestParams.put(TKey.PARAM_EMAIL, email);
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_BIND_EMAIL));

        get(url, requestParams, responseHandler);
    }

    /**
     * 修改密码
     * 
     * @param originPsw
     *            原密码
     * @param newPsw
     *            新密码
     * @param responseHandler
     */
    public void doUpdatePsw(String originPsw, String newPsw,
            AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_UPDATE_PSW);
        RequestParams requestParams = new RequestParams();
        // Identifies the account by the current user's id rather than by any argument.
        requestParams.put(
                "id",
                String.valueOf(NornenixApplication.getInstance().getCurrentUser().id));
        // Both passwords are put exactly as passed, with no hashing in this method, so the caller
        // decides their form.
        requestParams.put(TKey.PARAM_OLD_PASSWORD, originPsw);
        requestParams.put(TKey.PARAM_NEW_PASSWORD, newPsw);
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_UPDATE_PSW));

        get(url, requestParams, responseHandler);
    }

    /**
     * 忘记密码
     * 
     * @param userName
     *            用户名(手机号或邮箱)
     * 
     * @param responseHandler
     */
    public void doForgetPwd(String userName, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_FORGET_PWD);
        RequestParams requestParams = new RequestParams();
        // Sends only the user name and the sign; no current user is needed.
        requestParams.put(TKey.PARAM_USERNAME, userName);
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_FORGET_PWD));
        get(url, requestParams, responseHandler);

    }

    /**
     * 获取消息过滤列表
     * @param cusId
     *            消费者Id
     */
    public void doMessageFilterList(int cusId, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_MESSAGE_FILTER_LIST);
        RequestParams requestParams = new RequestParams();
        // cusId is passed in explicitly rather than read from the current user.
        requestParams.put(TKey.PARAM_CUSID, String.valueOf(cusId));
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_MESSAGE_FILTER_LIST));
        get(url, requestParams, responseHandler);
    }

    /**
     * 设置消息过滤
     * @param cusId
     *            消费者Id
     * @param cliId
     *            诊所Id
     * @param responseHandler
     */
    public void doMessageFilterSet(int cusId, int cliId, AsyncHttpResponseHandler responseHandler) {
        String url = String.format(mUrl, CONTROLLER, METHOD_MESSAGE_FILTER_SET);
        RequestParams requestParams = new RequestParams();
        requestParams.put(TKey.PARAM_CUSID, String.valueOf(cusId));
        // Sends the pair of cusId and cliId as strings; the server decides how the filter changes
        // for that pair.
        requestParams.put(TKey.PARAM_CLIID, String.valueOf(cliId));
        requestParams.put(TKey.PARAM_SIGN, getSign(SIGN_CONTROLLER, METHOD_MESSAGE_FILTER_SET));
        get(url, requestParams, responseHandler);
    }

}
