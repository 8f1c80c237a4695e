/*
 * Displays one Promotion: the Serializable KEY_EXTRA extra is cast to Promotion and passed to
 * PromotionFragment.create, whose fragment fills the container, and an absent extra reaches the
 * fragment as null.
 */
package com.nornenix.activity;

import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.PromotionFragment;
import com.nornenix.model.Promotion;

public class PromotionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        Promotion promotion = (Promotion) getIntent().getSerializableExtra("KEY_EXTRA");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, PromotionFragment.create(promotion))
                .commitAllowingStateLoss();
    }
}
