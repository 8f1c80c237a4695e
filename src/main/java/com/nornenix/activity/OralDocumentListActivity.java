/*
 * Shows OralDocumentListFragment in act_container's container view; on recreation replace swaps
 * the restored fragment for a new one.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.OralDocumentListFragment;

/** 口腔档案列表界面 */
public class OralDocumentListActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new OralDocumentListFragment()).commitAllowingStateLoss();
	}
}
