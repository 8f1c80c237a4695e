/*
 * Edits one piece of text for the caller: KEY_TYPE carries the description and KEY_EXTRA the
 * current content into OralDocumentItemFragment, and setResult returns the edited content.
 */
package com.nornenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.OralDocumentItemFragment;

/**
 * 口腔病例创建/更新
 *
 */
public class OralDocumentItemActivity extends BaseActivity {
    private OralDocumentItemFragment mOralDocumentItemFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        Intent intent = getIntent();
        if (intent != null) {
            String description = intent.getStringExtra("KEY_TYPE");
            String content = intent.getStringExtra("KEY_EXTRA");
            mOralDocumentItemFragment = OralDocumentItemFragment.create(description, content);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, mOralDocumentItemFragment)
                    .commitAllowingStateLoss();
        } else {
            onBackPressed();
        }
    }

    /**
     * Sends the fragment's current content back as KEY_EXTRA with RESULT_OK, then closes through
     * onBackPressed; the result is set first so the caller receives it when this activity
     * finishes.
     */
    public void setResult() {
        String content = mOralDocumentItemFragment.getContent();
        Intent intent = new Intent();
        intent.putExtra("KEY_EXTRA", content);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }
}
