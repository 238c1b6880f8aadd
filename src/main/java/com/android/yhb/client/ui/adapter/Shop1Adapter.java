/*
 * Fills each shop row of a load-more list. The BaseQuickAdapter base is given R.layout.item_shop,
 * the ViewHolder constructor binds its views with ButterKnife, and convert copies one ShopBean
 * into them. Activity tags are built as small TextViews by createTag from the Activity passed to
 * the constructor, and they are rebuilt from scratch on every bind.
 */
package com.android.yhb.client.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.model.ShopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.util.CommonUtils;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;

/**
 * 商家
 */

public class Shop1Adapter extends BaseQuickAdapter<ShopBean, Shop1Adapter.ViewHolder> implements LoadMoreModule {

    /**
     * Context used by createTag to create new TextViews and to resolve the tag text color.
     */
    private Activity activity;

    public Shop1Adapter(Activity activity) {
        super(R.layout.item_shop);
        this.activity = activity;
    }


    @Override
    protected void convert(ViewHolder holder, ShopBean item) {
        holder.ivLogo.setRoundDraweeViewUrl(item.getShop_logo(), 1, 10);
        holder.tvTitle.setText(item.getShop_name());
        holder.tvDistance.setText(item.getDistance());
        // Rows are recycled, so tags left from the previously bound item are removed before this
        // item's tags are added. getActivity() must return a list, which may be empty, for the
        // loop below.
        holder.linTag.removeAllViews();
        for (int i = 0; i < item.getActivity().size(); i++) {
            holder.linTag.addView(createTag(item.getActivity().get(i)));
        }
        holder.ratingBar.setStarRating(item.getComment_score());
        holder.tvCategoryName.setText(item.getCategory_name());
        // Shows the same score as the stars, as text with 分 appended, so a score of 4.5 reads
        // "4.5分".
        holder.tvScore.setText(String.format("%s分", item.getComment_score()));
        // Both states of the reward icon and the brand tag are set on every bind, so a recycled
        // row never keeps the previous item's look. Only is_reward 1 shows icon_reward, and only
        // brand_id 0 hides the brand tag.
        holder.image.setImageResource(item.getIs_reward() == 1 ? R.mipmap.icon_reward : R.mipmap.icon_no_reward);
        holder.ivTagBrand.setVisibility(item.getBrand_id() == 0 ? View.GONE : View.VISIBLE);
    }


    public static class ViewHolder extends BaseViewHolder {


        MySimpleDraweeView ivLogo;
        TextView tvTitle;
        TextView tvDistance;
        LinearLayout linTag;
        RatingBarView ratingBar;
        TextView tvCategoryName;
        TextView tvScore;
        ImageView image;
        ImageView ivTagBrand;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Builds one tag 20dp high with a 10dp left margin from its neighbour. It has 4dp side
     * padding, centred text at size 10, and color_FF6767 text on the bg_ff6767_2_radius
     * background.
     */
    private TextView createTag(String name) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.height = CommonUtils.dp2px(20);
        linearParams.setMargins(CommonUtils.dp2px(10f), 0, 0, 0);

        TextView textView = new TextView(activity);
        textView.setPadding(CommonUtils.dp2px(4),
                0, CommonUtils.dp2px(4), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(linearParams);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_FF6767));
        textView.setBackgroundResource(R.drawable.bg_ff6767_2_radius);
        textView.setText(name);
        textView.setTextSize(10);
        return textView;
    }
}
