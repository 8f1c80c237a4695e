/*
 * Puts a new PushFilterFragment into act_container's container view, committing even after state
 * was saved instead of throwing.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.PushFilterFragment;

/** 消息订阅界面 */
public class PushFilterActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_container);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new PushFilterFragment()).commitAllowingStateLoss();
	}
}
