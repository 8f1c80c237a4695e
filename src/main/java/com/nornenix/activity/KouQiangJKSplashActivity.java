/*
 * Shows KouQiangJKSplashFragment in act_container's container view: the activity sets the layout
 * and commits one fragment transaction, allowing state loss.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.KouQiangJKSplashFragment;

/** 激活口腔健康界面 */
public class KouQiangJKSplashActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new KouQiangJKSplashFragment()).commitAllowingStateLoss();
	}
}
