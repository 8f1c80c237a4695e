/*
 * Hosts OffFragment in the single container layout without reading any extras; the intent is only
 * checked for presence, and a missing one makes the activity back out at once.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.OffFragment;

public class OffActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        Intent intent = getIntent();
        if (intent != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new OffFragment())
                    .commitAllowingStateLoss();
        } else {
            onBackPressed();
        }
    }
}
