/*
 * Shows a paged list of malls in an AutoListView and lets the user pull to refresh or load more.
 * The view is inflated and its fields injected first; onActivityCreated then attaches the adapter
 * and listeners and requests page 0. Every request goes through getMalls, whose isLoad flag
 * decides whether the reply replaces or extends the adapter contents. The page counter mPage is
 * shared by onLoad, onRefresh and the failure handler. Refresh resets the counter, load-more
 * advances it, and a failed load-more moves it back.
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
import com.nornenix.adapter.MallAdapter;
import com.nornenix.adapter.OffAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.Mall;
import com.nornenix.model.Off;
import com.nornenix.view.AutoListView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class OffFragment extends BaseFragment implements
        AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    /**
     * Created in onActivityCreated. It holds every mall received since the last refresh, in page
     * order.
     */
    private MallAdapter mMallAdapter;
    private OffAdapter mOffAdapter;
    /**
     * Number of the page last requested, starting at 0.
     */
    private int mPage = 0;
    @InjectView(R.id.list)
    public AutoListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mall, container, false);
        // Must run before onActivityCreated, which uses mListView and the inherited title view.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mTitle is inherited from BaseFragment.
        mTitle.setText(R.string.title_mall);
        mMallAdapter = new MallAdapter(getActivity());
        mListView.setAdapter(mMallAdapter);
        // The listeners are set before the first request, so a pull or scroll during that request
        // already reaches onRefresh or onLoad.
        mListView.setOnLoadListener(this);
        mListView.setOnRefreshListener(this);
        // The first page is fetched as a refresh (isLoad false), so on success the adapter is
        // cleared and the refresh state is ended.
        getMalls(mPage, Constants.DEFAULT_PAGE_SIZE, false);
    }

    @SuppressWarnings("unused")
    private void getOffs(int page, int pageSize, final boolean isLoad) {
        showProgressDialog(R.string.tip_loading);
        TaskController.getInstance().doGetDiscountList(page, pageSize,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        dismissProgressDialog();

                        try {
                            List<Off> list = TaskController.checkCode(content,
                                    new TypeToken<List<Off>>() {
                                    }.getType());

                            if (list != null) {
                                if (!isLoad) {
                                    mOffAdapter.clear();
                                    mListView.onRefreshComplete();
                                } else {
                                    mListView.onLoadComplete();
                                }
                                mOffAdapter.addAll(list);
                                mListView.setResultSize(list.size());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String content) {
                        dismissProgressDialog();
                    }

                });
    }

    /**
     * Fetches one page of malls. With isLoad false the adapter contents are replaced and the
     * refresh is ended; with true the page is appended and the load-more is ended. A null parsed
     * list leaves both the adapter and the list view state unchanged; a failed request or a
     * refused or unreadable reply ends the refresh or load as an empty page.
     */
    private void getMalls(int page, int pageSize, final boolean isLoad) {
        // Each request shows the dialog. It is dismissed in both onSuccess and onFailure.
        showProgressDialog(R.string.tip_loading);
        TaskController.getInstance().doGetMallList(page, pageSize,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        dismissProgressDialog();

                        try {
                            // Parses the reply into a list of malls, using the TypeToken to carry
                            // the generic type. The parse can throw IOException or JSONException,
                            // and both are handled below.
                            List<Mall> list = TaskController.checkCode(content,
                                    new TypeToken<List<Mall>>() {
                                    }.getType());

                            if (list != null) {
                                if (!isLoad) {
                                    mMallAdapter.clear();
                                    mListView.onRefreshComplete();
                                } else {
                                    mListView.onLoadComplete();
                                }
                                mMallAdapter.addAll(list);
                                // Reports how many items this page held, so a page of 0 items
                                // reaches the list view as such.
                                mListView.setResultSize(list.size());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The reply is treated as a failed request, so the pending refresh or
                            // load is still ended and a load's page is taken back.
                            onFailure(e, content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only a JSON error shows the failure toast before taking the failure
                            // path.
                            showToast(R.string.error_fail);
                            onFailure(e, content);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String content) {
                        dismissProgressDialog();
                        // Ends whichever refresh or load was pending; a failed load gives its
                        // page back.
                        mListView.setResultSize(0);
                        if (!isLoad) {
                            mListView.onRefreshComplete();
                        } else {
                            // With mPage at 2 after onLoad, a failure sets it to 1, so the next
                            // onLoad asks for page 2 again.
                            --mPage;
                            mListView.onLoadComplete();
                        }
                    }

                });
    }

    @Override
    public void onLoad() {
        // The page number advances before the request, so the first load-more after the initial
        // page 0 asks for page 1. A failed load takes it back.
        ++mPage;
        getMalls(mPage, Constants.DEFAULT_PAGE_SIZE, true);
    }

    @Override
    public void onRefresh() {
        // Also drops any pages loaded so far: false makes the success path clear the adapter
        // before adding page 0.
        mPage = 0;
        getMalls(mPage, Constants.DEFAULT_PAGE_SIZE, false);
    }

}
