/*
 * Shows the logged-in user's basic information as a list and opens an editing screen for each
 * tappable row. onCreate sets the layout before injecting views, since the injector searches that
 * layout, then hands the list to BaseInfoAdapter. onResume redraws the rows each time the screen
 * returns to the front.
 */
package com.nornenix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.adapter.BaseInfoAdapter;
import com.nornenix.model.User;
import com.nornenix.utils.UiUtils;

/** 基本信息 */
public class BaseInfoActivity extends BaseActivity {
	@InjectView(R.id.title)
	public TextView mTitle;
	@InjectView(R.id.btn_back)
	public ImageButton mBtnBack;
	@InjectView(R.id.btn_option)
	public ImageButton mOption;
	@InjectView(R.id.base_info_list)
	public ListView mBaseInfoList;

	private BaseInfoAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_base_info);
		// Must follow setContentView: before it there are no views to find, and the injector
		// throws on the first missing one.
		ButterKnife.inject(this);
		mTitle.setText(R.string.title_base_info);

		mBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// This screen has no option action, so the title bar's option button is removed from the
		// layout.
		mOption.setVisibility(View.GONE);

		mAdapter = new BaseInfoAdapter();
		mBaseInfoList.setAdapter(mAdapter);
		mBaseInfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Read at each click, so the mobile number and e-mail passed on are the current
				// values.
				User user = NornenixApplication.getInstance().getCurrentUser();
				// Rows follow base_info_array; row 0 (真实姓名) only shows the name.
				switch (position) {
					case 1:// 手机绑定
						UiUtils.showBindPhoneActivity(BaseInfoActivity.this, user.mobile);
						break;
					case 2:// 邮箱绑定
						UiUtils.showBindEmailActivity(BaseInfoActivity.this, user.email);
						break;
					case 3:// 修改密码
						UiUtils.showResetPswActivity(BaseInfoActivity.this);
						break;
					case 4:// 消息订阅
						UiUtils.showPushFilterActivity(BaseInfoActivity.this);
						break;
					// Position 0 and any position past 4 do nothing.
					default:
						break;
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Binding a phone or an e-mail changes the user, so the rows are drawn again.
		mAdapter.notifyDataSetChanged();
	}
}
