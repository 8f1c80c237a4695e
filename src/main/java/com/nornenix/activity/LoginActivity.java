/*
 * Shows the login fragment in a single container layout, passing the boolean KEY_TYPE extra to
 * LoginFragment.create as isExit; the extra is false when the caller omits it.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.LoginFragment;

public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        boolean isExit = getIntent().getBooleanExtra("KEY_TYPE", false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, LoginFragment.create(isExit))
                .commitAllowingStateLoss();
    }
}
