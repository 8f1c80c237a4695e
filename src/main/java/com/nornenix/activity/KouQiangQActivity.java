/*
 * Runs a ten-question questionnaire one screen at a time and then moves on to a date-picker step.
 * The ten question fragments are built once in onCreate and swapped into the container as mIndex
 * changes, so the Previous and Next buttons only change mIndex and call refreshView. Next moves on
 * only when the current question reports a selection. After the tenth question it adds the ten
 * scores in getCycle, stores the result in cycle and shows the date picker. mIndex runs from 0 to
 * 9 for the questions and reaches 10 on the date-picker step.
 */
package com.nornenix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornenix.R;
import com.nornenix.fragment.BaseNoTitleFragment;
import com.nornenix.fragment.KouQiangDatePickerFragment;
import com.nornenix.fragment.KouQiangQ10Fragment;
import com.nornenix.fragment.KouQiangQ1Fragment;
import com.nornenix.fragment.KouQiangQ2Fragment;
import com.nornenix.fragment.KouQiangQ3Fragment;
import com.nornenix.fragment.KouQiangQ4Fragment;
import com.nornenix.fragment.KouQiangQ5Fragment;
import com.nornenix.fragment.KouQiangQ6Fragment;
import com.nornenix.fragment.KouQiangQ7Fragment;
import com.nornenix.fragment.KouQiangQ8Fragment;
import com.nornenix.fragment.KouQiangQ9Fragment;
import com.nornenix.utils.Logger;
import com.nornenix.utils.Res;

public class KouQiangQActivity extends BaseActivity {
    /**
     * Extras taken from the starting intent in onCreate: dId is -1 and lastDate is null when the
     * caller left them out.
     */
    public int dId;
    public String lastDate;
    private static final String TAG = KouQiangQActivity.class.getSimpleName();

    /**
     * Position in the flow: 0 to 9 picks q1 to q10, and 10 means the date picker is showing.
     */
    private int mIndex = 0;

    private TextView mBtnPrevious;
    private TextView mBtnNext;
    private BaseNoTitleFragment mCurrentFragment;

    /**
     * Kept as fields so the same instances are reused each time a question is shown again, and so
     * getCycle can read every score at the end.
     */
    private KouQiangQ1Fragment q1;
    private KouQiangQ2Fragment q2;
    private KouQiangQ3Fragment q3;
    private KouQiangQ4Fragment q4;
    private KouQiangQ5Fragment q5;
    private KouQiangQ6Fragment q6;
    private KouQiangQ7Fragment q7;
    private KouQiangQ8Fragment q8;
    private KouQiangQ9Fragment q9;
    private KouQiangQ10Fragment q10;

    private KouQiangDatePickerFragment datePickerFragment;

    /**
     * Cycle value from getCycle, set when Next moves past the tenth question.
     */
    public int cycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_kouqiang_qa);

        Intent intent = getIntent();
        // Without a launching intent the screen is left at once, and no views or fragments are set
        // up.
        if (intent != null) {
            dId = intent.getIntExtra("dId", -1);
            lastDate = intent.getStringExtra("lastDate");

            TextView textView = (TextView) findViewById(R.id.title);
            textView.setText(R.string.title_activation);
            View back = findViewById(R.id.btn_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            findViewById(R.id.btn_option).setVisibility(View.GONE);
            mBtnPrevious = (TextView) findViewById(R.id.btn_previous);
            mBtnNext = (TextView) findViewById(R.id.btn_next);

            q1 = new KouQiangQ1Fragment();
            q2 = new KouQiangQ2Fragment();
            q3 = new KouQiangQ3Fragment();
            q4 = new KouQiangQ4Fragment();
            q5 = new KouQiangQ5Fragment();
            q6 = new KouQiangQ6Fragment();
            q7 = new KouQiangQ7Fragment();
            q8 = new KouQiangQ8Fragment();
            q9 = new KouQiangQ9Fragment();
            q10 = new KouQiangQ10Fragment();

            datePickerFragment = new KouQiangDatePickerFragment();

            // Starts on the first question; mIndex is already 0, so the Previous button is
            // labelled as a back button.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, q1)
                    .commitAllowingStateLoss();
            mBtnPrevious.setText(Res.getString(R.string.btn_back));

            mBtnPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the first question Previous leaves the screen; otherwise it steps one
                    // question back, and from the date picker (mIndex 10) it returns to q10.
                    if (mIndex == 0) {
                        onBackPressed();
                    } else {
                        mIndex--;
                        Logger.e(TAG, "index = " + mIndex);
                        refreshView();
                    }
                }
            });

            mBtnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below 10 the step is guarded: an unanswered question shows a toast and keeps
                    // mIndex unchanged.
                    if (mIndex < 10) {
                        if (isCurrentFragmentSelected()) {
                            mIndex++;
                        } else {
                            showToast("请至少选择一个答案");
                            return;
                        }
                    }

                    // Reaching 10 from the last question computes the cycle before the date picker
                    // replaces the question; when already at 10, pressing Next again recomputes it
                    // and shows the picker again.
                    if (mIndex == 10) {
                        cycle = getCycle();
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, datePickerFragment)
                                .commitAllowingStateLoss();
                    } else {
                        refreshView();
                    }
                    Logger.e(TAG, "index = " + mIndex);
                }
            });
        } else {
            onBackPressed();
        }
    }

    /**
     * Adds the ten question scores and maps the total to a cycle from 3 to 12. Below 30 gives 3,
     * each ten points up to 70 adds one (30 gives 4, 60 gives 7), then each five points adds one
     * (70 gives 8, 85 gives 11), and 90 or more gives 12. For example, scores summing to 72 fall
     * in the 70 to 74 band and return 8.
     */
    private int getCycle() {
        int s1 = q1.getScore();
        int s2 = q2.getScore();
        int s3 = q3.getScore();
        int s4 = q4.getScore();
        int s5 = q5.getScore();
        int s6 = q6.getScore();
        int s7 = q7.getScore();
        int s8 = q8.getScore();
        int s9 = q9.getScore();
        int s10 = q10.getScore();

        int total = s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8 + s9 + s10;
        Logger.d(TAG, "total:" + total);
        return total < 30 ? 3 : (total >= 30 && total < 40) ? 4 : (total >= 40 && total < 50) ? 5 : (total >= 50 && total < 60) ? 6 : (total >= 60 && total < 70) ? 7 : (total >= 70 && total < 75) ? 8 : (total >= 75 && total < 80) ? 9 : (total >= 80 && total < 85) ? 10 : (total >= 85 && total < 90) ? 11 : (total >= 90) ? 12 : -1;
    }

    /**
     * Sets the button labels for the current mIndex and swaps the matching question fragment into
     * the container; at index 0 Previous reads as back, and at index 9 Next reads as finish.
     */
    private void refreshView() {
        if (mIndex == 0 && mBtnPrevious != null) {
            mBtnPrevious.setText(Res.getString(R.string.btn_back));
        } else {
            mBtnPrevious.setText(Res.getString(R.string.btn_previous));
        }

        if (mIndex == 9 && mBtnNext != null) {
            mBtnNext.setText(R.string.btn_finish);
        } else {
            mBtnNext.setText(R.string.btn_next);
        }
        switch (mIndex) {
            case 0:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q1)
                        .commitAllowingStateLoss();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q2)
                        .commitAllowingStateLoss();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q3)
                        .commitAllowingStateLoss();
                break;
            case 3:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q4)
                        .commitAllowingStateLoss();
                break;
            case 4:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q5)
                        .commitAllowingStateLoss();
                break;
            case 5:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q6)
                        .commitAllowingStateLoss();
                break;
            case 6:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q7)
                        .commitAllowingStateLoss();
                break;
            case 7:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q8)
                        .commitAllowingStateLoss();
                break;
            case 8:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q9)
                        .commitAllowingStateLoss();
                break;
            case 9:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, q10)
                        .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Asks the fragment for the current mIndex whether an answer is chosen; any index outside 0 to
     * 9 returns false.
     */
    public boolean isCurrentFragmentSelected() {
        switch (mIndex) {
            case 0:
                return q1.isSelected();
            case 1:
                return q2.isSelected();
            case 2:
                return q3.isSelected();
            case 3:
                return q4.isSelected();
            case 4:
                return q5.isSelected();
            case 5:
                return q6.isSelected();
            case 6:
                return q7.isSelected();
            case 7:
                return q8.isSelected();
            case 8:
                return q9.isSelected();
            case 9:
                return q10.isSelected();
        }
        return false;
    }

}
