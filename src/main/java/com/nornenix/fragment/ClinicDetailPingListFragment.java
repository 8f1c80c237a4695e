/*
 * Shows a paged list of remarks for one clinic, with pull-to-refresh and load-more. The clinic id
 * comes in through the arguments; onActivityCreated attaches the adapter and both listeners and
 * asks for page 0. onRefresh resets mPage to 0 and replaces the adapter's rows, while onLoad
 * advances mPage and appends. Both go through getRemarkList, whose isLoad flag decides which list
 * gesture to complete and whether a failure rolls mPage back.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.nornenix.R;
import com.nornenix.adapter.ClinicDetailRemarkAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.ClinicDetailRemark;
import com.nornenix.view.AutoListView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class ClinicDetailPingListFragment extends BaseFragment implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    /**
     * mPage is the last page requested, starting at 0; filter is sent with every request and stays
     * 0 here.
     */
    private int mCid, mPage = 0, filter = 0;

    public static ClinicDetailPingListFragment create(int cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", cid);
        ClinicDetailPingListFragment fragment = new ClinicDetailPingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCid = bundle.getInt("id");
        } else {
            // With no arguments there is no clinic to show, so the fragment leaves the screen at
            // once.
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_ping_list, container, false);
        ButterKnife.inject(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(R.string.title_clinic_remark);

        remarkAdapter = new ClinicDetailRemarkAdapter();
        mRemarkList.setAdapter(remarkAdapter);
        mRemarkList.setOnLoadListener(this);
        mRemarkList.setOnRefreshListener(this);
        // Every page asks for 10 rows, so load-more's page 1 follows the first page.
        getRemarkList(mPage, Constants.DEFAULT_PAGE_SIZE, false);
    }

    @InjectView(R.id.list)
    public AutoListView mRemarkList;
    private ClinicDetailRemarkAdapter remarkAdapter;

    /**
     * Rows from a refresh replace the adapter's contents and rows from a load are appended;
     * setResultSize passes the row count to the list view, which receives 0 on any failure.
     */
    private void getRemarkList(int page, int pageSize, final boolean isLoad) {
        showProgressDialog(R.string.tip_progressing);
        TaskController.getInstance().doGetRemarkList(mCid, filter, page, pageSize, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();

                try {
                    List<ClinicDetailRemark> list = TaskController.checkCode(content,
                            new TypeToken<List<ClinicDetailRemark>>() {
                            }.getType());
                    if (list != null) {
                        // The refresh path clears before adding, so a refresh after several loads
                        // starts again with only page 0's rows.
                        if (!isLoad) {
                            remarkAdapter.clear();
                            mRemarkList.onRefreshComplete();
                        } else {
                            mRemarkList.onLoadComplete();
                        }
                        remarkAdapter.addAll(list);
                        mRemarkList.setResultSize(list.size());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Parse errors reuse onFailure so the pending refresh or load is still ended
                    // and a load's page number is undone; only a JSONException also shows a toast.
                    onFailure(e, content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.error_fail);
                    onFailure(e, content);
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                dismissProgressDialog();
                // Ends whichever refresh or load was pending; a failed load gives its page back.
                mRemarkList.setResultSize(0);
                if (!isLoad) {
                    mRemarkList.onRefreshComplete();
                } else {
                    // Example: a load after page 2 sets mPage to 3; if it fails, this returns it
                    // to 2 so the next load asks for page 3 again.
                    mPage--;
                    mRemarkList.onLoadComplete();
                }
            }
        });
    }

    @Override
    public void onLoad() {
        // The page number advances before the request is sent; a failed request takes it back.
        mPage++;
        getRemarkList(mPage, Constants.DEFAULT_PAGE_SIZE, true);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 means later loads count up from the first page again.
        mPage = 0;
        getRemarkList(mPage, Constants.DEFAULT_PAGE_SIZE, false);
    }
}
