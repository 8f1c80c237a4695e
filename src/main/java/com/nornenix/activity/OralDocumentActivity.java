/*
 * Opens OralDocumentFragment for one Document, reading the Document and an integer type from the
 * intent extras and passing both to OralDocumentFragment.create.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.R;
import com.nornenix.fragment.OralDocumentFragment;
import com.nornenix.model.Document;

/**
 * 口腔病例创建/更新
 *
 */
public class OralDocumentActivity extends BaseActivity {
    private OralDocumentFragment mOralDocumentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_container);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            Document document = (Document) bundle.getSerializable("KEY_EXTRA");
            // Bundle.getInt yields 0 when KEY_TYPE is absent, and an absent KEY_EXTRA gives a null
            // Document.
            int type = bundle.getInt("KEY_TYPE");
            mOralDocumentFragment = OralDocumentFragment.create(document, type);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, mOralDocumentFragment)
                    .commitAllowingStateLoss();
        } else {
            onBackPressed();
        }
    }
}
