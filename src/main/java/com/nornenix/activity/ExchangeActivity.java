/*
 * Hosts ExchangeFragment for the id in the "gId" extra, going back when there is no intent.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.ExchangeFragment;

/** 兑换界面 */
public class ExchangeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		final Intent intent = getIntent();
		if (intent != null) {
			// Defaults to -1 when gId is absent; only a null intent causes the screen to go back.
			int gid = intent.getIntExtra("gId", -1);

			getSupportFragmentManager().beginTransaction().replace(R.id.container, ExchangeFragment.create(gid))
					.commitAllowingStateLoss();
		} else {
			onBackPressed();
		}
	}
}
