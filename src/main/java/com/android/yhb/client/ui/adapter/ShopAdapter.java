/*
 * Adapts a list of ShopBean into shop rows on top of the app's BaseAdapter, which supplies
 * mDataList and mContext. onCreateContentViewHolder inflates R.layout.item_shop and gives the
 * current mItemClickListener to a ViewHolder that binds its views through ButterKnife and forwards
 * row taps. onBindContentViewHolder then copies the item at that position into the views.
 * setOnItemClickListener has to run before rows are created, because each holder keeps the
 * listener it was given at creation.
 */
package com.android.yhb.client.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.util.CommonUtils;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;

/**
 * 商家
 */

public class ShopAdapter extends BaseAdapter<ShopBean> {


    public ShopAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
        // The listener is captured here, once per holder, so replacing it later reaches only
        // holders created afterwards.
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateContentViewHolder only ever returns this class's
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        ShopBean item = mDataList.get(position);
        viewHolder.ivLogo.setRoundDraweeViewUrl(item.getShop_logo(), 1, 10);
        viewHolder.tvTitle.setText(item.getShop_name());
        viewHolder.tvDistance.setText(item.getDistance());
        // Clears tags left from whatever item this recycled row showed before, then adds one tag
        // per activity string. getActivity() must not return null.
        viewHolder.linTag.removeAllViews();
        for (int i = 0; i < item.getActivity().size(); i++) {
            viewHolder.linTag.addView(createTag(item.getActivity().get(i)));
        }
        viewHolder.ratingBar.setStarRating(item.getComment_score());
        viewHolder.tvCategoryName.setText(item.getCategory_name());
        viewHolder.tvScore.setText(String.format("%s分", item.getComment_score()));
        // Reward icon and brand tag are set in both branches so recycled rows are fully reset:
        // is_reward 1 shows icon_reward, and brand_id 0 hides the brand tag.
        viewHolder.image.setImageResource(item.getIs_reward() == 1 ? R.mipmap.icon_reward : R.mipmap.icon_no_reward);
        viewHolder.ivTagBrand.setVisibility(item.getBrand_id() == 0 ? View.GONE : View.VISIBLE);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        MySimpleDraweeView ivLogo;
        TextView tvTitle;
        TextView tvDistance;
        LinearLayout linTag;
        RatingBarView ratingBar;
        TextView tvCategoryName;
        TextView tvScore;
        ImageView image;
        ImageView ivTagBrand;
        /**
         * Listener handed in by the adapter at creation. It may be null, and then taps are
         * ignored.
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
                // getLayoutPosition gives the row's position in the current layout, and that is
                // the value the listener receives.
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


    /**
     * Builds a tag 20dp high with a 10dp left margin and 4dp side padding. Its text is centred at
     * size 10 in color_FF6767 on the bg_ff6767_2_radius background, and it is created with
     * mContext.
     */
    private TextView createTag(String name) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.height = CommonUtils.dp2px(20);
        linearParams.setMargins(CommonUtils.dp2px(10f), 0, 0, 0);

        TextView textView = new TextView(mContext);
        textView.setPadding(CommonUtils.dp2px(4),
                0, CommonUtils.dp2px(4), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(linearParams);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF6767));
        textView.setBackgroundResource(R.drawable.bg_ff6767_2_radius);
        textView.setText(name);
        textView.setTextSize(10);
        return textView;
    }

    @Override
    public long getContentItemId(int position) {
        // Every content row reports the id 0.
        return 0;
    }
}
