/*
 * Registration screen: the user enters a mobile number, asks for a verification code, then submits
 * number, code and password. Asking for a code checks the number and calls doSendRegisterCode; a
 * non-empty server message starts a countdown on mHandler that disables the code button, relabels
 * it every second and enables it again at zero. Submitting runs checkRegister's field checks in
 * order and then register, which stores the returned User application-wide and finishes the
 * activity. The countdown messages and the view fields are shared by the lifecycle callbacks, the
 * handler and the network callbacks.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.User;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/***************************************************
 * 名称：注册Fragment
 **************************************************/
public class RegisterFragment extends BaseFragment {

    /**
     * The only message code mHandler handles, and also the key onDestroyView uses to drop pending
     * countdown ticks.
     */
    private static final int DISABLE_VERIFY_CODE_BTN = 0;

    @InjectView(R.id.input_phone)
    public EditText   mInputPhone;
    @InjectView(R.id.input_password)
    public EditText   mInputPassword;
    @InjectView(R.id.btn_register)
    public Button     mBtnRegister;
    @InjectView(R.id.input_code)
    public EditText   mInputCode;
    @InjectView(R.id.get_code)
    public Button     mBtnGetCode;
    
    /**
     * Set by checkRegister just before register reads them, so they hold the trimmed values that
     * passed validation.
     */
    private String    mUsername;
    private String    mPassword;
    private String    mCode;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Each countdown message reschedules itself one second later with one second
     * less, until it reaches zero or the view is destroyed.
     */
    private Handler   mHandler = new Handler() {

                           @Override
                           public void handleMessage(Message msg) {
                               switch (msg.what) {
                                   case DISABLE_VERIFY_CODE_BTN:
                                       // arg1 is the number of seconds left. For example, 60
                                       // arrives first, shows 60 and queues 59 one second later;
                                       // the tick carrying 0 restores the enabled button.
                                       int time = msg.arg1;
                                       if (time<=0) {
                                           enableVerifyBtn();
                                       } else {
                                           disableVerifyCodeBtn(time);
                                           postCountDown(time-1, false);
                                       }
                                       break;

                               }
                           }
                       };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_register, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(Res.getString(R.string.title_register));
        
        // The code button is made non-focusable with no input type, so it reacts only as a
        // clickable button; enableVerifyBtn then installs the listener that calls sendCode.
        mBtnGetCode.setFocusable(false);
        mBtnGetCode.setClickable(true);
        mBtnGetCode.setInputType(InputType.TYPE_NULL);
        enableVerifyBtn();
        
        mBtnRegister.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                checkRegister();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // 离开页面时停止倒计时
        mHandler.removeMessages(DISABLE_VERIFY_CODE_BTN);
        // Ticks are removed first because each one writes to mBtnGetCode and queues the next; if
        // left queued, they would keep firing after the view is gone.
        super.onDestroyView();
    }

    /**
     * @描述 禁用验证码按钮
     * 
     */
    private void disableVerifyCodeBtn(int time) {
        // Removing the listener is what disables the button: it stays clickable, but a tap does
        // nothing until enableVerifyBtn sets a new listener.
        mBtnGetCode.setOnClickListener(null);
        mBtnGetCode.setText(Res.getString(R.string.hint_btn_verify_disable, time));
        mBtnGetCode.setBackgroundColor(Res.getColor(R.color.gray));
    }

    /**
     * @描述 启动验证码按钮
     */
    private void enableVerifyBtn() {
        mBtnGetCode.setText(R.string.btn_get_code);
        mBtnGetCode.setBackgroundColor(Res.getColor(R.color.blue));
        // A new listener is set every time because disableVerifyCodeBtn clears it.
        mBtnGetCode.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
    }

    /**
     * 发送倒计时消息
     */
    private void postCountDown(int time, boolean resendCode) {
        Message message = Message.obtain();
        message.what = DISABLE_VERIFY_CODE_BTN;
        message.arg1 = time; // 剩余秒数
        // With resendCode true, the first tick is sent at once, so the button is disabled as soon
        // as a code is sent; every later tick passes false and waits one second.
        mHandler.sendMessageDelayed(message, resendCode?0:1000);// 非立即发送时延迟一秒
    }
    
    /**
     * @描述 发送验证码
     */
    private void sendCode() {
        // Only the phone number is checked here; if isMobile rejects it, the method returns before
        // any progress dialog or network call.
        final String mobile = mInputPhone.getText().toString().trim();
        if (!StringUtils.isMobile(mobile)) {
            showToast(R.string.toast_mobile_error);
            return;
        }
        showProgressDialog(R.string.tip_progressing);
        // Both callbacks dismiss the progress dialog. onFailure does nothing more, so the button
        // stays enabled for another try.
        TaskController.getInstance().doSendRegisterCode(mobile, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String result) {
                dismissProgressDialog();
                try {
                    // With null as the target class, the result is taken as a String message and
                    // shown as the toast.
                    String msg = TaskController.checkCode(result, null);
                    // Only a non-empty reply string starts the 60-second countdown, while the view
                    // is there. Otherwise the button stays enabled and the user may retry.
                    if (StringUtils.isNotEmpty(msg) && getView() != null) {
                        postCountDown(60, true);
                        showToast(msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON error shows a generic failure toast, while an IOException is only
                    // logged.
                    showToast(R.string.error_fail);
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * @描述 检测注册
     */
    private void checkRegister() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // empty number, non-mobile number, empty code, empty password, then password length.
        mUsername = mInputPhone.getText().toString().trim();
        if (StringUtils.isEmpty(mUsername)) {
            showToast(R.string.toast_username_null);
            return ;
        } 

        // 用户名验证
        if (!StringUtils.isMobile(mUsername)) {
            showToast(R.string.toast_mobile_error);
            return ;
        }

        mCode = mInputCode.getText().toString().trim();
        if (StringUtils.isEmpty(mCode)) {
            showToast(R.string.toast_code_error);
            return ;
        }
        
        mPassword = mInputPassword.getText().toString().trim();
        if (StringUtils.isEmpty(mPassword)) {
            showToast(R.string.toast_password_null);
            return ;
        } 
        
        if (!checkPassword(mPassword)) {
            showToast(R.string.toast_password_error);
            return ;
        }
        register();
    }
    
    /**
     * @描述 用户名验证允许数字、字母
     */
    private boolean checkUsername(String username) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
        Matcher matcher = pattern.matcher(username);
        boolean flag = false;
        while (matcher.find()) {
            flag = true;
        }
        return flag;
    }

    /**
     * @描述 密码长度6-16位
     */
    private boolean checkPassword(String password) {
        // The length is taken from the trimmed text: 6 and 16 pass, while 5 or 17 fail, so
        // "abc123" with 6 characters is accepted.
        int len = password.length();
        if (len < 6 || len > 16) {
            return false;
        }
        return true;
    }

    /**
     * @描述 用户注册
     */
    private void register() {
        showProgressDialog(R.string.tip_progressing);
        // Sends the validated number as the username, with the password, the code and the
        // application's mDeviceToken.
        TaskController.getInstance().doRegisterNew(mUsername, mPassword, mCode, NornenixApplication.getInstance().mDeviceToken, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String result) {
                dismissProgressDialog();
                try {
                    // A null User leaves the screen open; a non-null one is stored on the
                    // application before the activity is finished.
                    User user = TaskController.checkCode(result, User.class);
                    if (user != null) {
                        NornenixApplication.getInstance().setUser(user);
                        // getActivity() is null if the fragment was detached while the request
                        // ran, and finishing is then skipped.
                        if (getActivity() != null) getActivity().finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.error_fail);
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                dismissProgressDialog();
            }
        });
    }
}
