/*
 * Shows a YizhuTaskFragment built from two values in the launching intent: a serializable Yizhu
 * under "KEY_EXTRA" and a string under "KEY_TYPE".
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.YizhuTaskFragment;
import com.nornenix.model.Yizhu;

public class YizhuTaskActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        Intent intent = getIntent();
        Yizhu yizhu = (Yizhu) intent.getSerializableExtra("KEY_EXTRA");
        String answer = intent.getStringExtra("KEY_TYPE");
        // commitAllowingStateLoss lets the transaction run even after state was saved, but then
        // the change can be lost when state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, YizhuTaskFragment.create(yizhu, answer))
                .commitAllowingStateLoss();
    }
}
