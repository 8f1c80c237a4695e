/*
 * Shows the current user's documents in a list, with a footer button for creating one, and fetches
 * them from the server again on every resume. onCreateView inflates and binds the views, and
 * onActivityCreated wires the footer, adapter and item clicks. onResume calls getDocumentList,
 * whose success handler refills the adapter and keeps the fetched list both in mDocumentList and
 * on the current user's caseList. It also toggles the empty-list tip and fills the summary line.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.adapter.DocumentListAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.Document;
import com.nornenix.model.User;
import com.nornenix.utils.Logger;
import com.nornenix.utils.Res;
import com.nornenix.utils.UiUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * 文档列表页面
 *
 */
public class OralDocumentListFragment extends BaseFragment {

    // Tag
    private static final String TAG = OralDocumentListFragment.class.getSimpleName();

    // ButterKnife
    @InjectView(R.id.desc_oral) public TextView mDescOral;
    @InjectView(R.id.oral_list) public ListView mOralList;
    @InjectView(R.id.tip_layout) public View mTipView;

    // View
    public View mBtnCreate;

    // Var
    private DocumentListAdapter mDocumentAdapter;
    /**
     * The same list instance handed to the adapter and stored on the user; item clicks index it by
     * ListView position, which matches because no header views are added.
     */
    private List<Document> mDocumentList;

    /*
     * Override Methods...
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_oral_document_list, container, false);
        // Fills the @InjectView fields and, through the base injector, the base fragment's views
        // such as mTitle used in onActivityCreated.
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Title
        mTitle.setText(R.string.title_oral_file);

        // List_Footer
        View listFooter = getActivity().getLayoutInflater().inflate(R.layout.listview_footer_oral_file, null);
        // The footer's button opens the document screen in create mode with no document.
        mBtnCreate = listFooter.findViewById(R.id.btn_submit);
        mBtnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.showOralDocumentActivity(getActivity(), null, OralDocumentFragment.TYPE_CREATE);
            }
        });
        // The footer is added before setAdapter; on older platform versions adding it afterwards
        // throws.
        mOralList.addFooterView(listFooter);

        // List
        mDocumentAdapter = new DocumentListAdapter();
        mOralList.setAdapter(mDocumentAdapter);
        mOralList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView position maps directly to the index in the last fetched list.
                Document document = mDocumentList.get(position);
                UiUtils.showOralDocumentActivity(getActivity(), document, OralDocumentFragment.TYPE_EDIT);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the create or edit screen opened here,
        // so the list is fetched again each time.
        getDocumentList();
    }

    /*
     * Network Methods...
     */
    private void getDocumentList() {
        // The dialog is dismissed in both onSuccess and onFailure, so every completed request
        // closes it.
        showProgressDialog(R.string.tip_progressing);
        TaskController.getInstance().doGetDocumentList(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();
                try {
                    // A null result takes the else branch; an IOException is only printed, while a
                    // JSONException also shows a failure toast.
                    List<Document> list = TaskController.checkCode(content, new TypeToken<List<Document>>() {
                    }.getType());
                    if (list != null) {
                        // Clearing first makes a repeated load replace the rows instead of
                        // appending to them.
                        if (mDocumentAdapter.getCount() != 0) {
                            mDocumentAdapter.clear();
                        }
                        // List Data
                        mDocumentList = list;
                        mDocumentAdapter.addAll(list);

                        // User Model
                        User user = NornenixApplication.getInstance().getCurrentUser();
                        // Other screens read user.caseList to choose a document, so this load also
                        // refreshes their data.
                        user.caseList = mDocumentList;

                        int listSize = list.size();
                        Logger.e(TAG, "listSize = " + listSize);
                        // The tip is shown only for an empty list and hidden otherwise.
                        if (listSize == 0) {
                            mTipView.setVisibility(View.VISIBLE);
                        } else {
                            mTipView.setVisibility(View.GONE);
                        }
                        String userName = NornenixApplication.getInstance().getCurrentUser().userName;
                        // The count is passed twice; for 3 documents the format arguments are
                        // (userName, 3, 3).
                        mDescOral.setText(Res.getString(R.string.desc_oral, userName, listSize, listSize));
                    } else {
                        String userName = NornenixApplication.getInstance().getCurrentUser().userName;
                        // With a null result the summary shows zero counts, but the adapter rows
                        // and tip view keep their previous state.
                        mDescOral.setText(Res.getString(R.string.desc_oral, userName, 0, 0));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.error_fail);
                }
            }

            @Override
            public void onFailure(Throwable e, String content) {
                // On failure the list and summary keep whatever the last successful load showed.
                dismissProgressDialog();
            }
        });
    }
}
