/*
 * Calls the base onCreate and sets no layout, so the screen shows no content.
 */
package com.nornenix.activity;

import android.os.Bundle;

/** 诊所点评列表 */
public class ClinicDetailRemarkListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
