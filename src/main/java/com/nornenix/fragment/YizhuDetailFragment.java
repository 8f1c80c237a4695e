/*
 * Shows one YizhuRecommend on a detail screen: its title, a subtitle made of creation time and
 * clinic name, and its detail text. create serialises the model into the arguments, and onCreate
 * reads it back. onCreateView inflates and binds the views, and onActivityCreated fills them. The
 * detail goes into a plain text view or into a WebView depending on its content.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.YizhuRecommend;
import com.nornenix.utils.Logger;
import com.nornenix.utils.StringUtils;

public class YizhuDetailFragment extends BaseFragment {
    private static final String TAG = YizhuDetailFragment.class.getSimpleName();
	
	@InjectView(R.id.yizhu_title) public TextView mYizhuTitle;
	@InjectView(R.id.yizhu_sub_title) public TextView mYizhuSubTitle;
	@InjectView(R.id.yizhu_desc) public WebView mYizhuDesc;
	@InjectView(R.id.yizhu_msg) public TextView mYizhuMsg;
	
	private YizhuRecommend mYizhuRecommend;
	
	public static YizhuDetailFragment create(YizhuRecommend yizhuRecommend){
		Bundle args = new Bundle();
        args.putSerializable("KEY_EXTRA", yizhuRecommend);
        YizhuDetailFragment fragment = new YizhuDetailFragment();
        fragment.setArguments(args);
        return fragment;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on arguments set through create. The model is read once here and used in
        // onActivityCreated.
        mYizhuRecommend = (YizhuRecommend) getArguments().getSerializable("KEY_EXTRA");
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_yizhu_detail, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_yizhu_detail);
        mYizhuTitle.setText(mYizhuRecommend.title);
        // The two fields are joined by two spaces, so a time "T" and a clinic "C" give "T  C".
        mYizhuSubTitle.setText(String.format("%s  %s", mYizhuRecommend.createTime, mYizhuRecommend.clinicName));
        Logger.e(TAG, "mYizhuRecommend.detail = " + mYizhuRecommend.detail);
        // Non-empty detail without a "<p>" tag is shown as plain text. Anything else, including
        // empty or null detail, takes the WebView branch. For example, "Rest" goes to mYizhuMsg,
        // while "<p>Rest</p>" is rendered as HTML.
        if(StringUtils.isNotEmpty(mYizhuRecommend.detail) && !mYizhuRecommend.detail.contains("<p>")){
        	mYizhuMsg.setText(mYizhuRecommend.detail);
        }else{
        	WebSettings settings = mYizhuDesc.getSettings();
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            // The charset is declared in the MIME type, and a null encoding tells loadData that
            // the data is not base64.
            mYizhuDesc.loadData(mYizhuRecommend.detail, "text/html; charset=UTF-8", null);
            Logger.d(TAG, "html = " + mYizhuRecommend.detail);
        }
    }
}
