/*
 * Shows one row per Case with its name, its medical records and, when the case has more than
 * PAGE_SIZE records, a load-more button. mPages keeps one page number per row: addAll starts each
 * at 1 and clear empties them. A tap on the button requests the next page through TaskController.
 * The reply replaces the row's records and refreshes the list, while a failed or empty reply steps
 * the page back. A non-cancelable ProgressDialog is shown during each request.
 */
package com.nornenix.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.Case;
import com.nornenix.model.CaseRecord;
import com.nornenix.utils.Logger;
import com.nornenix.utils.Res;
import com.nornenix.utils.UiUtils;
import com.nornenix.utils.Utils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;

public class CaseAdapter extends BaseArrayAdapter<Case> {

    private static final String TAG = CaseAdapter.class.getSimpleName();
    /**
     * Each request asks for 5 records, and a case whose csum is above 5 shows the load-more
     * button.
     */
    private static final int PAGE_SIZE = 5;
    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Entry i is the last requested page of row i. It stays aligned with the items as long as rows
     * are added through addAll and removed through clear.
     */
    private ArrayList<Integer> mPages;
    /**
     * Row whose load-more button was tapped most recently; the request callbacks write their page
     * and records to this row.
     */
    private int mLastClickPosition;
    private ProgressDialog mProgressDialog = null;

    public CaseAdapter(Activity context) {
        mContext = context;
        mInflater = mContext.getLayoutInflater();
        // One dialog is made per adapter and reused for every request.
        mProgressDialog = new ProgressDialog(context);
        mPages = new ArrayList<Integer>();
    }

    @Override
    public void addAll(Collection<? extends Case> collection) {
        super.addAll(collection);
        // A null or empty collection adds no counters; three cases add three entries of 1.
        if (collection != null && collection.size() > 0) {
            int size = collection.size();
            for (int i = 0; i < size; i++) {
                mPages.add(1);
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        // the page counters go with their rows
        mPages.clear();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_case, null);
            viewHolder = new ViewHolder();
            viewHolder.bindView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Case item = getItem(position);
        viewHolder.userName.setText(item.name);
        // a recycled row still holds the records of its previous item
        viewHolder.caseGroup.removeAllViews();
        if (item.medicalRecordList == null || item.medicalRecordList.size() == 0) {
            viewHolder.caseGroup.setVisibility(View.GONE);
        } else {
            viewHolder.caseGroup.setVisibility(View.VISIBLE);
            for (final CaseRecord record : item.medicalRecordList) {
                LinearLayout caseItem = (LinearLayout) mInflater.inflate(R.layout.item_case_item, null);
                TextView title = (TextView) caseItem.findViewById(R.id.title);
                // createTime must have at least 10 characters, since its first 10 are shown as the
                // date.
                title.setText(record.createTime.substring(0, 10));
                title.setTextColor(Res.getColor(R.color.black));
                TextView caseName = (TextView) caseItem.findViewById(R.id.info);
                caseName.setText(record.medicalStructure);
                caseName.setVisibility(View.VISIBLE);
                RelativeLayout root = (RelativeLayout) caseItem.findViewById(R.id.root);
                root.setBackgroundDrawable(new ColorDrawable(Res.getColor(R.color.white)));
                caseItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each record row opens the detail screen for that record's id.
                        UiUtils.showCaseDetailActivity(mContext, record.id);
                    }
                });
                viewHolder.caseGroup.addView(caseItem);
            }
        }

        // The case's total count csum decides the button, not the number of records currently
        // loaded.
        if (item.csum > PAGE_SIZE) {
            viewHolder.btnLoad.setVisibility(View.VISIBLE);
            // The listener is set again on every bind, so a recycled row's button acts for its
            // current position.
            viewHolder.btnLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page advances from the stored value, e.g. 1 to 2, and is stored right
                    // after the request is sent, before any reply; a reply without records puts
                    // it back.
                    int page = mPages.get(position);
                    mLastClickPosition = position;
                    page++;
                    Logger.e(TAG, "pos = " + position + "|||||page = " + page);
                    getCaseList2(getItem(position).id, page, PAGE_SIZE);
                    mPages.set(position, page);
                }
            });
        } else {
            viewHolder.btnLoad.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Fetches one page of records for did and, on a non-empty result, puts it into the row at
     * mLastClickPosition as read when the reply arrives. Otherwise that row goes back to page - 1.
     */
    private void getCaseList2(int did, final int page, int pageSize) {
        Logger.d("CaseAdapter", String.format("did:%s page:%s pageSize:%s", did, page, pageSize));
        // The dialog cannot be cancelled and stays open until onSuccess or onFailure closes it.
        showProgressDialog(R.string.tip_loading);
        TaskController.getInstance().doGetCaseList2(did, page, pageSize, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                dismissProgressDialog();
                try {
                    // A null result from checkCode is handled like an empty page.
                    Object object = TaskController.checkCode(response,
                            new TypeToken<List<CaseRecord>>() {
                            }.getType()
                    );
                    if (object != null) {
                        @SuppressWarnings("unchecked")
                        List<CaseRecord> medicalRecordList = (List<CaseRecord>) object;
                        if (medicalRecordList != null && medicalRecordList.size() > 0) {
                            // The new page replaces the row's records rather than being appended,
                            // so the row shows only the most recently loaded page. The row's list
                            // must already exist.
                            getItem(mLastClickPosition).medicalRecordList.clear();
                            getItem(mLastClickPosition).medicalRecordList.addAll(medicalRecordList);
                            notifyDataSetChanged();
                            return;
                        }
                    }
                } catch (IOException e) {
                    // An IOException only prints the stack trace, with no toast, then falls
                    // through to the page reset like a JSONException does.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showToast(Res.getString(R.string.error_fail));
                }
                // no page came: the next tap asks for this one again
                mPages.set(mLastClickPosition, page - 1);
            }

            @Override
            public void onFailure(Throwable throwable, String response) {
                // The dialog closes on failure too, and the page counter goes back.
                dismissProgressDialog();
                mPages.set(mLastClickPosition, page - 1);
            }
        });
    }

    public void showProgressDialog(int msg) {
        showProgressDialog(Res.getString(msg));
    }

    public void showProgressDialog(String msg) {
        // A call while the dialog is showing does nothing, so an open dialog keeps its message.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Calling this when no dialog is showing does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public static class ViewHolder {
        @InjectView(R.id.user_name)
        public TextView userName;
        @InjectView(R.id.case_group)
        public LinearLayout caseGroup;
        @InjectView(R.id.btn_load_more_cases)
        public View btnLoad;

        public void bindView(View root) {
            ButterKnife.inject(this, root);
        }
    }
}
