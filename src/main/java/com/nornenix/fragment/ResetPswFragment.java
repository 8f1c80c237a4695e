/*
 * Password-change screen: on submit, checkNull confirms both fields are non-blank after trimming,
 * and resetPsw sends the old and new passwords through doUpdatePsw. A non-empty reply message is
 * shown as a toast and the screen is left with onBackPressed; otherwise the user stays on the
 * form.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.utils.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;

import org.json.JSONException;

public class ResetPswFragment extends BaseFragment {

    @InjectView(R.id.input_origin_psw)
    public EditText mInputOriginPsw;
    @InjectView(R.id.input_new_psw)
    public EditText mInputNewPsw;
    @InjectView(R.id.btn_submit)
    public Button   mBtnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_reset_psw, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_reset_psw);
        mBtnSubmit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkNull()) {
                    resetPsw();
                } else {
                    showToast(R.string.toast_psw_null);
                }
            }
        });
    }

    /**
     * Trimming first means a field holding only spaces counts as empty; the result is false if
     * either field is empty.
     */
    public boolean checkNull() { // 判断输入框是否为空
        boolean pwd_ok = true;
        String oldPwd = mInputOriginPsw.getText().toString().trim();
        String newPwd = mInputNewPsw.getText().toString().trim();
        if (!StringUtils.isNotEmpty(oldPwd) || !StringUtils.isNotEmpty(newPwd)) {
            pwd_ok = false;
        }
        return pwd_ok;
    }

    public void resetPsw() { // ----重置密码
        // Both fields are read and trimmed again, the same way checkNull tested them.
        showProgressDialog(R.string.tip_progressing);
        String oldPassword = mInputOriginPsw.getText().toString().trim();

        String newPassword = mInputNewPsw.getText().toString().trim();
        TaskController.getInstance().doUpdatePsw(oldPassword, newPassword, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    // The dialog is dismissed before parsing, so it closes even when checkCode
                    // throws.
                    dismissProgressDialog();
                    String msg = TaskController.checkCode(content, null);
                    // An empty message leaves the form open with no toast.
                    if (StringUtils.isNotEmpty(msg)) {
                        showToast(msg);
                        // Guarded because the fragment may be detached by the time the reply
                        // arrives.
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
                dismissProgressDialog();
            }
        });

    }
}
