/*
 * Asks the server to reset the password for an entered username and shows the reply. The submit
 * button runs resetPwd, which refuses an empty username and otherwise sends the request. The
 * callback reads a JSON reply whose numeric code picks a dialog, a toast or nothing, and one
 * branch offers to dial a fixed phone number.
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

import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.utils.Logger;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.SystemUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * パスワードフラグメント
 */
public class ForgetPwdFragment extends BaseFragment {

    private static final String TAG = ForgetPwdFragment.class.getSimpleName();

    @InjectView(R.id.input_username)
    public EditText mInputUsername;
    @InjectView(R.id.btn_submit)
    public Button mBtnSubmit;

    /**
     * Most recent dialog built by the reply handler; each reply that shows a dialog replaces this
     * reference.
     */
    private android.app.AlertDialog mCallDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_forget_pwd, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_forget_pwd);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPwd();
            }
        });
    }

    private void resetPwd() {
        String username = mInputUsername.getText().toString().trim();
        // Only an empty username is refused here; any other check is left to the server.
        if (StringUtils.isEmpty(username)) {
            showToast(R.string.hint_username);
        } else {
            showProgressDialog(R.string.tip_progressing);
            TaskController.getInstance().doForgetPwd(username, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, String content) {
                    // Every success callback logs the raw reply before anything else.
                    Logger.e("doForgetPwd", content);
                    dismissProgressDialog();
                    // Stops once detached, since the dialogs below need getActivity for their
                    // builder.
                    if (!isAdded()) return;
                    try {
                        // An empty reply ends here with no message.
                        if (StringUtils.isNotEmpty(content)) {
                            JSONObject json = new JSONObject(content);
                            // A missing or non-numeric "code" throws JSONException, which shows
                            // the failure toast.
                            int code = json.getInt("code");
                            // Code 4000 shows the reply's "result" text in a dialog whose single
                            // button closes it and leaves the screen; codes other than 4000 and
                            // 4001 show nothing.
                            if (4000 == code) {
                                String result = json.getString("result");
                                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                builder.setMessage(result);
                                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(android.content.DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getActivity().onBackPressed();
                                    }
                                });
                                mCallDialog = builder.create();
                                mCallDialog.show();
                            } else if (4001 == code) {
                                // エラーメッセージ
                                String result = json.getJSONObject("result").getString("error_msg");
                                // The message comes from result.error_msg, and a missing object or
                                // key throws into the failure toast; an empty message shows
                                // nothing.
                                if (StringUtils.isNotEmpty(result)) {
                                    // A message that mentions the fixed number gets a dialog that
                                    // can dial it; any other message is shown as a toast.
                                    if (result.contains("400-555-0100")) {
                                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                        builder.setMessage("您未绑定手机，请拨打客服电话400-555-0100重置密码。");
                                        builder.setPositiveButton("拨打客服电话", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(android.content.DialogInterface dialog, int which) {
                                                // Dialing is handed to SystemUtils with the same
                                                // number the check looked for.
                                                SystemUtils.callDial(getActivity(), "400-555-0100");
                                                dialog.dismiss();
                                            }
                                        });
                                        // The negative button only closes the dialog and keeps the
                                        // user on this screen.
                                        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(android.content.DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        mCallDialog = builder.create();
                                        mCallDialog.show();
                                    } else {
                                        showToast(result);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Any parse error in the reply ends in the generic failure toast.
                        e.printStackTrace();
                        showToast(R.string.error_fail);
                    }
                }

                @Override
                public void onFailure(Throwable error, String content) {
                    // A network failure only closes the progress dialog; the user sees no message
                    // and can submit again.
                    dismissProgressDialog();
                }
            });

        }
    }
}
