/*
 * Shows one coupon and lets the user claim, use, rate or share it, depending on the type extra and
 * the coupon's status. After the layout is set, initContentView prepares the horizontal photo
 * strip and reads the type, and initData then asks ExchangePresenter for the coupon. The presenter
 * calls setCouponInfo, which fills the text, rules, photos and the action button. Clicks reach
 * onViewClicked, which only goes back until couponInfo has arrived; a claim runs through the
 * presenter and ends in addCouponOK or gotoInfo. Sharing builds a UMWeb that the share dialog
 * callbacks later send to WeChat.
 */
package com.android.yhb.client.ui.store;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.CouponInfo;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.dialog.ShareDialogFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.BaseUtils;
import com.android.yhb.client.utils.GlideRoundTransform;
import com.android.yhb.client.utils.ImageLoader;
import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.widget.StateButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * getPresenter() returns the ExchangePresenter named here, which delivers request results back to
 * this activity.
 */
@RequiresPresenter(ExchangePresenter.class)
public class ExchangeActivity extends BaseActivity<ExchangePresenter> implements ShareDialogFragment.ShareDialogFragmentListener {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;
    @BindView(R.id.tvActivity)
    TextView tvActivity;
    @BindView(R.id.tvBusinessHour)
    TextView tvBusinessHour;
    @BindView(R.id.tvEffectiveTime2)
    TextView tvEffectiveTime2;
    @BindView(R.id.rvPics)
    RecyclerView rvPics;
    @BindView(R.id.tvAddCoupon)
    StateButton tvAddCoupon;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.linRule)
    LinearLayout linRule;
    private PicAdapter picAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null until the presenter delivers it; onViewClicked reads it for every action except back.
     */
    private CouponInfo couponInfo;
    /**
     * Read from the intent in initContentView, defaulting to 0; it selects both the validity text
     * and what the action button shows and does.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = false;
        enableUltimateBar = true;
        setContentView(R.layout.activity_exchange);
    }


    @Override
    public void initContentView() {
        super.initContentView();
        tvContentTitle.setText("优惠券详情");
        picAdapter = new PicAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With a fixed size and nested scrolling off, the strip does not re-measure on data
        // changes and does not take part in the page's nested scrolling.
        rvPics.setHasFixedSize(true);
        rvPics.setMotionEventSplittingEnabled(false);
        rvPics.setNestedScrollingEnabled(false);
        rvPics.setLayoutManager(layoutManager);
        rvPics.setAdapter(picAdapter);
        // Must be read before setCouponInfo runs, since both it and onViewClicked branch on type.
        type = getIntent().getIntExtra("extra_type", 0);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra is sent as -1; the first value becomes shop_coupon_id and the second id
        // in the request.
        getPresenter()
                .getCouponInfo(getIntent().getIntExtra("extra_data", -1),
                        getIntent().getIntExtra("extra_data_1", -1));
    }

    /**
     * Called by the presenter after a successful claim. ADDCOUPON_OK is posted on the bus first, then
     * the new user coupon opens and this screen closes.
     */
    public void addCouponOK(int userCouponId) {
        Toast.makeText(this, "领券成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(Events.ADDCOUPON_OK, null);
        ActivityUtil.gotoCouponInfoActivity(ExchangeActivity.this, userCouponId);
        finish();
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
        tvName.setText(couponInfo.getShop_name());
        tvContent.setText(getActivityContent(couponInfo.getContent()));
        // For type 86, a coupon whose status is 0 or 2 gets a relative validity: use_limit 7 reads
        // as the grey prefix, a red 7 and the grey suffix. Every other case fills
        // str_effective_time with the receipt and expiry times.
        if (type == 86) {
            if (couponInfo.getCoupon_status() == 0 || couponInfo.getCoupon_status() == 2) {
                Spanny spanny = new Spanny();
                spanny.append("领券后", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_66)));
                spanny.append(String.valueOf(couponInfo.getUse_limit()), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FE2C2C)));
                spanny.append("日内有效", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_66)));
                tvEffectiveTime.setText(spanny);
            } else
                tvEffectiveTime.setText(String.format(getString(R.string.str_effective_time), couponInfo.getReceipt_at(), couponInfo.getExpired_at()));
        } else
            tvEffectiveTime.setText(String.format(getString(R.string.str_effective_time), couponInfo.getReceipt_at(), couponInfo.getExpired_at()));

        // Cleared first so a repeated delivery replaces the rules instead of appending to them; an
        // empty rule list leaves the section empty.
        linRule.removeAllViews();
        for (int i = 0; i < couponInfo.getRule_text().size(); i++) {
            createRule(couponInfo.getRule_text().get(i));
        }

        tvBusinessHour.setText(String.format(getString(R.string.str_business_hours), couponInfo.getBusiness_time()));
        tvEffectiveTime2.setText(String.format(getString(R.string.str_effective_time_2), couponInfo.getStart_time(), couponInfo.getEnd_time()));
        tvActivity.setText(couponInfo.getDesc());
        // A null or empty photo list empties the strip.
        picAdapter.setPicData(couponInfo.getShop_inside());
        // Types without a case keep the button's current text and state. Only type 81 sets enabled
        // back to true. Under 86, statuses 0, 1 and 5 keep whatever enabled state the button
        // already has, and any status without a case keeps its text as well.
        switch (type) {
            case 83: // 已完成
                tvAddCoupon.setText("已完成");
                tvAddCoupon.setEnabled(false);
                break;
            case 82: // 立即评价
                tvAddCoupon.setText("立即评价");
                break;
            case 81: // 立即使用
                if (couponInfo.getCoupon_status() == 7) {
                    tvAddCoupon.setText("未生效");
                    tvAddCoupon.setEnabled(false);
                } else {
                    tvAddCoupon.setText("立即使用");
                    tvAddCoupon.setEnabled(true);
                }
                break;
            case 86: // 领取
                switch (couponInfo.getCoupon_status()) {
                    case 0:
                        tvAddCoupon.setText("立即领取");
                        break;
                    case 1:
                    case 5:
                        tvAddCoupon.setText("立即使用");
                        break;
                    case 2:
                        tvAddCoupon.setText("已抢光");
                        tvAddCoupon.setEnabled(false);
                        break;
                    case 3:
                        tvAddCoupon.setText("已使用");
                        tvAddCoupon.setEnabled(false);
                        break;
                    case 6:
                        tvAddCoupon.setText("已过期");
                        tvAddCoupon.setEnabled(false);
                        break;
                    default:
                        break;
                }
                break;
            case 84: // 已过期
                tvAddCoupon.setText("已过期");
                tvAddCoupon.setEnabled(false);
                break;
        }
    }

    public void onViewClicked(View view) {
        // Until the coupon has arrived only back acts.
        if (couponInfo == null && view.getId() != R.id.ivBack) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare:
                // A user who is not logged in is sent to login instead of sharing.
                if (!BaseUtils.isLogin()) {
                    ActivityUtil.gotoLoginActivity(this);
                } else {
                    // The link fills share_coupon with the shop coupon id; web is kept in a field
                    // because the dialog's callbacks onShareWechat and onShareCircle send it
                    // later.
                    web = new UMWeb(String.format(getString(R.string.share_coupon), String.valueOf(couponInfo.getShop_coupon_id())));
                    web.setTitle(couponInfo.getShop_name() + "优惠券");
                    UMImage image = new UMImage(this, couponInfo.getShop_logo());
                    web.setThumb(image);
                    web.setDescription(getShareContent(couponInfo.getContent()));
                    mDialogFactory.showShareDialog(this);
                }
                break;
            case R.id.ivShop:
                ActivityUtil.gotoStoreActivity(this, couponInfo.getShop_id());
                break;
            case R.id.tvAddCoupon:
                if (!BaseUtils.isLogin()) {
                    ActivityUtil.gotoLoginActivity(this);
                } else {
                    // Types 83 and 84, and type 86 with a status other than 0, 1 or 5, do nothing
                    // on tap.
                    switch (type) {
                        case 82:
                            ActivityUtil.gotoCommentActivity(ExchangeActivity.this, couponInfo.getCoupon_id());
                            break;
                        case 81:
                            ActivityUtil.gotoCouponInfoActivity(ExchangeActivity.this, couponInfo.getCoupon_id());
                            break;
                        case 86:
                            switch (couponInfo.getCoupon_status()) {
                                case 0:
                                    // Claims by the intent's shop coupon id rather than a field of
                                    // couponInfo; the result arrives in addCouponOK or gotoInfo.
                                    getPresenter().addCoupon(getIntent().getIntExtra("extra_data", -1));
                                    break;
                                case 1:
                                case 5:
                                    ActivityUtil.gotoCouponInfoActivity(ExchangeActivity.this, couponInfo.getCoupon_id());
                                    break;
                            }
                            break;
                        case 84:
                        case 83:
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    private UMWeb web;
    /**
     * Reports each share outcome with a toast; the error toast appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ExchangeActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ExchangeActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ExchangeActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onShareWechat() {
        // Sends web as it was last built in onViewClicked; in the shown flow the share dialog
        // opens only after that build.
        new ShareAction(ExchangeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    @Override
    public void onShareCircle() {
        new ShareAction(ExchangeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * The presenter calls this when a claim fails with error code 0; it opens the coupon info
     * screen with the intent's extra_data id.
     */
    public void gotoInfo() {
        ActivityUtil.gotoCouponInfoActivity(this, getIntent().getIntExtra("extra_data", -1));
    }

    /**
     * Splits on '#' and appends each piece with the same color span, so the marks disappear:
     * "a#b#c" yields "abc". String.split drops trailing empty pieces, and null or empty content
     * gives an empty Spanny.
     */
    private Spanny getActivityContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return new Spanny();
        }
        String[] ss = content.split("#");
        Spanny spanny = new Spanny();
        for (int i = 0; i < ss.length; i++) {
            if (i % 2 == 0) {
                spanny.append(ss[i], new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F1D1D)));
            } else {
                spanny.append(ss[i], new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F1D1D)));
            }
        }
        return spanny;
    }

    /**
     * The same split without spans, giving plain text for the share description; null or empty
     * content gives "".
     */
    private String getShareContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String[] ss = content.split("#");
        Spanny spanny = new Spanny();
        for (String s : ss) {
            spanny.append(s);
        }
        return spanny.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK state held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Backs the horizontal photo strip; its item count comes from list, not from the base
     * adapter's data.
     */
    public static class PicAdapter extends BaseAdapter<String> {
        /**
         * Typed Object so it can be passed as-is as the image viewer's source list.
         */
        private ArrayList<Object> list = new ArrayList<>();
        private itemClickListener mItemClickListener; // 条目点击监听事件

        interface itemClickListener {
            void onItemClick(View itemView, int position);
        }

        public void setPicData(List<String> data) {
            // Null and empty both clear the strip; otherwise the URLs replace the previous set.
            if (data == null || data.size() == 0) {
                list.clear();
                mDataList.clear();
                notifyDataSetChanged();
                return;
            }
            list.clear();
            list.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setOnItemClickListener(itemClickListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }

        public PicAdapter(Activity context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pics_small, parent, false);
            // The listener is passed at creation, so setOnItemClickListener affects only holders
            // created after it is called.
            return new ViewHolder(view, mItemClickListener);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // toString yields the URL because setPicData fills list only with strings.
            String object = list.get(position).toString();
            viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a full-screen viewer starting at this position over every URL in list.
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(viewHolder.ivPic, position, list, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    // As the viewer pages, the strip's view of the paged photo
                                    // becomes the view it animates back to (null when not laid out).
                                    popupView.updateSrcView((ImageView) ((RecyclerView) holder.itemView.getParent()).getLayoutManager().findViewByPosition(position));
                                }
                            }, new ImageLoader()).show();
                }
            });
            // Loads the URL center-cropped, with corners rounded by GlideRoundTransform(5), and
            // shows the placeholder until the image arrives.
            Glide.with(mContext)
                    .load(object)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.image_placeholder)
                            .centerCrop()
                            .transform(new GlideRoundTransform(5)))
                    .into(viewHolder.ivPic);
        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private itemClickListener mListener;
            @BindView(R.id.ivPic)
            ImageView ivPic;

            public ViewHolder(View itemView, itemClickListener listener) {
                super(itemView);
                // Uses the ViewHolder binder to fill ivPic.
                ButterKnife.bind(this, itemView);
                this.mListener = listener;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getLayoutPosition gives the position as currently laid out.
                    mListener.onItemClick(v, getLayoutPosition());
                }
            }
        }
    }

    private void createRule(String text) {
        // With a null parent, the item root's layout_ attributes are not applied; addView then
        // gives the item the LinearLayout's default params.
        View contentLayout = getLayoutInflater().inflate(R.layout.item_rule, null);
        TextView tvContent = contentLayout.findViewById(R.id.tvContent);
        tvContent.setText(text);
        linRule.addView(contentLayout);
    }
}
