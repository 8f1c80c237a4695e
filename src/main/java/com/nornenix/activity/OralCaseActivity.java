/*
 * Lets the user pick a case for the oral record: the KEY_EXTRA string is passed to
 * OralCaseFragment, and setResult sends the fragment's chosen description back to the caller.
 */
package com.nornenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.OralCaseFragment;

/**
 * 口腔档案-选择病例
 *
 */
public class OralCaseActivity extends BaseActivity {
    private OralCaseFragment mOralCaseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        String desc = getIntent().getStringExtra("KEY_EXTRA");
        mOralCaseFragment = OralCaseFragment.create(desc);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mOralCaseFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Returns the selection as the KEY_EXTRA extra with RESULT_OK and finishes, so it must run
     * after onCreate has created the fragment.
     */
    public void setResult() {
        Intent intent = new Intent();
        intent.putExtra("KEY_EXTRA", mOralCaseFragment.getSelectedDesc());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
