/*
 * Fills each voucher row from a CouponBean.ListBean and forwards row taps and button taps to
 * listeners. onCreateContentViewHolder inflates item_voucher and passes the row-click listener
 * into the ViewHolder, which binds its views through ButterKnife. onBindContentViewHolder sets the
 * texts and background, then picks the button label and enabled state from the constructor's type
 * and the item's status. Call setOnItemClickListener before any rows are created, because each
 * holder captures that listener when it is built. The add-coupon listener, by contrast, is read
 * only when the button is tapped.
 */
package com.android.yhb.client.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.model.CouponBean;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.binaryfork.spanny.Spanny;
import com.cloud.mvpkit.widget.StateButton;

/**
 * Voucher List Adapter
 */
public class VoucherAdapter extends BaseAdapter<CouponBean.ListBean> {

    /**
     * This listener is copied into each ViewHolder at creation, so changing it later does not
     * reach holders that already exist.
     */
    private itemClickListener mItemClickListener;

    public void setOnAddCouponListener(addCouponListener mAddCouponListener) {
        this.mAddCouponListener = mAddCouponListener;
    }

    public void setOnItemClickListener(itemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private addCouponListener mAddCouponListener;
    /**
     * The screen variant: 6 shows the distance and the start/end dates, and the switch in
     * onBindContentViewHolder maps every type to a button state.
     */
    private int type;

    public VoucherAdapter(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CouponBean.ListBean item = mDataList.get(position);
        viewHolder.tvName.setText(item.getShop_name());
        viewHolder.tvContent.setText(getActivityContent(item.getContent()));
        // A fresh listener is attached on every bind and reports the position as of that bind.
        viewHolder.tvAddCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after binding; while it is
                // null, taps do nothing.
                if (mAddCouponListener != null)
                    mAddCouponListener.onAddClick(v, position);
            }
        });
        viewHolder.tvDistance.setText(item.getDistance());
        // Only type 6 shows the distance and uses the bg_item_coupon background. Every other type
        // hides the distance and uses bg_item_coupon_2.
        viewHolder.tvDistance.setVisibility(type == 6 ? View.VISIBLE : View.GONE);
        viewHolder.root.setBackgroundResource(type == 6 ? R.mipmap.bg_item_coupon : R.mipmap.bg_item_coupon_2);

        // Both branches share one format string. Type 6 fills it with the start and end times, and
        // the others with the receipt and expiry times.
        if (type == 6) {
            viewHolder.tvEffectiveTime.setText(String.format(mContext.getString(R.string.str_effective_time_2),
                    item.getStart_time(),
                    item.getEnd_time()));
        } else {
            viewHolder.tvEffectiveTime.setText(String.format(mContext.getString(R.string.str_effective_time_2),
                    item.getReceipt_at(),
                    item.getExpired_at()));
        }
        switch (type) {
            case 1:
                // For type 1, status 5 shows a disabled label. Any other status gets an enabled
                // use button.
                if (item.getStatus() == 5) {
                    viewHolder.tvAddCoupon.setText("未生效");
                    viewHolder.tvAddCoupon.setEnabled(false);
                } else {
                    viewHolder.tvAddCoupon.setText("使用");
                    viewHolder.tvAddCoupon.setEnabled(true);
                }


                break;
            case 2:
                viewHolder.tvAddCoupon.setText("评价");
                viewHolder.tvAddCoupon.setEnabled(true);
                break;
            case 3:
                viewHolder.tvAddCoupon.setText("已评价");
                viewHolder.tvAddCoupon.setEnabled(false);
                break;
            case 4:
                viewHolder.tvAddCoupon.setText("已过期");
                viewHolder.tvAddCoupon.setEnabled(false);
                break;
            case 5:
            case 6:
                // For types 5 and 6, statuses 1, 2, 3 and 6 disable the button and status 0
                // enables it.
                switch (item.getStatus()) {
                    case 1://已领取
                        viewHolder.tvAddCoupon.setEnabled(false);
                        viewHolder.tvAddCoupon.setText("已领取");
                        break;
                    case 2://已抢光
                        viewHolder.tvAddCoupon.setEnabled(false);
                        viewHolder.tvAddCoupon.setText("已抢光");
                        break;
                    case 3://已使用
                        viewHolder.tvAddCoupon.setEnabled(false);
                        viewHolder.tvAddCoupon.setText("已使用");
                        break;
                    case 6:
                        viewHolder.tvAddCoupon.setText("已过期");
                        viewHolder.tvAddCoupon.setEnabled(false);
                        break;
                    case 0://未领取
                        viewHolder.tvAddCoupon.setEnabled(true);
                        viewHolder.tvAddCoupon.setText("领券");
                        break;
                    // An unlisted status leaves the button text and enabled state untouched, so a
                    // recycled holder keeps whatever its previous item set.
                    default:
                        break;
                }


                break;
            // Any type outside 1 to 6 gets the same enabled label as status 0.
            default:
                viewHolder.tvAddCoupon.setEnabled(true);
                viewHolder.tvAddCoupon.setText("领券");
                break;

        }
    }

    /**
     * Splits the text on '#' and appends each piece with a colour span; null or empty input gives
     * an empty Spanny. For example, "a#b#c" gives the pieces a, b and c. Java's split drops
     * trailing empty pieces, so "a#b#" yields only a and b.
     */
    private Spanny getActivityContent(String str) {
        if (TextUtils.isEmpty(str)) {
            return new Spanny();
        }
        String[] parts = str.split("#");
        Spanny spanny = new Spanny();
        for (int i = 0; i < parts.length; i++) {
            // Even indices are the text outside '#' pairs and odd indices the text between them,
            // though both branches currently apply color_333333.
            if (i % 2 == 0) {
                spanny.append(parts[i], new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_333333)));
            } else {
                spanny.append(parts[i], new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_333333)));

            }
        }
        return spanny;
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }


    public interface addCouponListener {
        void onAddClick(View view, int pos);
    }

    /**
     * The view fields have package access so the binder class in this package can assign them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvEffectiveTime;
        TextView tvContent;
        StateButton tvAddCoupon;
        LinearLayout root;
        TextView tvDistance;

        private itemClickListener mListener;

        public ViewHolder(View view, itemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            // Making the whole row clickable routes any tap outside the add-coupon button to
            // onClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getLayoutPosition gives the position in the latest layout pass, not the position
                // captured at bind time.
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int pos);
    }
}
