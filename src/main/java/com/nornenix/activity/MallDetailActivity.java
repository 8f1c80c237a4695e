/*
 * Shows the detail of one Mall by placing a MallDetailFragment in the container, built from the
 * Serializable KEY_EXTRA extra.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.MallDetailFragment;
import com.nornenix.model.Mall;

public class MallDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        Intent intent = getIntent();
        // With no launching intent the activity backs out instead; a missing extra passes null to
        // the fragment.
        if (intent != null) {
            Mall mall = (Mall) intent.getSerializableExtra("KEY_EXTRA");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MallDetailFragment.create(mall))
                    .commitAllowingStateLoss();
        } else {
            onBackPressed();
        }
    }
}
