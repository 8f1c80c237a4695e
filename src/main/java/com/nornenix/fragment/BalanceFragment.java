/*
 * Shows the current user's name and balance and a button that opens another screen, then logs in
 * again with stored credentials to refresh the balance. onCreateView inflates and binds the views.
 * onActivityCreated fills them from the application's current user, so that user must already be
 * set. autoLogin reads the saved username and password, and login sends them with the device
 * token. A successful parse replaces the application's user and redraws the balance text.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.User;
import com.nornenix.utils.Res;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;

import org.json.JSONException;

public class BalanceFragment extends BaseFragment {

    public static final String KEY_FROM_BALANCE = "KEY_FROM_BALANCE";

    @InjectView(R.id.balance)
    public TextView mBalance;
    
    @InjectView(R.id.btn_goto_mall)
    public View mBtnMall;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_balance, container, false);
        // Binding must happen here because onActivityCreated uses mTitle, mBalance and mBtnMall
        // right after.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_balance);
        User u = NornenixApplication.getInstance().getCurrentUser();
        // The cached balance is shown at once so the screen has a value before the login reply
        // arrives.
        mBalance.setText(Res.getString(R.string.user_balance, u.userName, u.balance));
        mBtnMall.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                UiUtils.showOffActivity(getActivity());
            }
        });
        autoLogin();
    }
    
    private void autoLogin(){
        String username = SharedPreferencesUtils.getString("username", null);
        String password = SharedPreferencesUtils.getString("password", null);
        // Both values must be non-empty. If either is missing no request is made and the cached
        // balance stays on screen.
        if(StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)) {
            login(username, password);
        }
    }
    
    private void login(String username, String password){
        showProgressDialog(R.string.tip_loading);
        final String deviceToken = NornenixApplication.getInstance().mDeviceToken;
        TaskController.getInstance().doLogin(username, password, deviceToken, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, String content) {
                // The dialog is dismissed before parsing, so it closes even when parsing throws.
                dismissProgressDialog();
                try {
                    // A null result leaves the current user and the displayed balance unchanged.
                    User data = TaskController.checkCode(content, User.class);
                    if(null != data) {
                        NornenixApplication.getInstance().setUser(data);
                        mBalance.setText(Res.getString(R.string.user_balance, data.userName, data.balance));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onFailure(Throwable error, String content) {
                // On failure only the dialog closes; the cached balance stays shown.
                dismissProgressDialog();
            }
        });
    }
}
