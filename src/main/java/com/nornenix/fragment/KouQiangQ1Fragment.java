/*
 * Shows one multiple-choice question with five answers and turns the chosen answer into a score.
 * The listener set in onActivityCreated writes the score of each newly checked button into mScore.
 * Callers read it through getScore, and isSelected tells whether any answer is checked.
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

public class KouQiangQ1Fragment extends BaseNoTitleFragment {
    @InjectView(R.id.group)
    public RadioGroup mGroup;

    /**
     * Keeps the int default of 0 until a button is checked; no answer here scores 0.
     */
    private int mScore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_kouqiang_q1, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Scores are btn0 4, btn1 8, btn2 6, btn3 4 and btn4 2, so btn0 and btn3 give the
                // same score and cannot be told apart from it. Unlisted ids leave mScore
                // unchanged.
                switch (checkedId) {
                    case R.id.btn0:
                        mScore = 4;
                        break;
                    case R.id.btn1:
                        mScore = 8;
                        break;
                    case R.id.btn2:
                        mScore = 6;
                        break;
                    case R.id.btn3:
                        mScore = 4;
                        break;
                    case R.id.btn4:
                        mScore = 2;
                        break;
                }
            }
        });
    }

    /**
     * Returns the latest checked button's score. Because no answer scores 0, a 0 here means no
     * button has been checked yet.
     */
    public int getScore() {
        return mScore;
    }

    /**
     * getCheckedRadioButtonId returns -1 when no button in the group is checked.
     */
    public boolean isSelected() {
        return mGroup.getCheckedRadioButtonId() != -1;
    }
}
