/*
 * Shows three introductory images in a swipeable pager; tapping the last image opens the main
 * screen and closes this one.
 */
package com.nornenix.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nornenix.R;
import com.nornenix.adapter.GuideAdapter;
import com.nornenix.utils.UiUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
	private ViewPager mViewPager;

	private ArrayList<View> mGuideViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_guide);

		mViewPager = (ViewPager) findViewById(R.id.guide_pager);
		mGuideViews = new ArrayList<View>();

		// Page order follows this array. Adding an image adds a page, and the click handler always
		// moves to whichever page is last.
		int[] guides = { R.drawable.inc_1, R.drawable.inc_2, R.drawable.inc_3 };

		final int length = guides.length;
		for (int i = 0; i < length; i++) {
			// Because the parent is null, the root layout parameters from item_guide are not
			// applied to the inflated view.
			View item = getLayoutInflater().inflate(R.layout.item_guide, null);
			ImageView guideItem = (ImageView) item.findViewById(R.id.image_guide);
			guideItem.setImageResource(guides[i]);

			// Only the final page, index length - 1 (2 with three images), gets a click listener.
			if (i == length - 1) {
				guideItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UiUtils.showMainActivity(GuideActivity.this);
						finish();
					}
				});
			}

			mGuideViews.add(item);
		}

		GuideAdapter guideAdapter = new GuideAdapter(mGuideViews);
		mViewPager.setAdapter(guideAdapter);
	}
}
