/*
 * Shows the result of one answered multiple-choice task together with the clinic that supplied it.
 * create packs a Yizhu and the chosen option letter into the fragment arguments, and onCreate
 * reads them back. onCreateView inflates the layout and binds the fields. onActivityCreated then
 * fills them: it compares the option with task.answer to choose the wrong or right message, colors
 * the chosen wrong row, then always colors the correct row. Finally it shows the clinic's name,
 * distance, review counts and picture.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.Yizhu;
import com.nornenix.utils.LocationUtils;
import com.nornenix.utils.Res;
import com.nostra13.universalimageloader.core.ImageLoader;

public class YizhuTaskFragment extends BaseFragment {
    @InjectView(R.id.task_name)
    public TextView mTaskName;
    @InjectView(R.id.task_from)
    public TextView mTaskFrom;

    /**
     * Whole-row views for choices A–D, whose background colors mark the wrong and right choices.
     */
    @InjectView(R.id.choose_a)
    public View mChooseA;
    @InjectView(R.id.choose_b)
    public View mChooseB;
    @InjectView(R.id.choose_c)
    public View mChooseC;
    @InjectView(R.id.choose_d)
    public View mChooseD;

    @InjectView(R.id.a)
    public TextView mA;
    @InjectView(R.id.b)
    public TextView mB;
    @InjectView(R.id.c)
    public TextView mC;
    @InjectView(R.id.d)
    public TextView mD;


    @InjectView(R.id.main_title)
    public TextView mMainTitle;
    @InjectView(R.id.main_summery)
    public TextView mMainSummery;

    @InjectView(R.id.clinic_pic)
    public ImageView clinicPic;
    @InjectView(R.id.clinic_name)
    public TextView clinicName;
    @InjectView(R.id.location)
    public TextView location;
    @InjectView(R.id.good)
    public TextView good;
    @InjectView(R.id.bad)
    public TextView bad;
    @InjectView(R.id.ping)
    public TextView ping;

    @InjectView(R.id.task_result_big)
    public TextView taskResultBig;
    @InjectView(R.id.task_result_small)
    public TextView taskResultSmall;

    
    /**
     * The letter the user picked, compared against mYizhu.task.answer.
     */
    private String mOption;
    private Yizhu mYizhu;
    

    /**
     * Passes the data through arguments rather than setters, so the values are restored when the
     * system recreates the fragment.
     */
    public static YizhuTaskFragment create(Yizhu yizhu, String option) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_EXTRA", yizhu);
        args.putString("KEY_TYPE", option);

        YizhuTaskFragment f = new YizhuTaskFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Expects arguments set through create; the stored Yizhu must also be serializable.
        mYizhu = (Yizhu) args.getSerializable("KEY_EXTRA");
        mOption = args.getString("KEY_TYPE");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_yizhu_task, container, false);
        // Binds before returning, so every field is non-null by the time onActivityCreated reads
        // it.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mTitle.setText(R.string.title_tab_4);

        mTaskName.setText(mYizhu.task.title);
        mTaskFrom.setText("本期供稿："+mYizhu.task.clinicName);

        // Indexes 0 to 3 map to A to D, so answerList needs at least four entries or get throws
        // IndexOutOfBoundsException.
        mA.setText("A:" + mYizhu.task.answerList.get(0).description);
        mB.setText("B:" + mYizhu.task.answerList.get(1).description);
        mC.setText("C:" + mYizhu.task.answerList.get(2).description);
        mD.setText("D:" + mYizhu.task.answerList.get(3).description);

        // Calls equals on task.answer, so answer must not be null. A null mOption simply compares
        // unequal and takes the wrong branch. For example, answer "B" with option "D" colors row D
        // as wrong here.
        if(!mYizhu.task.answer.equals(mOption)) {
            // Only the letters A–D get a highlight; any other option still shows the wrong message
            // but marks no row.
            if("A".equals(mOption)) {
                mChooseA.setBackgroundColor(Res.getColor(R.color.task_wrong));
            } else if("B".equals(mOption)) {
                mChooseB.setBackgroundColor(Res.getColor(R.color.task_wrong));
            } else if("C".equals(mOption)) {
                mChooseC.setBackgroundColor(Res.getColor(R.color.task_wrong));
            } else if("D".equals(mOption)) {
                mChooseD.setBackgroundColor(Res.getColor(R.color.task_wrong));
            }

            taskResultBig.setText("::>_<::，很遗憾，您答错了！");
            taskResultSmall.setText("不要气馁，爱护牙齿，明天继续！");
        } else {
            taskResultBig.setText("\\^o^/ ，恭喜您答对了！");
            taskResultSmall.setText("今天你赚了1个牙币，爱护牙齿，明天继续！");
        }
        // Runs in both branches after any wrong highlight, so the correct row is always marked. In
        // the example, row B turns the right color while row D stays wrong.
        if ("A".equals(mYizhu.task.answer)) {
            mChooseA.setBackgroundColor(Res.getColor(R.color.task_right));
        } else if("B".equals(mYizhu.task.answer)) {
            mChooseB.setBackgroundColor(Res.getColor(R.color.task_right));
        } else if("C".equals(mYizhu.task.answer)) {
            mChooseC.setBackgroundColor(Res.getColor(R.color.task_right));
        } else if("D".equals(mYizhu.task.answer)) {
            mChooseD.setBackgroundColor(Res.getColor(R.color.task_right));
        }

        mMainTitle.setText(mYizhu.task.title);
        mMainSummery.setText(mYizhu.task.description);

        clinicName.setText(mYizhu.task.clinicName);
        // The coordinates are converted to strings because that is the parameter type
        // LocationUtils takes.
        location.setText(LocationUtils.getDistanceFromHere(String.valueOf(mYizhu.task.lat), String.valueOf(mYizhu.task.lon)));
        good.setText(Res.getString(R.string.title_good_review, mYizhu.task.clinicGood));
        bad.setText(Res.getString(R.string.title_bad_review, mYizhu.task.clinicBad));
        ping.setText(Res.getString(R.string.title_comment, mYizhu.task.clinicPing));
        // The image address is a fixed prefix joined with clinicImage, and ImageLoader loads it
        // into clinicPic.
        ImageLoader.getInstance().displayImage(String.format("%s%s", "http://dental-app.example/dentistry/phone/", mYizhu.task.clinicImage), clinicPic);
    }
}
