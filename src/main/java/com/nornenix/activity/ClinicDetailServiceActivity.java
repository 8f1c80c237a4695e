/*
 * Hosts ClinicDetailServiceFragment for the ClinicDetail object in KEY_EXTRA and the image string
 * in KEY_TYPE, going back when no detail is supplied.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.ClinicDetailServiceFragment;
import com.nornenix.model.ClinicDetail;

/** 服务详情 */
public class ClinicDetailServiceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		final Intent intent = getIntent();
		// The extra must be a ClinicDetail for the cast to succeed. A null detail sends the user
		// back, while a null img is passed on to the fragment.
		final ClinicDetail detail = (ClinicDetail) intent.getSerializableExtra("KEY_EXTRA");
		String img = intent.getStringExtra("KEY_TYPE");
		if (detail != null) {
			ClinicDetailServiceFragment serviceFragment = ClinicDetailServiceFragment.create(detail, img);
			getSupportFragmentManager().beginTransaction().replace(R.id.container, serviceFragment)
					.commitAllowingStateLoss();
		} else {
			onBackPressed();
		}
	}
}
