/*
 * Puts a new ForgetPwdFragment into act_container's container view; replace removes whatever
 * fragment was there, including one restored after recreation.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.ForgetPwdFragment;

/** 找回密码界面 */
public class ForgetPwdActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new ForgetPwdFragment()).commitAllowingStateLoss();
	}
}
