/*
 * Binds a mobile number to the account in two steps: sendCode asks the server for a verification
 * code for the typed number, and bindPhone sends the number together with the code the user
 * entered. create passes an optional starting number in the arguments under KEY_EXTRA, which
 * onCreate reads and onActivityCreated puts into the input. Each request shows a progress dialog
 * that its callbacks dismiss first. A non-empty message from checkCode is toasted, and after
 * binding the current user's mobile is updated and the screen goes back.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.User;
import com.nornenix.utils.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;

import org.json.JSONException;

public class BindPhoneFragment extends BaseFragment {

    /**
     * The number travels in the arguments bundle so it is still available when the system
     * re-creates the fragment.
     */
    public static BindPhoneFragment create(String phone) {
        Bundle args = new Bundle();
        args.putString(Constants.KEY_EXTRA, phone);

        BindPhoneFragment f = new BindPhoneFragment();
        f.setArguments(args);
        return f;
    }

    @InjectView(R.id.input_phone)
    public EditText mInputPhone;

    @InjectView(R.id.input_code)
    public EditText mInputCode;

    @InjectView(R.id.get_code)
    public Button mBtnGetCode;

    @InjectView(R.id.btn_bind)
    public Button mBtnBind;

    private String mPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing bundle or key leaves mPhone null, which the isNotEmpty check later treats
            // as nothing to prefill.
            mPhone = bundle.getString(Constants.KEY_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_bind_phone, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_bind_phone);
        // Listeners are attached here because the buttons are only bound after onCreateView has
        // run.
        mBtnGetCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        mBtnBind.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
        if (StringUtils.isNotEmpty(mPhone)) {
            mInputPhone.setText(mPhone);
        }
    }

    private void sendCode() {
        // Trimmed so stray spaces do not fail isMobile or get sent.
        String phone = mInputPhone.getText().toString().trim();

        // Numbers that fail isMobile are rejected with a toast and no request is sent.
        if (!StringUtils.isMobile(phone)) {
            showToast(R.string.toast_mobile_error);
            return;
        }
        showProgressDialog(R.string.tip_progressing);
        TaskController.getInstance().doSendCode(phone,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onFailure(Throwable error, String content) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        dismissProgressDialog();
                        try {
                            String msg = TaskController
                                    .checkCode(content, null);
                            // Success changes no state; the toast is the only sign that a code was
                            // sent.
                            if (StringUtils.isNotEmpty(msg)) {
                                showToast(msg);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            // A reply that is not valid JSON also shows a generic failure toast,
                            // while an IOException is only printed.
                            e.printStackTrace();
                            showToast(R.string.error_fail);
                        }
                    }
                });
    }

    private void bindPhone() {
        // The number is checked again here because it may have been edited after the code was
        // requested.
        String phone = mInputPhone.getText().toString().trim();
        if (!StringUtils.isMobile(phone)) {
            showToast(R.string.toast_mobile_error);
            return;
        }
        String code = mInputCode.getText().toString().trim();
        // Only emptiness is checked for the code; its format is left to the server.
        if (StringUtils.isEmpty(code)) {
            showToast(R.string.toast_code_error);
            return;
        }
        showProgressDialog(R.string.tip_progressing);
        TaskController.getInstance().doBindPhone(phone, code,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        dismissProgressDialog();
                        try {
                            // Called with no target class; its String result is the message to
                            // show. An empty result leaves the user and screen unchanged.
                            String msg = TaskController
                                    .checkCode(content, null);
                            if (StringUtils.isNotEmpty(msg)) {
                                showToast(msg);
                                User u = NornenixApplication
                                        .getInstance().getCurrentUser();
                                // Stores the number read from the input when the reply arrives,
                                // not the value captured when the request was sent.
                                u.mobile = mInputPhone.getText()
                                        .toString().trim();
                                NornenixApplication.getInstance().setUser(
                                        u);
                                // The fragment may be detached by the time the reply arrives, so
                                // the back navigation is skipped then.
                                if (getActivity() != null) getActivity().onBackPressed();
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
                        // On failure only the dialog closes; the inputs keep their text so the
                        // user can retry.
                        dismissProgressDialog();
                    }
                });
    }
}
