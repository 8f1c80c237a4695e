/*
 * Shows one question as five independent check boxes and scores whatever is checked when getScore
 * runs. onCreateView inflates and binds the boxes. Unlike the other check-box question, no
 * listeners link the boxes, so any combination can be checked.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;

public class KouQiangQ6Fragment extends BaseNoTitleFragment {
    private int mScore;
    @InjectView(R.id.btn0)
    public CheckBox mBox0;
    @InjectView(R.id.btn1)
    public CheckBox mBox1;
    @InjectView(R.id.btn2)
    public CheckBox mBox2;
    @InjectView(R.id.btn3)
    public CheckBox mBox3;
    @InjectView(R.id.btn4)
    public CheckBox mBox4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_kouqiang_q6, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only the base class runs here; no box listeners are attached.
        super.onActivityCreated(savedInstanceState);
    }

//1）白色 4 分 2）淡黄 3 分 3）黄色 2 分 4）黄黑 1 分 5）黑色 0 分
    public int getScore() {
        // Rebuilt from zero on each call by adding weights 4, 3, 2, 1 and 0 for boxes 0 to 4.
        // Boxes 0 and 1 give 7, and all five give 10.
        mScore = 0;
        if (mBox0.isChecked()) {
            mScore += 4;
        }
        if (mBox1.isChecked()) {
            mScore += 3;
        }
        if (mBox2.isChecked()) {
            mScore += 2;
        }

        if (mBox3.isChecked()) {
            mScore += 1;
        }

        if (mBox4.isChecked()) {
            mScore += 0;
        }
        return mScore;
    }

    /**
     * Box 4 adds 0 to the score but still counts here. Checking only box 4 therefore yields a
     * selected answer with a score of 0.
     */
    public boolean isSelected() {
        return (mBox0.isChecked() || mBox1.isChecked()
                || mBox2.isChecked() || mBox3.isChecked() || mBox4.isChecked());
    }
}
