/*
 * Shows customer comments in a RecyclerView. Each row inflates item_list_comment, and its holder
 * gets its views through ButterKnife and forwards taps on the whole row to an optional listener.
 * Binding fills a row from one CommentBean.ListBean, falls back to shop data when user fields are
 * empty, and turns the reply and content strings into coloured Spanny text.
 */
package com.android.yhb.client.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.model.CommentBean;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.widget.ExpandableTextView;
import com.binaryfork.spanny.Spanny;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;

public class CommentAdapter extends BaseAdapter<CommentBean.ListBean> {
    /**
     * Read only when a holder is created, so it must be set before rows are first created; holders
     * made earlier keep the value they were given.
     */
    private itemClickListener mItemClickListener;

    public void setOnItemClickListener(itemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public CommentAdapter(Activity mContext) {
        super(mContext);
    }

    /**
     * One instance for the adapter's lifetime, handed to every bind together with the row
     * position.
     */
    private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_comment, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CommentBean.ListBean bean = mDataList.get(position);
        viewHolder.expandableTextView.setText(bean.getClient_description(), mCollapsedStatus,position);
        // The avatar falls back to the shop logo when the header is null or empty, and the next
        // line picks the shop name the same way when the username is empty.
        viewHolder.ivAvatar.setRoundDraweeViewUrl(TextUtils.isEmpty(bean.getHeader())?bean.getShop_logo():bean.getHeader(), 10);
        viewHolder.tvName.setText(TextUtils.isEmpty(bean.getUsername())?bean.getShop_name():bean.getUsername());
        // The reply line is hidden for an empty reply, yet its text is still set, to an empty
        // Spanny, so a recycled row never shows an earlier row's reply.
        viewHolder.tvReply.setVisibility(TextUtils.isEmpty(bean.getShop_reply())?View.GONE:View.VISIBLE);
        viewHolder.tvReply.setText(getReply(bean.getShop_reply()));
        viewHolder.ratingBar.setStarRating(bean.getAttitude());

        viewHolder.tvTime.setText(bean.getCreated_at());
        viewHolder.tvContent.setText(getActivityContent(bean.getContent()));
    }

    /**
     * Puts a fixed label in color_333333 before the reply, which is shown in color_525252. Null or
     * empty input gives an empty Spanny.
     */
    private Spanny getReply(String shop_reply) {
        if (TextUtils.isEmpty(shop_reply)){return new Spanny();}
        Spanny spanny = new Spanny();
        spanny.append("商家回复：",new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_333333)))
                .append(shop_reply,new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_525252)));
        return spanny;
    }

    /**
     * Splits on '#' and appends the pieces without the separators. Both branches use color_FE6161,
     * so the whole text ends up one colour. For example, "a#b#c" gives "abc". split discards
     * trailing empty pieces, so "a##" gives just "a".
     */
    private Spanny getActivityContent(String content) {
        if (TextUtils.isEmpty(content)){return new Spanny();}
        String[] split = content.split("#");
        Spanny spanny = new Spanny();
        for (int i = 0; i < split.length; i++) {
            if (i % 2 == 0) {
                //偶数
                spanny.append(split[i], new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FE6161)));
            } else {
                //奇数
                spanny.append(split[i], new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FE6161)));
            }
        }
        return spanny;
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    /**
     * Its view fields are package-private so the binder in this package can assign them during
     * ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ExpandableTextView expandableTextView;
        MySimpleDraweeView ivAvatar;
        TextView tvName;
        TextView tvReply;
        RatingBarView ratingBar;
        TextView tvTime;
        TextView tvContent;

        private itemClickListener mListener;

        public ViewHolder(View mView, itemClickListener listener) {
            super(mView);
            ButterKnife.bind(this, mView);
            this.mListener = listener;
            mView.setOnClickListener(this);
        }

        /**
         * getLayoutPosition gives the position in the current layout, which can differ from the
         * adapter position while updates are pending. Taps are ignored when no listener was
         * supplied.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * Receives the tapped row view and its layout position.
     */
    public interface itemClickListener {
        void onItemClick(View view, int position);
    }
}
