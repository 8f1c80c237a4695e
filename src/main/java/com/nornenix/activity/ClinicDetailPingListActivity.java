/*
 * Hosts ClinicDetailPingListFragment for the clinic id given under the "id" extra.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.ClinicDetailPingListFragment;

/** 评论列表 */
public class ClinicDetailPingListActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		// Is -1 when the extra is missing, and is passed on without a check.
		final int cid = getIntent().getIntExtra("id", -1);

		getSupportFragmentManager().beginTransaction().replace(R.id.container, ClinicDetailPingListFragment.create(cid))
				.commitAllowingStateLoss();
	}

}
