/*
 * Shows a login form with the last saved username filled in and sends the trimmed credentials to
 * the server. create puts a tips flag into the arguments for onCreate to read, onCreateView
 * inflates and binds the views, and onActivityCreated wires the buttons. The login button goes
 * through checkLogin, which stops with a toast on an empty field and otherwise calls login. login
 * shows a progress dialog, and on a decoded user its handler stores the user in the application,
 * saves username and password to preferences and finishes the activity. The register and
 * find-password buttons open their screens and finish this one.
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
import com.nornenix.model.User;
import com.nornenix.utils.Res;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;

import org.json.JSONException;

public class LoginFragment extends BaseFragment {

	@InjectView(R.id.btn_login) public Button mBtnLogin;
	@InjectView(R.id.btn_register) public Button mBtnRegister;
	@InjectView(R.id.btn_find_password) public Button mBtnFindPassword;

	@InjectView(R.id.input_username) public EditText mInputUsername;
	@InjectView(R.id.input_password) public EditText mInputPassword;

	private String mUsername;
	private String mPassword;

	private boolean isShowTips = false;

	/**
	 * The flag goes into the arguments bundle, which Android keeps across fragment re-creation,
	 * rather than into a field.
	 */
	public static LoginFragment create(boolean isShowTips) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("KEY_TYPE", isShowTips);
		LoginFragment fragment = new LoginFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			isShowTips = bundle.getBoolean("KEY_TYPE", false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_login, container, false);
		// Binding here fills the injected fields before onActivityCreated attaches listeners to
		// them.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mTitle.setText(Res.getString(R.string.btn_login));

		// The null default leaves the username field as inflated when nothing has been saved.
		String username = SharedPreferencesUtils
				.getString("username", null);
		if (username != null) {
			mInputUsername.setText(username);
		}

		mBtnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkLogin();
			}
		});

		mBtnRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UiUtils.showRegisterActivity(getActivity());
				getActivity().finish();
			}
		});

		mBtnFindPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UiUtils.showForgetPwdActivity(getActivity());
				getActivity().finish();
			}
		});
	}

	private void checkLogin() {
		// Input is trimmed, so a value of only spaces counts as empty; the username is checked
		// first, so with both fields empty only the username toast appears.
		mUsername = mInputUsername.getText().toString().trim();
		if (StringUtils.isEmpty(mUsername)) {
			showToast(R.string.toast_username_null);
			return;
		}

		mPassword = mInputPassword.getText().toString().trim();
		if (StringUtils.isEmpty(mPassword)) {
			showToast(R.string.toast_password_null);
			return;
		}

		login();
	}

	private void login() {
		showProgressDialog(R.string.tip_progressing);
		TaskController.getInstance().doLogin(mUsername, mPassword,
				NornenixApplication.getInstance().mDeviceToken,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String result) {
						dismissProgressDialog();
						try {
							// Only a non-null user counts as a login; otherwise the screen stays
							// open and the progress dialog is already gone.
							User user = TaskController.checkCode(result,
									User.class);
							if (user != null) {
								NornenixApplication.getInstance().setUser(user);
								
								SharedPreferencesUtils
										.putString(
												"username",
												mUsername);
								SharedPreferencesUtils
										.putString(
												"password",
												mPassword);
								// getActivity can be null if the response arrives after the
								// fragment was detached.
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
