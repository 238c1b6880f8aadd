/*
 * Shows messages in a RecyclerView. Each row inflates item_message, ButterKnife fills the holder's
 * title, content and time views, and binding copies the matching fields of one
 * MessageBean.ListBean into them. Taps on a whole row reach the item listener that was set when
 * the holder was created.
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
import com.android.yhb.client.model.MessageBean;
import com.android.yhb.client.ui.base.BaseAdapter;

public class MessageAdapter extends BaseAdapter<MessageBean.ListBean> {
    /**
     * Captured by each holder at creation, so changing it later does not reach existing rows.
     */
    private itemClickListener mItemClickListener;

    public void setOnItemClickListener(itemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MessageAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateContentViewHolder returns only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        MessageBean.ListBean bean = mDataList.get(position);
        // All three views are set on every bind, so a recycled row never keeps text from an
        // earlier message.
        viewHolder.tvTime.setText(bean.getCreated_at());
        viewHolder.tvContent.setText(bean.getContent());
        viewHolder.tvTitle.setText(bean.getTitle());
    }

    @Override
    public long getContentItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    /**
     * Fields are package-private so the binder in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        private itemClickListener mListener;

        public ViewHolder(View mView, itemClickListener listener) {
            super(mView);
            ButterKnife.bind(this, mView);
            this.mListener = listener;
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps when no listener was supplied; otherwise it reports the layout
            // position.
            if (mListener != null) {
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int position);
    }
}
