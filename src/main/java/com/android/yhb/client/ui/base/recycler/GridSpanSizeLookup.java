/*
 * Span rule for a GridLayoutManager: items whose adapter view type is 1 or
 * BaseAdapter.TYPE_LOADING fill a whole row of mCount spans, and every other item takes one span.
 */
package com.android.yhb.client.ui.base.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.yhb.client.ui.base.BaseAdapter;

/**
 *  item类型为1或91时占满整行，其余占一格
 */

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    BaseAdapter mAdapter;
    int mCount;

    public GridSpanSizeLookup(BaseAdapter adapter, int spanCount) {
        mAdapter = adapter;
        mCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {

        // mCount should equal the GridLayoutManager's span count so that full-row items fit
        // exactly.
        return (mAdapter.getItemViewType(position) != 1 &&
                mAdapter.getItemViewType(position) != BaseAdapter.TYPE_LOADING)
                ? 1 : mCount;
    }
}
