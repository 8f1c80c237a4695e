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

public class KouQiangQ9Fragment extends BaseNoTitleFragment {
    private int mScore;
    @InjectView(R.id.group)
    public RadioGroup mGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_kouqiang_q9, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps btn0 to btn3 onto 10, 6, 3 and 0. Any other id, including -1 when the group
                // is cleared, leaves mScore as it was.
                switch (checkedId) {
                    case R.id.btn0:
                        mScore = 10;
                        break;
                    case R.id.btn1:
                        mScore = 6;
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
    //9. 对每次开展口腔卫生操的时间安排 1）能坚持 10 分 2）能保证中午饭后坚持 6 分 3）某种情况不能坚持 3 分 4）时间不
//能保证 0 分

    public int getScore() {
        return mScore;
    }

    /**
     * RadioGroup reports -1 when no button is checked. Picking btn3 and picking nothing both give
     * a score of 0, so only this check tells them apart.
     */
    public boolean isSelected() {
        return mGroup.getCheckedRadioButtonId() != -1;
    }
}
