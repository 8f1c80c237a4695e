/*
 * Shows a promotion web page and turns one button into login, create-document or share, depending
 * on the current user. create puts the Promotion into the arguments, and onCreate reads it back.
 * onActivityCreated sets up the back button and WebView settings. onResume rebuilds the page URL
 * and the button every time, and reloads the page only when the URL differs from the one loaded
 * last. The share dialog reads mNewUrl and mThumb when an item is clicked.
 */
package com.nornenix.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.model.Document;
import com.nornenix.model.Promotion;
import com.nornenix.model.User;
import com.nornenix.utils.Logger;
import com.nornenix.utils.ShareUtils;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

/**
 * 促销信息展示页面
 * 
 */
public class PromotionFragment extends Fragment {

    // appTag
    private static final String TAG = PromotionFragment.class.getSimpleName();

    // ButterKnife
    @InjectView(R.id.promotion_desc) public WebView mPromotionDesc;
    @InjectView(R.id.btn_option) public Button mBtnOption;
    @InjectView(R.id.btn_back) public View mBtnBack;

    // Var
    private Promotion mPromotion;
    /**
     * URL last loaded into the web view; null until the first onResume.
     */
    private String mOriginUrl;
    /**
     * URL built on the latest resume, which is also the link that gets shared.
     */
    private String mNewUrl;
    /**
     * Stays null until the share image finishes loading, so a share made earlier passes a null
     * thumbnail.
     */
    private Bitmap mThumb;
    /**
     * Built once and reused; its item listener reads mNewUrl and mThumb at click time, so values
     * from later resumes are still used.
     */
    private AlertDialog mShareDialog;

    public static PromotionFragment create(Promotion promotion) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putSerializable("KEY_EXTRA", promotion);
        PromotionFragment fragment = new PromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Relies on the fragment being built through create, which is what stores the promotion
        // under this key.
        mPromotion = (Promotion) args.getSerializable("KEY_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_promotion, container, false);
        ButterKnife.inject(this, root);
        return root;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        User user =  NornenixApplication.getInstance().getCurrentUser();
        // Rebuilt from linkUrl on each resume, so parameters never pile up; for user id 7 with
        // default document 12 the result is linkUrl + "&uid=7&did=12".
        final StringBuilder parBuilder = new StringBuilder(mPromotion.linkUrl);
        // Logged out: the URL stays linkUrl unchanged and the button opens login.
        if (user == null) {
            mBtnOption.setText(R.string.btn_login);
            mBtnOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	UiUtils.showLoginActivity(getActivity());
                }
            });
        } else {
    		parBuilder.append("&uid=").append(user.id);
        	// A user with no documents gets a uid parameter but no did, and the button opens
        	// document creation.
        	if (user.caseList == null || user.caseList.size() == 0) {
        		mBtnOption.setText(R.string.title_document_create);
                mBtnOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiUtils.showOralDocumentActivity(getActivity(), null, OralDocumentFragment.TYPE_CREATE);
                    }
                });
        	} else {
        		Document document = user.getDefaultDocument();
        		if (document != null) {
        			// did is added only when the user has a default document.
        			parBuilder.append("&did=").append(document.id);
        		}
        		
        		// The load is asynchronous; only completion stores the bitmap, and a failure
        		// leaves mThumb as it was.
        		ImageLoader.getInstance().loadImage(mPromotion.sharedImageUrl, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
						mThumb = bitmap;
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});

        		mBtnOption.setText(R.string.btn_share);
                // Listeners are replaced on every resume, so the button always follows the latest
                // login and document state.
                mBtnOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	// Reuses the dialog on later clicks, including after later resumes.
                    	if (mShareDialog == null) {
                    		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    		builder.setTitle(R.string.title_share);
                    		builder.setItems(R.array.share, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int i) {
									Logger.e(TAG, " i = " + i);
									Logger.e(TAG, " mThumb = " + mThumb);
									// first item shares to a chat session, the other to the timeline
									ShareUtils.shareToWX(getActivity(), i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline, 
											mNewUrl, mPromotion.sharedTitle, mPromotion.sharedContent, mThumb);
								}
							});
                    		mShareDialog = builder.create();
                    	}
                    	mShareDialog.show();
                    }
                });
        	}
        }
        
        mNewUrl = parBuilder.toString();
        
        Logger.e(TAG, mNewUrl);
        // Equal URLs skip the reload; a user who logs in between resumes changes linkUrl into
        // linkUrl&uid=…, which triggers one.
        if (!StringUtils.nullSafeEquals(mOriginUrl, mNewUrl)) {
        	mOriginUrl = mNewUrl;
        	mPromotionDesc.loadUrl(mNewUrl);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Back closes the whole hosting activity, not just this fragment.
        mBtnBack.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
        	  getActivity().finish();
          }
        });

        // onActivityCreated runs before onResume, so these settings are in place before the first
        // loadUrl.
        final WebSettings settings = mPromotionDesc.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport together with overview mode makes the page start zoomed out to fit its
        // content width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
