/*
 * Lists shop coupons. Each row inflates item_coupon, and its holder, populated by ButterKnife,
 * forwards taps on the row to the click listener captured when the holder was created. A helper
 * turns a '#'-delimited string into text whose pieces alternate between two colours.
 */
package com.android.yhb.client.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.model.ShopCouponBean;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.binaryfork.spanny.Spanny;
import com.cloud.mvpkit.widget.StateButton;

public class CouponAdapter extends BaseAdapter<ShopCouponBean.ListBean> {
    /**
     * Copied into each holder in onCreateContentViewHolder, so later changes do not reach rows
     * that already exist.
     */
    private itemClickListener mItemClickListener;

    public void setOnItemClickListener(itemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private addCouponListener mAddCouponListener;

    public void setOnAddCouponListener(addCouponListener addCouponListener) {
        this.mAddCouponListener = addCouponListener;
    }

    public CouponAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Defers entirely to BaseAdapter's count.
        return super.getItemCount();
    }

    /**
     * Pieces from split('#') at even indexes get color_1F1D1D and pieces at odd indexes get
     * color_FE2C2C, so text inside a pair of '#' marks stands out. For "Save #10# now" the pieces
     * are "Save ", "10" and " now", and only "10" takes the second colour. Null or empty input
     * returns an empty Spanny.
     */
    private Spanny getActivityContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return new Spanny();
        }
        String[] split = content.split("#");
        Spanny spanny = new Spanny();
        for (int i = 0; i < split.length; i++) {
            if (i % 2 == 0) {
                //偶数
                spanny.append(split[i], new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_1F1D1D)));
            } else {
                //奇数
                spanny.append(split[i], new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FE2C2C)));
            }
        }
        return spanny;
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    /**
     * Fields are package-private so the binder can assign them. tvAddCoupon is a StateButton
     * inside the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvEffectiveTime;
        TextView tvContent;
        StateButton tvAddCoupon;

        private itemClickListener mListener;

        public ViewHolder(View mView, itemClickListener listener) {
            super(mView);
            ButterKnife.bind(this, mView);
            this.mListener = listener;
            mView.setOnClickListener(this);
        }

        /**
         * Sends row taps to the listener with the layout position; nothing happens when none was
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
     * Callback shape that takes the tapped view and its row position.
     */
    public interface addCouponListener {
        void onAddClick(View view, int position);
    }

    public interface itemClickListener {
        void onItemClick(View view, int position);
    }
}
