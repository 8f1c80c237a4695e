/*
 * Shows the detail of one Off item: the Serializable KEY_EXTRA extra is cast to Off and handed to
 * OffDetailFragment.create, which fills the container.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.OffDetailFragment;
import com.nornenix.model.Off;

public class OffDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        Intent intent = getIntent();
        // No launching intent means nothing is shown and the activity backs out; an absent extra
        // reaches the fragment as null.
        if (intent != null) {
            Off off = (Off) intent.getSerializableExtra("KEY_EXTRA");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, OffDetailFragment.create(off))
                    .commitAllowingStateLoss();
        } else {
            onBackPressed();
        }
    }
}
