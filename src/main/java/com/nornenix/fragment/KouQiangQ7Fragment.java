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

public class KouQiangQ7Fragment extends BaseNoTitleFragment {
    private int mScore;

    @InjectView(R.id.group)
    public RadioGroup mGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_kouqiang_q7, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps btn0 to btn3 onto 10, 6, 4 and 2. Any other id, including -1 when the group
                // is cleared, leaves mScore as it was.
                switch (checkedId) {
                    case R.id.btn0:
                        mScore = 10;
                        break;
                    case R.id.btn1:
                        mScore = 6;
                        break;
                    case R.id.btn2:
                        mScore = 4;
                        break;
                    case R.id.btn3:
                        mScore = 2;
                        break;
                }
            }
        });
    }

    //每天坚持口腔卫生操是否持之以恒
//1）持之以恒 10 分 2）30％时间 6 分 3）40％时间 4 分 4）10％时间 2 分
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
