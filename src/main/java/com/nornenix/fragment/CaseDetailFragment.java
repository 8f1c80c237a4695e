/*
 * Shows one case record fetched by its id and lets the user rate it good or bad and leave a
 * comment. The id travels through the fragment arguments from create to onCreate;
 * onActivityCreated then requests the detail, and a successful reply stores it in mDetail and
 * calls fillData, which fills the list, the rating group and the comment box and wires the send
 * button. send posts the old rating, the chosen one held in newPing and the trimmed comment, and
 * closes the screen once the server returns a message.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.adapter.CaseDetailAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.CaseRecordDetail;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;
import com.nornenix.view.FullListView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;

import org.json.JSONException;

public class CaseDetailFragment extends BaseFragment {

    @InjectView(R.id.list)
    public FullListView mList;
    @InjectView(R.id.comment_group)
    public RadioGroup mCommentGroup;
    @InjectView(R.id.btn_send)
    public Button mBtnSend;
    @InjectView(R.id.comment)
    public EditText mComment;

    /**
     * Case id read from the arguments; it is 0 if the argument was never set, since Bundle.getInt
     * falls back to 0.
     */
    private int mCaseId;

    /**
     * Null until the detail request succeeds; fillData and send both read it, and send can only
     * run after fillData has attached the button listener.
     */
    private CaseRecordDetail mDetail;

    public static CaseDetailFragment create(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_EXTRA", id);
        CaseDetailFragment fragment = new CaseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by create; without them getArguments() returns null.
        mCaseId = getArguments().getInt("KEY_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_case_detail, container,
                false);

        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_case);
        getCaseDetail();
    }

    private void fillData() {
        CaseDetailAdapter adapter = new CaseDetailAdapter();
        adapter.add(Res.getString(R.string.title_case_user_name,
                mDetail.customer));
        adapter.add(Res.getString(R.string.title_case_time, mDetail.createTime));
        adapter.add(Res.getString(R.string.title_case_location,
                mDetail.medicalStructure));
        adapter.add(Res
                .getString(R.string.title_case_doctor, mDetail.doctorName));
        adapter.add(Res.getString(R.string.title_case_user_case, mDetail.theme));
        adapter.add(Res.getString(R.string.title_case_info, mDetail.diagnosis));
        adapter.add(Res.getString(R.string.title_case_handle, mDetail.management));
        mList.setAdapter(adapter);

        // Mirrors the stored rating into the radio group and seeds newPing with it, so sending
        // without touching the buttons resends the same rating; a value other than -1, 0 or 1
        // leaves both as they were.
        switch (mDetail.ping) {
            case -1:
                mCommentGroup.clearCheck();
                newPing = -1;
                break;

            case 0:
                mCommentGroup.check(R.id.btn_bad);
                newPing = 0;
                break;

            case 1:
                mCommentGroup.check(R.id.btn_good);
                newPing = 1;
                break;
        }

        // Attached after the initial check above, so restoring the saved rating does not go
        // through this listener. When the group is cleared the id is -1, which matches no case and
        // keeps newPing as it was.
        mCommentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_good:
                        newPing = 1;
                        break;

                    case R.id.btn_bad:
                        newPing = 0;
                        break;
                }
            }
        });
        mComment.setText(mDetail.userEvaluation);

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void getCaseDetail() {
        showProgressDialog(R.string.tip_loading);
        TaskController.getInstance().doGetCaseDetail(mCaseId,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        dismissProgressDialog();
                        try {
                            CaseRecordDetail detail = TaskController.checkCode(content, CaseRecordDetail.class);
                            // A null result leaves the screen empty. A parse error shows the failure
                            // toast.
                            if (detail != null) {
                                mDetail = detail;
                                fillData();
                            }

                        } catch (IOException e) {
                            // An IOException is only logged: there is no toast and the screen
                            // stays empty.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(R.string.error_fail);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String content) {
                        // A network failure only closes the progress dialog, leaving the screen
                        // empty with no message.
                        dismissProgressDialog();
                    }
                });
    }

    // -1: not rated, 0: bad, 1: good
    private int newPing = -1;

    private void send() {
        showProgressDialog(R.string.tip_progressing);
        // Sends the rating loaded from the server alongside the new one, together with the comment
        // text with surrounding whitespace removed.
        TaskController.getInstance().doPing(mDetail.id, mDetail.ping, newPing, mComment.getText().toString().trim(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();
                try {
                    String msg = TaskController.checkCode(content, null);
                    // The screen is left only when the reply carries a non-empty message; an empty
                    // one keeps the user here with the dialog dismissed.
                    if (StringUtils.isNotEmpty(msg)) {
                        showToast(msg);
                        // getActivity() is null once the fragment is detached, which can happen
                        // before this asynchronous reply arrives.
                        if (getActivity() != null) getActivity().onBackPressed();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.error_fail);
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                dismissProgressDialog();
            }
        });
    }
}
