/*
 * Shows a paged list that switches between clinics and discounts, with a promotion banner above
 * it. onCreateView binds the views. onActivityCreated loads the banner, wires the list's
 * pull-to-refresh, load-more and item clicks, and hooks the host activity's tab group, whose
 * changes swap the adapter and refresh. onRefresh and onLoad pick getClinicList or getOffs from
 * mType and keep the page in mPage, which the request callbacks move back when a load fails.
 * Becoming visible re-checks the tab for mType and refreshes.
 */
package com.nornenix.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.nornenix.R;
import com.nornenix.activity.MainActivity;
import com.nornenix.adapter.ClinicAdapter;
import com.nornenix.adapter.OffAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.Clinic;
import com.nornenix.model.Off;
import com.nornenix.model.Promotion;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.nornenix.view.AutoListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class ClinicFragment extends BaseNoTitleFragment implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    private static final String TAG = ClinicFragment.class.getSimpleName();

    /**
     * Decides which adapter is on the list and which request onRefresh and onLoad send; only the
     * tab listener sets it.
     */
    private static final int TYPE_CLINIC = 0x00;
    private static final int TYPE_OFF = 0x01;
    @InjectView(R.id.list)
    public AutoListView mListView;
    @InjectView(R.id.banner)
    public ImageView mBanner;
    private ClinicAdapter mAdapter;
    private OffAdapter mOffAdapter;
    /**
     * Page last requested. Clinic pages start at 1 and discount pages at 0, as onRefresh sets
     * them; onLoad raises it before the request and a failed load lowers it again.
     */
    private int mPage = 1;
    private int mCity = 1;
    /**
     * Sent as the filter on clinic requests; no code shown here changes it from 0.
     */
    private int mFilter = 0;
    private int mType = TYPE_CLINIC;

    /**
     * Tab group owned by the host activity; it is null until onActivityCreated, so
     * setUserVisibleHint skips the re-check before then.
     */
    private RadioGroup mRgTab;
    /**
     * Last promotion list parsed from the server; the banner shows and opens its first entry.
     */
    private List<Promotion> mPromotions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the caller adds the returned view to container; inject
        // then fills mListView and mBanner, which onActivityCreated needs.
        View v = inflater.inflate(R.layout.frag_clinic, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only becoming visible acts; hiding the fragment leaves the list and any request in
        // flight alone.
        if (isVisibleToUser) {
            if (mRgTab != null) {
                // Keeps the shared tab group in step with this fragment's mode; if this changes
                // the checked tab, the tab listener also runs and refreshes.
                mRgTab.check(mType == TYPE_CLINIC ?
                        R.id.tab_clinic :
                        R.id.tab_off);
            }
            onRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The banner request runs alongside the list setup, and its callback fills mBanner
        // whenever the reply arrives.
        getPromotion();
        mAdapter = new ClinicAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnLoadListener(this);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mType == TYPE_CLINIC) {
                    // Position 0 and position count + 1 are the list's extra rows around the
                    // items, so the item is at position - 1. For example, a tap at 1 opens item 0.
                    // Rows in the discount tab have no click action.
                    if (position != 0 && position != mAdapter.getCount() + 1)
                    UiUtils.showClinicDetailActivity(getActivity(),mAdapter.getItem(position - 1).id, mAdapter.getItem(position - 1).clinicIndexImages);
                }
            }
        });

        mOffAdapter = new OffAdapter(getActivity());
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mRgTab = ((MainActivity) getActivity()).getTab();
        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The adapter is swapped before refreshing so the reply fills the adapter now on
                // screen; any other checked id leaves mType as it was but still refreshes.
                switch (checkedId) {
                    case R.id.tab_clinic:
                        mType = TYPE_CLINIC;
                        mListView.setAdapter(mAdapter);
                        break;
                    case R.id.tab_off:
                        mType = TYPE_OFF;
                        mListView.setAdapter(mOffAdapter);
                        break;
                }
                onRefresh();
            }
        });

    }

    /**
     * With isLoad false the page replaces the clinic list and ends a refresh. With isLoad true it
     * is appended and ends a load. A failed request or a refused or unreadable reply ends the
     * refresh or load as an empty page.
     */
    private void getClinicList(int page, int pageSize, final boolean isLoad) {
        // Dismissed in both callbacks, including the paths where onSuccess hands off to onFailure.
        showProgressDialog(R.string.tip_loading);
        TaskController.getInstance().doGetClinicList(mFilter, page, pageSize,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        try {
                            dismissProgressDialog();
                            // checkCode turns the reply into a clinic list; a null result skips
                            // every step below, so only the progress dialog closes.
                            List<Clinic> result = TaskController.
                                    checkCode(content,
                                            new TypeToken<List<Clinic>>() {
                                            }.getType());
                            if (result != null) {
                                // A refresh clears old rows before adding the first page, while a
                                // load keeps them and appends; for example, two pages of 10 leave
                                // 20 rows.
                                if (!isLoad) {
                                    mAdapter.clear();
                                    mListView.onRefreshComplete();
                                } else {
                                    mListView.onLoadComplete();
                                }
                                mAdapter.addAll(result);
                                // Tells the list how many rows this page returned.
                                mListView.setResultSize(result.size());
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IOException from checkCode takes the network failure path, with
                            // no toast.
                            onFailure(e, content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed shows the failure toast before taking
                            // the failure path.
                            showToast(R.string.error_fail);
                            onFailure(e, content);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String content) {
                        dismissProgressDialog();
                        // Failure reports an empty page and still ends whichever refresh or load
                        // was pending; a failed load gives its page back.
                        mListView.setResultSize(0);
                        if (!isLoad) {
                            mListView.onRefreshComplete();
                        } else {
                            mPage--;
                            mListView.onLoadComplete();
                        }
                    }
                });
    }

    /**
     * Discount counterpart of getClinicList, with the same refresh or load handling but using the
     * discount request and mOffAdapter, and sending no filter.
     */
    private void getOffs(int page, int pageSize, final boolean isLoad) {
        showProgressDialog(R.string.tip_loading);
        TaskController.getInstance().doGetDiscountList(
                page, pageSize, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Closed before parsing, so onFailure, reached from the catch blocks,
                        // dismisses it a second time.
                        dismissProgressDialog();
                        try {
                            List<Off> result = TaskController.
                                    checkCode(content,
                                            new TypeToken<List<Off>>() {
                                            }.getType());
                            if (result != null) {
                                if (!isLoad) {
                                    mOffAdapter.clear();
                                    mListView.onRefreshComplete();
                                } else {
                                    mListView.onLoadComplete();
                                }
                                // Rows go into mOffAdapter, which is on the list only while the
                                // discount tab is checked.
                                mOffAdapter.addAll(result);
                                mListView.setResultSize(result.size());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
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
                        mListView.setResultSize(0);
                        if (!isLoad) {
                            mListView.onRefreshComplete();
                        } else {
                            // Only a failed load moves the page back; a failed refresh keeps the
                            // page that onRefresh set.
                            mPage--;
                            mListView.onLoadComplete();
                        }
                    }
                });
    }

    /**
     * Fetches promotions each time onActivityCreated runs. When at least one exists, it loads the
     * first one's image into the banner and makes the banner open that promotion. An empty reply,
     * an empty list or a parse error leaves the banner as it is.
     */
    private void getPromotion() {
        TaskController.getInstance().doGetPromotion(new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String content) {
                if (StringUtils.isNotEmpty(content)) {
                    try {
                        mPromotions = TaskController
                                .checkCode(
                                        content,
                                        new TypeToken<List<Promotion>>() {
                                        }.getType());
                        if (mPromotions != null
                                && mPromotions.size() != 0) {
                            final Promotion promotion = mPromotions.get(0);
                            // The image loads asynchronously: the banner becomes visible only when
                            // a bitmap arrives, a cancelled load hides it, and a failed load
                            // changes nothing.
                            ImageLoader.getInstance().
                                    loadImage(promotion.imageUrl, new ImageLoadingListener() {
                                        @Override
                                        public void onLoadingStarted(String imageUri, View view) {
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        }

                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                            mBanner.setVisibility(View.VISIBLE);
                                            mBanner.setImageBitmap(bitmap);
                                            mBanner.postInvalidate();
                                        }

                                        @Override
                                        public void onLoadingCancelled(String imageUri, View view) {
                                            mBanner.setVisibility(View.GONE);
                                        }
                                    });
                            // The click handler is set at once, before the image loads, and it
                            // reads mPromotions at tap time, so a later reply changes which
                            // promotion opens.
                            mBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UiUtils.showPromotionActivity(
                                            getActivity(), mPromotions.get(0));

                                }
                            });
                        }
                    } catch (IOException e) {
                        // Reply errors are only logged, and the banner keeps the visibility its
                        // layout gives it.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                // A network failure is left to the base handler, and the banner is not touched.
                super.onFailure(error, content);
            }
        });
    }

    @Override
    public void onLoad() {
        // Requests the page after the current one. After a refresh, clinics load page 2 next and
        // discounts load page 1. A failed load takes the page back.
        mPage++;
        if (mType == TYPE_CLINIC) {
            getClinicList(mPage, Constants.DEFAULT_PAGE_SIZE, true);
        } else {
            getOffs(mPage, Constants.DEFAULT_PAGE_SIZE, true);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page of the current tab, then replaces that tab's rows with
        // it.
        if (mType == TYPE_CLINIC) {
            mPage = 1;
            getClinicList(mPage, Constants.DEFAULT_PAGE_SIZE, false);
        } else {
            // Discount pages count from 0, unlike clinic pages.
            mPage = 0;
            getOffs(mPage, Constants.DEFAULT_PAGE_SIZE, false);
        }
    }
}
