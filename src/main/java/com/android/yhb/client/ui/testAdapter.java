/*
 * BaseQuickAdapter subclass with the load-more module mixed in, built from a layout id and a raw
 * list; convert is empty, and onBindViewHolder replaces the base binding with a call that only
 * reads the load-more view position.
 */
package com.android.yhb.client.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class testAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public testAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getLoadMoreModule().getLoadMoreViewPosition();
    }


}
