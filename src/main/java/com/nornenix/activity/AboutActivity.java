/*
 * Shows the about page in a web view under a titled header; the back button acts as system back
 * and the option button is hidden.
 */
package com.nornenix.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;

/** 关于我们 */
public class AboutActivity extends BaseActivity {
	@InjectView(R.id.title)
	public TextView mTitle;
	@InjectView(R.id.btn_back)
	public ImageButton mBtnBack;
	@InjectView(R.id.btn_option)
	public ImageButton mOption;
	@InjectView(R.id.webView)
	public WebView mAbout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_web);
		// Must come after setContentView, because injection looks up the views in the layout that
		// was just set.
		ButterKnife.inject(this);
		mTitle.setText(R.string.title_about);

		mBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mOption.setVisibility(View.GONE);

		// Loads a fixed remote page, so what appears depends on network access.
		mAbout.loadUrl("http://www.dental-app.example/aboutus.html");
	}
}
