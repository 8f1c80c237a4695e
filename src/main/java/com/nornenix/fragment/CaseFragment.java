/*
 * Loads the current user's case list from the server and shows it through CaseAdapter.
 * onCreateView inflates and injects the view, onActivityCreated makes the adapter and starts the
 * first load, and setUserVisibleHint starts another load each time the page becomes visible. Each
 * load shows the progress dialog, and either reply hides it. A successful, non-null parse replaces
 * the adapter's rows.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.adapter.CaseAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.Case;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * 病例: each document of the user with its records. Tab 3 of MainActivity.
 */
public class CaseFragment extends BaseNoTitleFragment {

    @InjectView(R.id.list)
    public ListView mListView;

    private CaseAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_case, container, false);
        // Injection runs on the new view, so mListView exists by the time onActivityCreated uses
        // it.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Made here, once the fragment's activity is available to pass in.
        mAdapter = new CaseAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        getCaseList();
    }

    /**
     * Reloads each time the page is shown. Before onActivityCreated there is no adapter yet, and
     * onActivityCreated loads by itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mAdapter != null) {
            getCaseList();
        }
    }

    /**
     * The request needs a logged-in user, so nothing is loaded without one.
     */
    private void getCaseList() {
        if (NornenixApplication.getInstance().getCurrentUser() == null) {
            return;
        }
        // Shown before the request; both the success and the failure callback dismiss it.
        showProgressDialog(R.string.tip_loading);
        TaskController.getInstance().doGetCaseList(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();
                try {
                    // checkCode parses the content into a List<Case> using the TypeToken's type.
                    // An IOException or JSONException is only printed, and the current rows are
                    // left as they are.
                    List<Case> result = TaskController.checkCode(content,
                            new TypeToken<List<Case>>() {
                            }.getType());
                    // A null result keeps the old rows; a non-null one, even an empty list,
                    // replaces them all.
                    if (result != null) {
                        mAdapter.clear();
                        mAdapter.addAll(result);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                // On failure the old rows stay and no message is shown.
                dismissProgressDialog();
            }
        });
    }
}
