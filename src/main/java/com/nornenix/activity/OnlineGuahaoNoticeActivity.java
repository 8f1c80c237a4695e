/*
 * Shows a fixed notice page bundled in the app's assets inside a WebView, under a title bar whose
 * option button is hidden and whose back button leaves the screen.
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

public class OnlineGuahaoNoticeActivity extends BaseActivity {
    @InjectView(R.id.title)
    public TextView mTitle;
    @InjectView(R.id.btn_option)
    public View mOption;
    @InjectView(R.id.btn_back)
    public ImageButton mBtnBack;
    @InjectView(R.id.webView)
    public WebView mNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        // Fills the four @InjectView fields from the layout just set, so it must follow
        // setContentView and come before every use of those fields.
        ButterKnife.inject(this);

        mTitle.setText(R.string.tip_guahao);
        mOption.setVisibility(View.GONE);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mNotice.loadUrl("file:///android_asset/notice.html");
    }
}
