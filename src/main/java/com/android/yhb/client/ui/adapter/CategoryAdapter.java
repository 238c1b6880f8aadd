/*
 * RecyclerView adapter for the category list in BaseAdapter's mDataList, showing each
 * SCategoryBean's name and icon in an item_category row. Each new ViewHolder receives the listener
 * that is set at the moment it is created and is filled by CategoryAdapter$ViewHolder$$ViewBinder
 * through ButterKnife. Row taps are passed on with the holder's layout position.
 * setOnItemClickListener therefore has to be called before the list first creates its rows for
 * those rows to report clicks.
 */
package com.android.yhb.client.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class CategoryAdapter extends BaseAdapter<CategoryBean.SCategoryBean> {

    /**
     * Holders built before this call keep their old listener, because the value is only read in
     * onCreateContentViewHolder.
     */
    public void setOnItemClickListener(itemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private itemClickListener mItemClickListener;

    public CategoryAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public long getContentItemId(int i) {
        // All rows return the same id, 0.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder vh = (ViewHolder) viewHolder;
        // position indexes mDataList as given, so it must fall within the list's bounds.
        CategoryBean.SCategoryBean categoryBean = mDataList.get(position);
        vh.tvTitle.setText(categoryBean.getName());
        vh.ivLogo.setDraweeViewUrl(categoryBean.getIcon(),40);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // bound by CategoryAdapter$ViewHolder$$ViewBinder
        TextView tvTitle;
        MySimpleDraweeView ivLogo;

        private itemClickListener mListener;

        public ViewHolder(View itemView, itemClickListener l) {
            super(itemView);
            // Assigns tvTitle and ivLogo; onBindContentViewHolder relies on this having run before
            // it.
            ButterKnife.bind(this, itemView);
            mListener = l;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks made before any listener was set are dropped.
            if (mListener != null) {
                mListener.onItemClick(view, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int position);
    }
}
