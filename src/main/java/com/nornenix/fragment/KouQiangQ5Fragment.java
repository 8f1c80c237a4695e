/*
 * Shows one single-choice question as a RadioGroup and keeps the score of the current pick. The
 * listener set in onActivityCreated writes a fixed value per button into mScore on each change.
 * getScore only returns that stored value, so the score comes from the last change event, not from
 * reading the group.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;

public class KouQiangQ5Fragment extends BaseNoTitleFragment {
    private int mScore;
    @InjectView(R.id.group)
    public RadioGroup mGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_kouqiang_q5, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps btn0 to btn3 onto 10, 5, 3 and 0. Any other id, including -1 when the group
                // is cleared, leaves mScore as it was.
                switch (checkedId) {
                    case R.id.btn0:
                        mScore = 10;
                        break;
                    case R.id.btn1:
                        mScore = 5;
                        break;
                    case R.id.btn2:
                        mScore = 3;
                        break;
                    case R.id.btn3:
                        mScore = 0;
                        break;
                }
            }
        });
    }

    //5. 口腔卫生操的实操时间 1）15＞20 秒 10 分 2）15＜10 秒 5 分 3）3 秒钟以内 3 分 4）完成不了 0 分
    public int getScore() {
        return mScore;
    }

    /**
     * RadioGroup reports -1 when no button is checked. Before any pick, getScore returns the
     * field's default of 0.
     */
    public boolean isSelected() {
        return mGroup.getCheckedRadioButtonId() != -1;
    }
}
