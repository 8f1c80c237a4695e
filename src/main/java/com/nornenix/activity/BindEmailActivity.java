/*
 * Hosts BindEmailFragment and passes it the email string from the launching intent's KEY_EXTRA. If
 * there is no intent, it goes back instead.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.BindEmailFragment;

/** 绑定邮箱界面 */
public class BindEmailActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		final Intent intent = getIntent();
		if (intent != null) {
			final String email = intent.getStringExtra("KEY_EXTRA");
			// commitAllowingStateLoss lets the replace happen even after state is saved, at the
			// cost that it may be missing on restore.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, BindEmailFragment.create(email)).commitAllowingStateLoss();
		} else {
			onBackPressed();
		}
	}
}
