/*
 * Hosts DoctorFragment for the doctor object in KEY_EXTRA and the clinic name in the "name" extra.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.DoctorFragment;
import com.nornenix.model.ClinicDetailDoctor;

/** 医生详细界面 */
public class DoctorActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		final Intent intent = getIntent();
		// Both values reach the fragment exactly as received, including null when an extra is
		// absent.
		final ClinicDetailDoctor doctor = (ClinicDetailDoctor) intent.getSerializableExtra("KEY_EXTRA");
		String clinicName = intent.getStringExtra("name");

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, DoctorFragment.create(doctor, clinicName)).commitAllowingStateLoss();
	}
}
