/*
 * Puts a new SettingFragment into act_container's container view; replace removes any fragment
 * already there.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.SettingFragment;

/** 设置界面 */
public class SettingActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new SettingFragment()).commitAllowingStateLoss();
	}
}
