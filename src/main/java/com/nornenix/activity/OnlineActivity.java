/*
 * Hosts OnlineFragment in the container, built from the integer KEY_EXTRA extra read as cid; a
 * caller that omits the extra passes -1 to OnlineFragment.create.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.OnlineFragment;

public class OnlineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        int cid = getIntent().getIntExtra("KEY_EXTRA", -1);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, OnlineFragment.create(cid))
                .commitAllowingStateLoss();
    }
}
