/*
 * Hosts a UserCaseFragment built from the "KEY_EXTRA" string. Through setResult() it returns the
 * fragment's current cases under the same key with RESULT_OK, then closes.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.UserCaseFragment;

public class UserCaseActivity extends BaseActivity {
    private UserCaseFragment mUserCaseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        String cases = getIntent().getStringExtra("KEY_EXTRA");
        mUserCaseFragment = UserCaseFragment.create(cases);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mUserCaseFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Callers use this to finish the screen. setResult runs before onBackPressed, so the result is
     * already in place when the back press closes the activity.
     */
    public void setResult() {
        Intent intent = new Intent();
        intent.putExtra("KEY_EXTRA", mUserCaseFragment.getCases());
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
}
