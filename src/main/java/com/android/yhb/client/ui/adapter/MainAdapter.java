/*
 * Feeds a list of strings into a RecyclerView, one text row per entry. Row taps go to a listener
 * that is fixed when each holder is created.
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
import com.android.yhb.client.ui.base.BaseAdapter;

/**
 * Rows are backed by plain strings and inflate item_main, a TextView that shows the string.
 */
public class MainAdapter extends BaseAdapter<String> {
    /**
     * Copied into each holder in onCreateContentViewHolder, so set it before rows are created.
     */
    private itemClickListener mItemClickListener;

    public void setOnItemClickListener(itemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MainAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    /**
     * Casts the row's root view straight to TextView, so item_main must keep a TextView at its
     * root or binding throws ClassCastException.
     */
    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // Defers entirely to BaseAdapter's count.
        return super.getItemCount();
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private itemClickListener mListener;

        public ViewHolder(View mView, itemClickListener listener) {
            super(mView);
            // This holder declares no bound view fields, so nothing is assigned here.
            ButterKnife.bind(this, mView);
            this.mListener = listener;
            mView.setOnClickListener(this);
        }

        /**
         * Forwards the tap with the layout position when a listener was supplied.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int position);
    }
}
