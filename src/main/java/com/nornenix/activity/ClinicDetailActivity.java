/*
 * Hosts ClinicDetailFragment for the clinic id in KEY_EXTRA, along with an image string from
 * KEY_TYPE.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.ClinicDetailFragment;

/* 诊所详情界面 */
public class ClinicDetailActivity extends BaseActivity {

	private ClinicDetailFragment mClinicDetailFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		final Intent intent = getIntent();
		final int clinicId = intent.getIntExtra("KEY_EXTRA", -1);
		final String img = intent.getStringExtra("KEY_TYPE");

		// getIntExtra returns -1 when the id is absent, so such an intent leaves the screen
		// instead of creating a fragment. A null image string is passed on as is.
		if (clinicId != -1) {
			mClinicDetailFragment = ClinicDetailFragment.create(clinicId, img);
			getSupportFragmentManager().beginTransaction().replace(R.id.container, mClinicDetailFragment)
					.commitAllowingStateLoss();
		} else {
			onBackPressed();
		}
	}
}
