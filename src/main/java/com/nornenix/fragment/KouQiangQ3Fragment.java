/*
 * Shows one multiple-choice question as four check boxes and turns the checked set into a signed
 * score. onCreateView inflates the layout and binds the boxes. onActivityCreated then adds
 * listeners that keep the first two boxes from both staying checked. getScore sums fixed weights
 * over whatever is checked at the moment it is called.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;

public class KouQiangQ3Fragment extends BaseNoTitleFragment {
    /**
     * Scratch total that getScore rebuilds on every call; nothing else reads it.
     */
    private int mScore;
    @InjectView(R.id.btn0)
    public CheckBox mBox0;
    @InjectView(R.id.btn1)
    public CheckBox mBox1;
    @InjectView(R.id.btn2)
    public CheckBox mBox2;
    @InjectView(R.id.btn3)
    public CheckBox mBox3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_kouqiang_q3, container, false);
        // Binding must happen here, before onActivityCreated dereferences mBox0 and mBox1.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBox0.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking box 0 while box 1 is on unchecks box 1. Box 1's listener mirrors this,
                // so the pair behaves as one choice while boxes 2 and 3 combine freely with it.
                if (isChecked && mBox1.isChecked()) {
                    mBox1.setChecked(false);
                    mBox0.setChecked(true);
                }
            }
        });

        mBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && mBox0.isChecked()) {
                    mBox0.setChecked(false);
                    mBox1.setChecked(true);
                }
            }
        });
    }

    //3. 每日口腔保健操次数( 刷牙后 ） (多项选择 )
//1）每天早中晚 3 次，10 分
//2）早起起床后锻炼摩擦一次 6 分
//3）早睡前摩擦一次 -3
//4）从不摩擦 -3 分
    public int getScore() {
        // Starts from zero each call, so no earlier result carries over. Checking boxes 0 and 2
        // gives 10 - 3 = 7; checking boxes 2 and 3 gives -6.
        mScore = 0;
        if (mBox0.isChecked()) {
            mScore += 10;
        }
        if (mBox1.isChecked()) {
            mScore += 6;
        }
        if (mBox2.isChecked()) {
            mScore -= 3;
        }

        if (mBox3.isChecked()) {
            mScore -= 3;
        }

        return mScore;
    }

    /**
     * getScore alone cannot tell an empty answer from a real one: boxes 1, 2 and 3 give 6 - 3 - 3
     * = 0, the same as nothing checked.
     */
    public boolean isSelected() {
        return (mBox0.isChecked() || mBox1.isChecked() || mBox2.isChecked() || mBox3.isChecked());
    }
}
