/*
 * RecyclerView that checks each scroll and drives paging through two flags: mHasMoreData, set by
 * the owner, and mLoading, set here when a load is requested. When the last visible position
 * reaches the last item and no load is running, it sets mLoading and calls onLoadingMore once. The
 * owner must then call finishLoadingMore or setLoading(false, …), or no further page is requested.
 * Each scroll also reports whether position 0 is fully visible.
 */
package com.android.yhb.client.ui.base.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A RecyclerView that asks its listener for the next page when scrolled to its last item, while
 * it is not loading and more data is expected.
 */
public class EndlessRecyclerView extends RecyclerView {
    /**
     * Starts false, so no page is requested until setmHasMoreData or finishLoadingMore turns it
     * on.
     */
    private boolean mHasMoreData;
    private boolean mLoading;
    private OnLoadingMoreListener mListener;

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mListener == null || getLayoutManager() == null) {
                    return;
                }
                mListener.isFirstItemFullVisible(findFirstCompletelyVisibleItemPosition() == 0);
                // With 20 items the last index is 19, so a request fires once position 19 is
                // visible. Setting mLoading first blocks repeated requests while scrolling goes
                // on.
                if (!mLoading && mHasMoreData && findLastVisibleItemPosition() >= getLayoutManager().getItemCount() - 1) {
                    mLoading = true;
                    mListener.onLoadingMore();
                }
            }
        });
    }

    public void setmHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
    }

    /**
     * Only the loading flag is stored.
     */
    public void setLoading(boolean loading, boolean firstPage) {
        mLoading = loading;
    }

    /**
     * Called after a page arrives: it reopens requests and records whether another page exists.
     */
    public void finishLoadingMore(boolean hasMore) {
        mLoading = false;
        mHasMoreData = hasMore;
    }

    public void setOnLoadingMoreListener(OnLoadingMoreListener listener) {
        mListener = listener;
    }

    public int findFirstVisibleItemPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // For staggered grids only the first span's position is used.
            return ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null)[0];
        }
        return NO_POSITION;
    }

    private int findFirstCompletelyVisibleItemPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).findFirstCompletelyVisibleItemPositions(null)[0];
        }
        return NO_POSITION;
    }

    private int findLastVisibleItemPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        // Staggered grids report one last position per span; the largest stands for the list,
        // starting from NO_POSITION.
        int max = NO_POSITION;
        for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
            max = Math.max(max, position);
        }
        return max;
    }

    public interface OnLoadingMoreListener {
        void onLoadingMore();

        void isFirstItemFullVisible(boolean firstVisible);
    }
}
