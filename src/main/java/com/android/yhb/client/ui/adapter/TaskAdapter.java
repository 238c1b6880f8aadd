/*
 * Shows activity reward tasks in one of two modes chosen at construction. With type 1, each task's
 * status picks its tag image and an ended task is greyed out. Any other type uses a fixed, padded
 * tag image. onCreateContentViewHolder inflates R.layout.item_task and gives each holder the click
 * listener set so far. onBindContentViewHolder formats the item's texts from string resources and
 * passes the present and reward texts through getActivityContent, which colours their #-delimited
 * parts.
 */
package com.android.yhb.client.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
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
import com.android.yhb.client.model.ActivityRewardBean;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.binaryfork.spanny.Spanny;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.util.CommonUtils;

/**
 * 活动任务
 */

public class TaskAdapter extends BaseAdapter<ActivityRewardBean.ListBean> {

    /**
     * Only the value 1 selects the queue branches, because every check compares with 1, so 0 and
     * any other number behave alike.
     */
    private int type = 0;

    //1显示队列  0有挑战不显示

    public TaskAdapter(Activity activity, int type) {
        super(activity);
        this.type = type;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        // Holders keep the listener that is current when they are created, so
        // setOnItemClickListener must be called before rows are created.
        return new ViewHolder(view, mItemClickListener);
    }

    /**
     * 预赠内容 预赠标题 内容	预赠 正文	情况
     * <p>
     * 奖励内容 奖励标题结束时间	获得条件
     */
    @SuppressLint("StringFormatMatches")
    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ActivityRewardBean.ListBean item = mDataList.get(position);
        viewHolder.tvName.setText(item.getTitle());

        // Text is greyed only when type is 1 and status is 3. Otherwise even segments take
        // color_1F1D1D and odd segments take color_FE2C2C.
        viewHolder.tvPresentContent.setText(getActivityContent(String.format(mContext.getString(R.string.str_task_present),
                item.getPresent_content()), (type == 1 && item.getStatus() == 3)));
        viewHolder.tvRewardContent.setText(getActivityContent(String.format(mContext.getString(R.string.str_task_reward), item.getReward_content()), (type == 1 && item.getStatus() == 3)));
        viewHolder.tvEffectiveTime.setText(String.format(mContext.getString(R.string.str_task_expire_time), item.getEnd_time()));//活动结束时间
        viewHolder.ivLogo.setRoundDraweeViewUrl(item.getShop_logo()); //商家logo

        if (type == 1) {
            // Queue mode shows completed and remaining counts: total_num 10 with complete_num 3
            // puts 3 and 7 into str_task_my_num. The other mode shows get_num and complete_num.
            viewHolder.tvNum.setText(String.format(mContext.getString(R.string.str_task_my_num), item.getComplete_num(), (item.getTotal_num() - item.getComplete_num())));  //挑战队列
        } else {
            viewHolder.tvNum.setText(String.format(mContext.getString(R.string.str_task_num), item.getGet_num(), item.getComplete_num()));  //参与人数  已完成人数
        }

        if (type == 1) {//挑战队列
            viewHolder.ivTag.setPadding(0, 0, 0, 0);
            // Name and time colours are reset first so that a recycled row from an ended task does
            // not keep the grey set under case 3.
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_1F1D1D));
            viewHolder.tvEffectiveTime.setTextColor(ContextCompat.getColor(mContext, R.color.grey_66));

            // Statuses 1, 2 and 3 each load their own drawable by resource URI, and status 3 also
            // greys the name and reward text.
            switch (item.getStatus()) { // 1.进行中 2.已完成  3.已结束
                case 1://进行中
                    viewHolder.ivTag.setDraweeViewUri(Uri.parse("res://com.android.yhb.client/2131624019"));
                    break;
                case 2://已经完成
                    viewHolder.ivTag.setDraweeViewUri(Uri.parse("res://com.android.yhb.client/2131624017"));
                    break;
                case 3://已结束
                    viewHolder.ivTag.setDraweeViewUri(Uri.parse("res://com.android.yhb.client/2131624018"));
                    viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    viewHolder.tvRewardContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    break;
            }
        } else {
            viewHolder.ivTag.setPadding(CommonUtils.dp2px(5f), CommonUtils.dp2px(5f), CommonUtils.dp2px(5f), CommonUtils.dp2px(5f));
            viewHolder.ivTag.setDraweeViewUri(Uri.parse("res://com.android.yhb.client/2131624021"));
        }
    }


    /**
     * Splits content on '#' and alternates colours. Even-index pieces are plain text, and
     * odd-index pieces, which lie between a pair of '#', are highlighted. For "Win #5# coupons"
     * the pieces are "Win ", "5" and " coupons", so only "5" is highlighted. isEd greys every
     * piece. Null or empty content yields an empty Spanny, and String.split drops trailing empty
     * pieces.
     */
    private Spanny getActivityContent(String content, boolean isEd) {
        if (TextUtils.isEmpty(content)) {
            return new Spanny();
        }
        String[] split = content.split("#");
        Spanny spanny = new Spanny();
        for (int i = 0; i < split.length; i++) {
            if (i % 2 == 0) {
                spanny.append(split[i], new ForegroundColorSpan(ContextCompat.getColor(mContext, isEd ? R.color.color_999999 : R.color.color_1F1D1D)));
            } else {
                spanny.append(split[i], new ForegroundColorSpan(ContextCompat.getColor(mContext, isEd ? R.color.color_999999 : R.color.color_FE2C2C)));
            }
        }
        return spanny;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView tvName;
        TextView tvEffectiveTime;
        TextView tvRewardContent;

        MySimpleDraweeView ivTag;
        MySimpleDraweeView ivLogo;
        TextView tvNum;
        TextView tvPresentContent;

        /**
         * Listener given by the adapter at creation. If it is null, taps are ignored.
         */
        private itemClickListener mListener;

        public ViewHolder(View itemView, itemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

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

    private itemClickListener mItemClickListener;

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public long getContentItemId(int position) {
        // Every content row reports the id 0.
        return 0;
    }
}
