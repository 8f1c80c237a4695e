/*
 * Drives the pull-to-refresh header with a four-state machine in mState: NONE, PULL, RELEASE and
 * REFRESHING. onTouchEvent advances the states, and refreshHeader turns each state into header
 * text and top padding. A negative top padding equal to the header's height keeps it hidden. The
 * footer text follows mIsLoading and mHasMore. The caller must report back through
 * onRefreshComplete, onLoadComplete and setResultSize, because a refresh blocks loading and a load
 * blocks pulling until they are cleared.
 */
package com.nornenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornenix.R;
import com.nornenix.base.Constants;

/**
 * A ListView with one header (position 0) and one footer (after the items). Pulling the header
 * down past its own height and letting go asks for a refresh; reaching the footer asks for the
 * next page while the last page was a full one.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    // header states
    private static final int NONE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;
    // finger distance : header distance
    private static final int RATIO = 3;

    private TextView mHeader;
    private TextView mFooter;
    private int mHeaderHeight;
    private int mState = NONE;
    /**
     * Set when a drag starts, or passes, with position 0 as the first visible one. mStartY holds
     * that touch's y as the origin of the pull distance.
     */
    private boolean mIsRecord;
    private int mStartY;

    /**
     * Set only by load and cleared only by onLoadComplete.
     */
    private boolean mIsLoading;
    // the last page was full, so there may be another
    private boolean mHasMore;

    private OnRefreshListener mOnRefreshListener;
    private OnLoadListener mOnLoadListener;

    public AutoListView(Context context) {
        super(context);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 15 dp converted to pixels and truncated. At density 2.0 this gives 30 px above and below
        // both texts.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);

        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER_HORIZONTAL);
        mHeader.setPadding(0, padding, 0, padding);
        mHeader.setText(R.string.pull_to_refresh);
        mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The height includes both paddings, so a top padding of -mHeaderHeight lifts the whole
        // header above the list's top edge.
        mHeaderHeight = mHeader.getMeasuredHeight();
        setHeaderTopPadding(-mHeaderHeight);
        // Added as not selectable and with no data. As the first header it sits at position 0,
        // which the touch code checks.
        addHeaderView(mHeader, null, false);

        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, padding, 0, padding);
        // A tap goes through the same guards as scrolling to the end.
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        addFooterView(mFooter, null, false);
        // mHasMore starts false, so the footer reads "no more" and load refuses until
        // setResultSize reports a full page.
        updateFooter();

        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    /**
     * Until the caller calls this, mState stays REFRESHING, which blocks both pulling and loading.
     */
    public void onRefreshComplete() {
        mState = NONE;
        refreshHeader();
    }

    /**
     * mHasMore is left as it is; setResultSize is what updates it.
     */
    public void onLoadComplete() {
        mIsLoading = false;
        updateFooter();
    }

    /**
     * resultSize is the size of the page just received: a page shorter than the page size is the
     * last one.
     */
    public void setResultSize(int resultSize) {
        // A page of exactly DEFAULT_PAGE_SIZE items keeps paging on. The next request may then
        // come back empty, which sets mHasMore to false.
        mHasMore = resultSize >= Constants.DEFAULT_PAGE_SIZE;
        updateFooter();
    }

    private void updateFooter() {
        if (mIsLoading) {
            mFooter.setText(R.string.loading);
        } else if (mHasMore) {
            mFooter.setText(R.string.load_more);
        } else {
            mFooter.setText(R.string.no_more);
        }
    }

    private void load() {
        // Allows one load at a time, none after a short page, none during a refresh, and none
        // without a listener. mIsLoading is set before onLoad, so a re-entrant call from the
        // listener returns here.
        if (mIsLoading || !mHasMore || mState == REFRESHING || mOnLoadListener == null) {
            return;
        }
        mIsLoading = true;
        updateFooter();
        mOnLoadListener.onLoad();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and the footer, so the last position is the footer. Loading
        // starts when scrolling stops with the footer even partly visible.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            load();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a gesture at the top of the list is tracked. A drag that starts lower down
                // begins recording when position 0 comes into view, using the y at that point.
                if (getFirstVisiblePosition() == 0) {
                    mIsRecord = true;
                    mStartY = (int) ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsRecord && getFirstVisiblePosition() == 0) {
                    mIsRecord = true;
                    mStartY = (int) ev.getY();
                }
                if (mIsRecord && mState != REFRESHING && !mIsLoading) {
                    // Finger travel is divided by RATIO with integer division. A 200 px drag gives
                    // 66, which with a 60 px header means RELEASE and a top padding of 66 - 60 =
                    // 6.
                    int space = ((int) ev.getY() - mStartY) / RATIO;
                    if (space <= 0) {
                        mState = NONE;
                    } else {
                        mState = space >= mHeaderHeight ? RELEASE : PULL;
                    }
                    refreshHeader();
                    // In NONE, refreshHeader has already hidden the header, so padding is set only
                    // while pulling.
                    if (mState != NONE) {
                        setHeaderTopPadding(space - mHeaderHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsRecord = false;
                // Only a real ACTION_UP past the release point starts a refresh. A cancel, or an
                // up while in PULL, hides the header again, and a running refresh keeps its
                // header.
                if (mState == RELEASE && ev.getAction() == MotionEvent.ACTION_UP && mOnRefreshListener != null) {
                    mState = REFRESHING;
                    refreshHeader();
                    mOnRefreshListener.onRefresh();
                } else if (mState != REFRESHING) {
                    mState = NONE;
                    refreshHeader();
                }
                break;
        }
        // The event always goes on to ListView too, so the list still scrolls normally during a
        // pull.
        return super.onTouchEvent(ev);
    }

    private void refreshHeader() {
        switch (mState) {
            case NONE:
                mHeader.setText(R.string.pull_to_refresh);
                // Only NONE hides the header. PULL and RELEASE keep the padding set by the touch
                // code.
                setHeaderTopPadding(-mHeaderHeight);
                break;
            case PULL:
                mHeader.setText(R.string.pull_to_refresh);
                break;
            case RELEASE:
                mHeader.setText(R.string.release_to_refresh);
                break;
            case REFRESHING:
                mHeader.setText(R.string.refreshing);
                // the whole header, with its own padding
                setHeaderTopPadding(mHeader.getPaddingBottom());
                break;
        }
    }

    private void setHeaderTopPadding(int topPadding) {
        // The left, right and bottom paddings are kept, so only the top edge moves.
        mHeader.setPadding(mHeader.getPaddingLeft(), topPadding, mHeader.getPaddingRight(),
                mHeader.getPaddingBottom());
    }
}
