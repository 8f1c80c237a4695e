/*
 * Hosts CaseDetailFragment for the case id carried in the intent's KEY_EXTRA.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.CaseDetailFragment;

/** 病例详情界面 */
public class CaseDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		// Defaults to -1 when the extra is missing. That value is passed on unchecked, not used to
		// close the screen.
		final int id = getIntent().getIntExtra("KEY_EXTRA", -1);

		getSupportFragmentManager().beginTransaction().replace(R.id.container, CaseDetailFragment.create(id))
				.commitAllowingStateLoss();
	}
}
