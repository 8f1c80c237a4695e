/*
 * Shows a YizhuDetailFragment for the YizhuRecommend passed as the serializable "KEY_EXTRA",
 * placed in the container layout.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.YizhuDetailFragment;
import com.nornenix.model.YizhuRecommend;

public class YizhuDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        // If the extra is missing, create receives null. If the extra holds another type, the cast
        // throws ClassCastException.
        YizhuRecommend yizhuRecommend = (YizhuRecommend) getIntent().getSerializableExtra("KEY_EXTRA");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, YizhuDetailFragment.create(yizhuRecommend))
                .commitAllowingStateLoss();
    }
}
