/*
 * Forwards the booking details from the intent (price, name, id, an optional KEY_EXTRA string and
 * a from value) to an OnlineGuahaoFragment shown in the container, and backs out when there is no
 * intent.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.OnlineGuahaoFragment;
import com.nornenix.utils.StringUtils;

public class OnlineGuahaoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        Intent intent = getIntent();
        if (intent != null) {
            String price = intent.getStringExtra("price");
            String name = intent.getStringExtra("name");
            // Integer extras default to -1 when the caller leaves them out, and the string extras
            // arrive as null.
            int cid = intent.getIntExtra("id", -1);
            String zhushu = intent.getStringExtra("KEY_EXTRA");
            int from = intent.getIntExtra("from", -1);

            // The five-argument create is used only when the KEY_EXTRA string has content;
            // otherwise the four-argument form is used.
            if (StringUtils.isNotEmpty(zhushu)) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, OnlineGuahaoFragment.create(cid, price, name, zhushu, from))
                        .commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, OnlineGuahaoFragment.create(cid, price, name, from))
                        .commitAllowingStateLoss();
            }
        } else {
            onBackPressed();
        }
    }
}
