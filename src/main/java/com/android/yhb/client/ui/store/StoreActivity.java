/*
 * Shows a shop's detail screen: logo, name, hours, seats, rooms, address, distance, rating, a
 * horizontal row of interior pictures, and a two-page pager of voucher and comment lists. initData
 * reads the shop and table ids from the intent and asks StorePresenter for the detail.
 * setShopDetail fills the views and keeps the ShopDetail that the map, call and share actions read
 * later. Clicks go through onViewClicked. The phone button requests a permission and sets isCall,
 * and the RxBus PERMISSION_RESULT handler opens the call list only while isCall is set. Sharing
 * builds a UMWeb in actShare, and the share dialog's callbacks send it to WeChat or Moments
 * through the Umeng share API.
 */
package com.android.yhb.client.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.ShopCouponBean;
import com.android.yhb.client.model.ShopDetail;
import com.android.yhb.client.ui.adapter.CouponAdapter;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.BaseFragment;
import com.android.yhb.client.ui.base.dialog.ShareDialogFragment;
import com.android.yhb.client.ui.list.CommentListFragment;
import com.android.yhb.client.ui.list.VoucherListFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.BaseUtils;
import com.android.yhb.client.utils.GlideRoundTransform;
import com.android.yhb.client.utils.ImageLoader;
import com.android.yhb.client.utils.permission.PermissionsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.mvpkit.beans.PermissinResult;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;
import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation ties StorePresenter to this activity; getPresenter() returns that instance.
 */
@RequiresPresenter(StorePresenter.class)
public class StoreActivity extends BaseActivity<StorePresenter> implements ShareDialogFragment.ShareDialogFragmentListener {

    MySimpleDraweeView ivLogo;
    protected RecyclerView rvPics;
    TextView tvName;
    TextView tvInfo3;
    TextView tvInfo2;
    TextView tvInfo1;
    TextView tvAddress;
    TextView tvDistance;
    ImageView ivPhone;
    TextView tvFollow;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    RatingBarView ratingBar;
    private ShopDetail shopDetail;
    private LatLng latLng;
    private TabAdapter mAdapter;
    private PicAdapter picAdapter;
    private CouponAdapter couponAdapter;
    private LinearLayoutManager couponLayoutManager;
    private LinearLayoutManager layoutManager;
    /**
     * Both ids are -1 when the intent lacks the extra, and both are reread each time initData
     * runs.
     */
    private int shopId; //门店id
    private int tableCode; //桌位id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        enableUltimateBar = true;
        setContentView(R.layout.activity_store);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText("商家详情");
        picAdapter = new PicAdapter(this);
        couponAdapter = new CouponAdapter(this);
        // This horizontal manager is used only by rvPics.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A fixed size lets data changes skip a full relayout of the RecyclerView. Disabling
        // nested scrolling keeps it out of any parent's scroll chaining. Disabling event splitting
        // stops two fingers from touching two pictures at once.
        rvPics.setHasFixedSize(true);
        rvPics.setMotionEventSplittingEnabled(false);
        rvPics.setNestedScrollingEnabled(false);
        rvPics.setLayoutManager(layoutManager);
        rvPics.setAdapter(picAdapter);
        Log.d("StoreActivity","TabAdapter:"+ shopId);
        // Both fragments are built here once with the shopId value as it is at this moment and
        // keep that value.
        mAdapter = new TabAdapter(getSupportFragmentManager(), this, shopId);
        viewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);

        couponAdapter.setOnAddCouponListener(new CouponAdapter.addCouponListener() {
            @Override
            public void onAddClick(View view, int position) {
                // position indexes couponAdapter's current items, so the coupon id passed is the
                // one in the tapped row.
                ActivityUtil.gotoExchangeActivity(StoreActivity.this,couponAdapter.getAllItems().get(position).getShop_coupon_id(),80,-1);
            }
        });

        // Together with the tab listener below, this keeps the tab strip and the pager in step: a
        // swipe moves the tab, and a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //RxJava2 事件监听
        RxBus.withActivity(this).setEvent(Events.PERMISSION_RESULT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) {
                        //处理RxBusEvent事件
                        PermissinResult result = (PermissinResult) event.getContent();
                        // Only GRANTED goes on; call() also checks isCall, so grants from other
                        // permission requests open nothing.
                        if (result.getResult() == PermissionsHelper.GRANTED) {
                            call();
                        }
                    }
                })
                .onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        //处理观察者抛出的异常事件
                    }
                })
                .create();
        // Subscribed to ADDCOUPON_OK with an empty handler, so it is received and ignored.
        RxBus.withActivity(this).setEvent(Events.ADDCOUPON_OK)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                    }
                })
                .create();
        // LOGIN_OK reruns initData. That rereads the intent extras and requests the shop detail
        // again.
        RxBus.withActivity(this).setEvent(Events.LOGIN_OK)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        initData();
                    }
                })
                .create();
    }

    @Override
    public void initData() {
        super.initData();
        shopId = getIntent().getIntExtra("extra_data", -1);
        tableCode = getIntent().getIntExtra("extra_data_1", -1);
        Log.d("StoreActivity","shopId:"+ shopId);
        // Missing extras are passed to the presenter as -1 unchanged.
        getPresenter().getShopDetail(shopId, tableCode);
    }

    public void setCoupons(List<ShopCouponBean.ListBean> list) {
        couponAdapter.setData(list);
    }

    /**
     * 关注返回
     */
    public void addFllowOK() {
        // The button's label is the only follow state this class keeps. setShopDetail sets it from
        // getStatus, and this method flips it after each successful follow or unfollow.
        if (tvFollow.getText().equals("关注")) {
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
            tvFollow.setText("已关注");
        } else {
            Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
            tvFollow.setText("关注");
        }
        // FOLLOW_OK is sent with null content after both follow and unfollow.
        RxBus.getInstance().send(Events.FOLLOW_OK, null);
    }

    /**
     * Dispatches by view id for the four views the binder wires to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLoaction:
                ActivityUtil.gotoMapActivity(this, shopDetail);
                break;
            case R.id.ivPhone:
                // isCall is set here so that the later PERMISSION_RESULT event knows the request
                // came from the phone button.
                PermissionsHelper.askPermission(this, 10005);
                isCall = true;
                break;
            case R.id.tvFollow:
                // Without a login the user is sent to the login screen, and no follow request is
                // made.
                if (BaseUtils.isLogin()) {
                    // The same label check as in addFllowOK decides whether this is a follow or an
                    // unfollow request.
                    if (tvFollow.getText().equals("关注")) {
                        getPresenter().addFollow(shopId);
                    } else {
                        getPresenter().delFollow(shopId);
                    }
                } else {
                    ActivityUtil.gotoLoginActivity(this);
                }
                break;
            case R.id.tvShare:
                if (BaseUtils.isLogin()) {
                    actShare();
                } else {
                    ActivityUtil.gotoLoginActivity(this);
                }
                break;
        }
    }

    public void setShopDetail(ShopDetail result) {
        this.shopDetail = result;
        ivLogo.setRoundDraweeViewUrl(result.getShop_logo(), 10);
        tvName.setText(result.getShop_name());
        // Each line fills a string resource template with one detail value.
        String time = String.format(getString(R.string.str_business_hours), result.getBusiness_time());
        tvInfo3.setText(time);
        tvInfo2.setText(String.format(getString(R.string.str_seat), result.getSeat_num()));
        tvInfo1.setText(String.format(getString(R.string.str_room), result.getRoom_num()));
        picAdapter.setPicData(result.getShop_inside());
        tvAddress.setText(result.getAddress());
        tvDistance.setText(result.getDistance_text());
        // A status of 0 shows "关注", and any other value shows "已关注".
        tvFollow.setText(result.getStatus() == 0 ? "关注" : "已关注");
        // Latitude, longitude and score arrive as strings. parseDouble and parseFloat throw on
        // null or non-numeric text, and the views set above are already filled when that happens.
        latLng = new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng()));
        ratingBar.setStarRating(Float.parseFloat(result.getComment_score()));
    }

    /**
     * Set by actShare and read by both share methods; it is null until actShare has run.
     */
    private UMWeb web;
    /**
     * Shows a toast for success, failure (with the error message) and cancellation; onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(StoreActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(StoreActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(StoreActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onShareWechat() {
        // Sends the prepared web page to a WeChat chat, with results reported through
        // shareListener.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    public void onShareCircle() {
        // Sends the same prepared web page to WeChat Moments.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * Set by the phone click and consumed by call(), so one tap opens the call list at most once.
     */
    private boolean isCall = false;

    /**
     * The flag is cleared before the popup is shown, so repeated grant events do not stack
     * dialogs. The list has a single entry; choosing it starts ACTION_CALL with the shop's service
     * number, which relies on setShopDetail having stored shopDetail.
     */
    private void call() {
        if (!isCall) return;
        isCall = false;
        new XPopup.Builder(this)
                .isDarkTheme(false)
                .asBottomList("联系商家", new String[]{String.format(getString(R.string.str_shop_tel), shopDetail.getKf_mobile())},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopDetail.getKf_mobile()));
                                startActivity(intent);
                            }
                        }).show();
    }

    public void actShare() {
        // The share URL is the share_shop template filled with shopId as text, for example 12
        // gives the template with "12" inserted.
        web = new UMWeb(String.format(getString(R.string.share_shop), String.valueOf(shopId)));
        web.setTitle(shopDetail.getShop_name());//标题
        UMImage thumb = new UMImage(this, shopDetail.getShop_logo());
        web.setThumb(thumb);//缩略图
        web.setDescription(shopDetail.getAddress());//描述
        // The dialog reports the chosen target through the ShareDialogFragmentListener methods
        // onShareWechat and onShareCircle.
        mDialogFactory.showShareDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Shows the interior pictures as rounded thumbnails and opens a full-screen viewer on tap.
     */
    public static class PicAdapter extends BaseAdapter<String> {
        private itemClickListener mItemClickListener;
        /**
         * Each PicAdapter keeps its own pictures. getItemCount and binding read only this list.
         */
        private ArrayList<Object> list = new ArrayList<>();

        /**
         * Null or empty input clears both this list and the base mDataList. Otherwise the list is
         * replaced, so for example ["a", "b"] gives two items.
         */
        public void setPicData(List<String> data) {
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

        public void setOnItemClickListener(itemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }

        public PicAdapter(Activity activity) {
            super(activity);

        }

        @Override
        public int getItemCount() {
            // The count comes from list, so the number of rows always matches what setPicData
            // stored.
            return list.size();
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_pics, parent, false);
            return new ViewHolder(view, mItemClickListener);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // list holds Object so it can be passed to the image viewer; its entries are the
            // String URLs from setPicData.
            final String data = list.get(position).toString();
            // The viewer opens at the tapped position over the whole list, and ImageLoader loads
            // each page.
            viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(viewHolder.ivPic, position, list,
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int pos) {
                                            // When the viewer pages to pos, it is given that row's
                                            // ImageView, so closing the viewer animates back to
                                            // the matching thumbnail.
                                            RecyclerView parent = (RecyclerView) holder.itemView.getParent();
                                            // The view laid out for that adapter position, null
                                            // when it is scrolled away.
                                            popupView.updateSrcView((ImageView) parent.getLayoutManager().findViewByPosition(pos));
                                        }
                                    }, new ImageLoader())
                            .show();
                }
            });
            // Glide shows the placeholder while loading, then center-crops the image and rounds it
            // with GlideRoundTransform(5).
            Glide.with(mContext).load(data).apply(new RequestOptions().placeholder(R.mipmap.image_placeholder).centerCrop().transform(new GlideRoundTransform(5))).into(viewHolder.ivPic);

        }

        @Override
        public long getContentItemId(int position) {
            // Every position reports the same id, 0.
            return 0;
        }

        interface itemClickListener {
            void onItemClick(View view, int position);
        }

        /**
         * ButterKnife fills ivPic through its holder binder. A tap on the row view forwards to
         * mListener when one is set.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView ivPic;

            private itemClickListener mListener;

            public ViewHolder(View view, itemClickListener listener) {
                super(view);
                ButterKnife.bind(this, view);
                mListener = listener;
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // getLayoutPosition gives the row's position in the current layout.
                    mListener.onItemClick(view, getLayoutPosition());
                }
            }
        }
    }

    /**
     * Serves the two pre-built fragments, with the count and titles taken from TITLES.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = {"活动", "点评"};
        private ArrayList<BaseFragment> fragments;
        private Context context;

        public TabAdapter(FragmentManager fm, Context context, int id) {
            super(fm);
            this.context = context;
            fragments = new ArrayList<>();
            // Each fragment receives the shop id passed to the constructor; the 5 is passed
            // through as given.
            fragments.add(VoucherListFragment.newIns(5, id));
            fragments.add(CommentListFragment.newIns(id));
        }

        @Override
        public Fragment getItem(int position) {
            // position 0 returns the voucher list and position 1 the comment list, always the same
            // instances built in the constructor.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
