/*
 * Hosts BindPhoneFragment and passes it the phone string from the intent's KEY_EXTRA; with no
 * intent it goes back instead.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.BindPhoneFragment;

/** 绑定手机 */
public class BindPhoneActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		final Intent intent = getIntent();
		if (intent != null) {
			// Null when the extra is absent; the fragment receives it unchanged.
			final String phone = intent.getStringExtra("KEY_EXTRA");
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, BindPhoneFragment.create(phone)).commitAllowingStateLoss();
		} else {
			onBackPressed();
		}
	}
}
