/*
 * Lets the user enter an email address and bind it to their account. create stores an optional
 * starting address in the arguments under KEY_EXTRA. onCreate reads it back and onActivityCreated
 * prefills the input with it. bindEmail checks the format, then sends the address. When checkCode
 * returns a non-empty message, the message is toasted, the application's current user gets the new
 * email and the screen goes back.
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

public class BindEmailFragment extends BaseFragment {

    /**
     * Passes the address through the arguments bundle so it is still available when the system
     * re-creates the fragment.
     */
    public static BindEmailFragment create(String email) {

        Bundle args = new Bundle();
        args.putString(Constants.KEY_EXTRA, email);
        BindEmailFragment f = new BindEmailFragment();
        f.setArguments(args);
        return f;
    }

    @InjectView(R.id.input_email)
    public EditText mInputEmail;

    @InjectView(R.id.btn_bind)
    public Button mBtnBind;

    private String mEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing bundle or key leaves mEmail null, which the isNotEmpty check later treats
            // as nothing to prefill.
            mEmail = bundle.getString(Constants.KEY_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_bind_email, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_bind_email);
        mBtnBind.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bindEmail();
            }
        });
        // The prefill happens after the views are bound in onCreateView, which is why it is done
        // here and not in onCreate.
        if (StringUtils.isNotEmpty(mEmail)) {
            mInputEmail.setText(mEmail);
        }
    }

    public void bindEmail() {
        // Trimmed so surrounding spaces do not fail the email check or reach the server.
        String email = mInputEmail.getText().toString().trim();
        // Invalid input never reaches the network; only a toast is shown.
        if (!StringUtils.isEmail(email)) {
            showToast(R.string.toast_email_error);
            return;
        }
        showProgressDialog(R.string.tip_progressing);
        TaskController.getInstance().doBindEmail(email,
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
                            if (StringUtils.isNotEmpty(msg)) {
                                showToast(msg);
                                User u = NornenixApplication
                                        .getInstance().getCurrentUser();
                                // The email is read again from the input rather than from the sent
                                // value, so the stored address is whatever the field holds when
                                // the reply arrives.
                                u.email = mInputEmail.getText()
                                        .toString().trim();
                                NornenixApplication.getInstance().setUser(
                                        u);
                                // The fragment may be detached by the time the reply arrives; in
                                // that case the back navigation is skipped.
                                if (getActivity() != null) getActivity().onBackPressed();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(R.string.error_fail);
                        }
                    }
                });
    }

}
