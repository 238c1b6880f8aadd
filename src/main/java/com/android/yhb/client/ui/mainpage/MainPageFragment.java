/*
 * Drives the home page. initContentView wires the pull-to-refresh layout, a one-page pager holding
 * a ShopListFragment, the collapsing header animations, banner colour syncing and the category
 * tabs. initData then asks the presenter for search hints, banner, categories and recommended
 * tags, which come back through setSearchInfo, setBanner, setCategory and setIndexRecommend.
 * sortParams, one SortParam per sort type 0 to 2, is the shared filter state that goes out with
 * REFRESH_SHOP_LIST over RxBus whenever location or sort changes. Location comes either from a
 * START_LOCATION request tagged 100 or from a SELECT_LOCATION event, and both paths save it under
 * one Hawk key.
 */
package com.android.yhb.client.ui.mainpage;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.BannerBean;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.model.CurrentLocation;
import com.android.yhb.client.model.SortParam;
import com.android.yhb.client.model.UnreadMessageBean;
import com.android.yhb.client.ui.adapter.Shop1Adapter;
import com.android.yhb.client.ui.base.BaseFragment;
import com.android.yhb.client.ui.base.dialog.SortDialogFragment;
import com.android.yhb.client.ui.list.ShopListFragment;
import com.android.yhb.client.ui.widget.CustomTabLayout;
import com.android.yhb.client.ui.widget.FullyLinearLayoutManager;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.BaseUtils;
import com.android.yhb.client.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.CommonUtils;
import com.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.orhanobut.hawk.Hawk;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the page itself, the fragment is the refresh callback, the banner click callback and the
 * sort dialog's selection callback.
 */
@RequiresPresenter(MainPagePresenter.class)
public class MainPageFragment extends BaseFragment<MainPagePresenter> implements SwipeRefreshLayout.OnRefreshListener, OnBannerListener, SortDialogFragment.SortDialogFragmentListener {
    /**
     * Replaced with a new adapter each time setCategory receives a category list.
     */
    private TabAdapter mAdapter;
    // 是否手动选择了位置
    private boolean isSelectLocation = false;
    /**
     * Set by both pager scroll-state listeners while a drag is in progress; the app bar listener
     * reads it to keep refresh disabled during a drag.
     */
    private boolean isDrag;

    /**
     * Filled by the view binder from the inflated layout and set back to null when the bindings
     * are cleared.
     */
    SwipeRefreshLayout swipeLayout;
    ViewPager containerViewPager;
    LinearLayout rootView;
    FrameLayout container;
    AppBarLayout appBarLayout;
    TextBannerView textBannerView;
    RelativeLayout searchBar;
    View bgGradient;
    TextView tag_1;
    TextView tag_2;
    TextView tag_3;
    TextView tag_4;
    RelativeLayout relativeLayout1;
    CustomTabLayout tabLayout;
    ViewPager viewPager;
    Banner banner;
    CollapsingToolbarLayout collapseLayout;
    TextView tvLocation;
    TextView tvMultiple;
    TextView tvDistance;
    TextView tvType;
    TextView tvSearch;
    ImageView ivSearchIcon;
    View statusBar;
    ImageView ivIconLocate;
    View bgInput;
    LinearLayout header;
    View headerMask;
    ImageView ivMessageDot;

    /**
     * 店铺列表
     */
    private Shop1Adapter shopAdapter;
    BasePopupView updateView;
    /**
     * Labels indexed by SortParam item index: multiples for type 0, distances for type 1, types
     * for type 2. headers gives the default text shown when a type's index is -1.
     */
    private String[] multiples = {"综合排序", "好评优先", "距离最近", "单量最高"};
    private String[] distances = {"500m以内", "1km以内", "3km以内"};
    private String[] types = {"全民优享", "卖集专享"};
    private String[] headers = {"综合排序", "距离", "活动类型"};
    /**
     * Position in this list equals SortParam type, and onMenuSelect relies on that when it
     * replaces an entry.
     */
    private ArrayList<SortParam> sortParams = new ArrayList<>();
    /**
     * The banner page currently settled on, which onPageScrolled treats as the page being swiped
     * away from.
     */
    private int currentBannerPosition = 0;//当前banner位置=viewPager当前位置

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_main_page, parent, false);
    }

    @Override
    protected void initContentView() {
        // initData compares the label against this placeholder to decide whether a location
        // request is still needed.
        tvLocation.setText("定位中...");
        //设置占位条高度
        statusBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getStatusLandscapeBarHeight()));
        // The minimum height is the status bar plus 45dp, so a collapsed toolbar still leaves room
        // for the pinned search row.
        collapseLayout.setMinimumHeight(CommonUtils.getStatusLandscapeBarHeight() + CommonUtils.dp2px(45f));
        /**刷新*/
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        swipeLayout.setOnRefreshListener(this);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getContext());
        shopAdapter = new Shop1Adapter(getActivity());
        fullyLinearLayoutManager.setSmoothScrollbarEnabled(true);

        // Single-page pager: getCount returns 1, so getItem is asked only for position 0 and hosts
        // one ShopListFragment created with 66.
        containerViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return ShopListFragment.newIns(66);
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // Starts the text banner with an empty list until setSearchInfo supplies the hints.
        textBannerView.setDatas(new ArrayList<>());
        tvMultiple.setSelected(true);
        // Seeds the three sort types: type 0 starts on item 0, which is why tvMultiple is shown
        // selected, and types 1 and 2 start at -1, meaning no choice.
        sortParams.add(new SortParam(0, 0));
        sortParams.add(new SortParam(1, -1));
        sortParams.add(new SortParam(2, -1));

        /**
         listener
         */
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("MainPageFragment", "verticalOffset:" + verticalOffset);
                Log.d("MainPageFragment", "verticalOffset:" + (float) verticalOffset / CommonUtils.dp2px(41f));
                // verticalOffset is 0 with the header fully expanded and grows more negative as it
                // collapses; the 41dp threshold splits a pinned state from a partial one. The
                // branch is picked by the direction (offset minus oldY) and by which side of the
                // threshold the offset is on. In the pinned branches the search bar moves by
                // -offset minus 41dp, header, mask and status bar move by -offset to hold their
                // screen position, and the search field takes its fully shrunk values.
                if ((verticalOffset - oldY) < 0 && verticalOffset < -CommonUtils.dp2px(41f)) {//达到可上下滑动的条件,同时向上滑动
                    ObjectAnimator translation_Y_And_Scale2 = ObjectAnimator.ofFloat(searchBar, "translationY", -verticalOffset - CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale3 = ObjectAnimator.ofFloat(statusBar, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale1 = ObjectAnimator.ofFloat(header, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale6 = ObjectAnimator.ofFloat(headerMask, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale4 = ObjectAnimator.ofFloat(tvSearch, "scaleX", 0.9f);
                    ObjectAnimator translation_Y_And_Scale5 = ObjectAnimator.ofFloat(tvSearch, "translationX", CommonUtils.dp2px(10f));
                    ObjectAnimator translation_Y_And_Scale7 = ObjectAnimator.ofFloat(ivSearchIcon, "translationX", CommonUtils.dp2px(25f));
                    ObjectAnimator translation_Y_And_Scale9 = ObjectAnimator.ofFloat(textBannerView, "translationX", CommonUtils.dp2px(25f));
                    ObjectAnimator translation_Y_And_Scale8 = ObjectAnimator.ofFloat(statusBar, "alpha", 1f);
                    ObjectAnimator translation_Y_And_Scale81 = ObjectAnimator.ofFloat(ivIconLocate, "alpha", 1f);
                    ObjectAnimator translation_Y_And_Scale82 = ObjectAnimator.ofFloat(bgInput, "alpha", 1f);
                    ObjectAnimator translation_Y_And_Scale72 = ObjectAnimator.ofFloat(headerMask, "alpha", 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translation_Y_And_Scale2, translation_Y_And_Scale3, translation_Y_And_Scale1, translation_Y_And_Scale6, translation_Y_And_Scale4, translation_Y_And_Scale5, translation_Y_And_Scale7, translation_Y_And_Scale9, translation_Y_And_Scale8, translation_Y_And_Scale81, translation_Y_And_Scale82, translation_Y_And_Scale72);
                    // A zero duration makes the set apply its end values at once, so each callback
                    // acts like a batch of direct setter calls.
                    animatorSet.setDuration(0);
                    animatorSet.start();
                } else if ((verticalOffset - oldY) > 0 && verticalOffset > -CommonUtils.dp2px(41f)) {//达到可上下滑动的条件,同时向下滑动
                    ObjectAnimator translation_Y_And_Scale1 = ObjectAnimator.ofFloat(header, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale = ObjectAnimator.ofFloat(headerMask, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale2 = ObjectAnimator.ofFloat(statusBar, "translationY", -verticalOffset);
                    // Below the threshold the search bar returns to its own layout position
                    // instead of being pinned.
                    ObjectAnimator translation_Y_And_Scale3 = ObjectAnimator.ofFloat(searchBar, "translationY", 0);
                    ObjectAnimator translation_Y_And_Scale4 = ObjectAnimator.ofFloat(tvSearch, "scaleX", (float) verticalOffset / CommonUtils.dp2px(41f) * 0.1f + 1f);
                    ObjectAnimator translation_Y_And_Scale5 = ObjectAnimator.ofFloat(tvSearch, "translationX", -CommonUtils.dp2px(10f) * ((float) verticalOffset / CommonUtils.dp2px(41f)));
                    ObjectAnimator translation_Y_And_Scale6 = ObjectAnimator.ofFloat(ivSearchIcon, "translationX", -CommonUtils.dp2px(25f) * ((float) verticalOffset / CommonUtils.dp2px(41f)));
                    ObjectAnimator translation_Y_And_Scale7 = ObjectAnimator.ofFloat(textBannerView, "translationX", -CommonUtils.dp2px(25f) * ((float) verticalOffset / CommonUtils.dp2px(41f)));
                    ObjectAnimator translation_Y_And_Scale8 = ObjectAnimator.ofFloat(statusBar, "alpha", -(float) verticalOffset / CommonUtils.dp2px(41f) > 0.8f ? 1f : -(float) verticalOffset / CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale81 = ObjectAnimator.ofFloat(ivIconLocate, "alpha", -(float) verticalOffset / CommonUtils.dp2px(41f) > 0.8f ? 1f : -(float) verticalOffset / CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale82 = ObjectAnimator.ofFloat(bgInput, "alpha", -(float) verticalOffset / CommonUtils.dp2px(41f) > 0.8f ? 1f : -(float) verticalOffset / CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale72 = ObjectAnimator.ofFloat(headerMask, "alpha", -(float) verticalOffset / CommonUtils.dp2px(41f) > 0.8f ? 1f : -(float) verticalOffset / CommonUtils.dp2px(41f));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translation_Y_And_Scale3, translation_Y_And_Scale4, translation_Y_And_Scale5, translation_Y_And_Scale6, translation_Y_And_Scale7, translation_Y_And_Scale2, translation_Y_And_Scale8, translation_Y_And_Scale81, translation_Y_And_Scale82, translation_Y_And_Scale1, translation_Y_And_Scale, translation_Y_And_Scale72);
                    animatorSet.setDuration(0);
                    animatorSet.start();
                } else if ((verticalOffset - oldY) > 0 && verticalOffset < -CommonUtils.dp2px(41f)) {//达到可上下滑动的条件,同时向下滑动
                    ObjectAnimator translation_Y_And_Scale1 = ObjectAnimator.ofFloat(header, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale = ObjectAnimator.ofFloat(headerMask, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale2 = ObjectAnimator.ofFloat(statusBar, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale3 = ObjectAnimator.ofFloat(searchBar, "translationY", -verticalOffset - CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale4 = ObjectAnimator.ofFloat(tvSearch, "scaleX", 0.9f);
                    ObjectAnimator translation_Y_And_Scale5 = ObjectAnimator.ofFloat(tvSearch, "translationX", CommonUtils.dp2px(10f));
                    ObjectAnimator translation_Y_And_Scale6 = ObjectAnimator.ofFloat(ivSearchIcon, "translationX", CommonUtils.dp2px(25f));
                    ObjectAnimator translation_Y_And_Scale7 = ObjectAnimator.ofFloat(textBannerView, "translationX", CommonUtils.dp2px(25f));
                    ObjectAnimator translation_Y_And_Scale8 = ObjectAnimator.ofFloat(statusBar, "alpha", 1f);
                    ObjectAnimator translation_Y_And_Scale81 = ObjectAnimator.ofFloat(ivIconLocate, "alpha", 1f);
                    ObjectAnimator translation_Y_And_Scale82 = ObjectAnimator.ofFloat(bgInput, "alpha", 1f);
                    ObjectAnimator translation_Y_And_Scale72 = ObjectAnimator.ofFloat(headerMask, "alpha", 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translation_Y_And_Scale3, translation_Y_And_Scale4, translation_Y_And_Scale5, translation_Y_And_Scale6, translation_Y_And_Scale7, translation_Y_And_Scale2, translation_Y_And_Scale1, translation_Y_And_Scale, translation_Y_And_Scale81, translation_Y_And_Scale82, translation_Y_And_Scale8, translation_Y_And_Scale72);
                    animatorSet.setDuration(0);
                    animatorSet.start();
                } else if ((verticalOffset - oldY) < 0 && verticalOffset > -CommonUtils.dp2px(41f)) {//达到可上下滑动的条件,同时向上滑动
                    ObjectAnimator translation_Y_And_Scale4 = ObjectAnimator.ofFloat(tvSearch, "scaleX", (float) verticalOffset / CommonUtils.dp2px(41f) * 0.1f + 1f);
                    ObjectAnimator translation_Y_And_Scale5 = ObjectAnimator.ofFloat(tvSearch, "translationX", -CommonUtils.dp2px(10f) * ((float) verticalOffset / CommonUtils.dp2px(41f)));
                    ObjectAnimator translation_Y_And_Scale6 = ObjectAnimator.ofFloat(ivSearchIcon, "translationX", -CommonUtils.dp2px(25f) * ((float) verticalOffset / CommonUtils.dp2px(41f)));
                    ObjectAnimator translation_Y_And_Scale7 = ObjectAnimator.ofFloat(textBannerView, "translationX", -CommonUtils.dp2px(25f) * ((float) verticalOffset / CommonUtils.dp2px(41f)));
                    ObjectAnimator translation_Y_And_Scale3 = ObjectAnimator.ofFloat(statusBar, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale8 = ObjectAnimator.ofFloat(statusBar, "alpha", -(float) verticalOffset / CommonUtils.dp2px(41f) > 0.8f ? 1f : -(float) verticalOffset / CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale81 = ObjectAnimator.ofFloat(ivIconLocate, "alpha", -(float) verticalOffset / CommonUtils.dp2px(41f) > 0.8f ? 1f : -(float) verticalOffset / CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale82 = ObjectAnimator.ofFloat(bgInput, "alpha", -(float) verticalOffset / CommonUtils.dp2px(41f) > 0.8f ? 1f : -(float) verticalOffset / CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale72 = ObjectAnimator.ofFloat(headerMask, "alpha", -(float) verticalOffset / CommonUtils.dp2px(41f) > 0.8f ? 1f : -(float) verticalOffset / CommonUtils.dp2px(41f));
                    ObjectAnimator translation_Y_And_Scale1 = ObjectAnimator.ofFloat(header, "translationY", -verticalOffset);
                    ObjectAnimator translation_Y_And_Scale = ObjectAnimator.ofFloat(headerMask, "translationY", -verticalOffset);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translation_Y_And_Scale4, translation_Y_And_Scale5, translation_Y_And_Scale6, translation_Y_And_Scale7, translation_Y_And_Scale3, translation_Y_And_Scale8, translation_Y_And_Scale81, translation_Y_And_Scale82, translation_Y_And_Scale1, translation_Y_And_Scale, translation_Y_And_Scale72);
                    animatorSet.setDuration(0);
                    animatorSet.start();
                }
                // Stored after branching so the next callback measures direction against this
                // offset. An unchanged offset, or one exactly at -41dp, matches no branch and
                // leaves views as they were.
                oldY = verticalOffset;
                Log.d("MainPageFragment", "isDrag:" + isDrag);
                // Refresh is allowed only with the header fully expanded and no pager drag in
                // progress.
                if (verticalOffset >= 0 && !isDrag) {
                    swipeLayout.setRefreshing(false);
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
                Log.d("MainPageFragment", "swipeLayout.isEnabled():" + swipeLayout.isEnabled());
            }
        });
        /**
         * viewpager listener
         */
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                int color;
                // An offset of 0 means the banner is resting on a page, so there is no colour to
                // blend.
                if (positionOffset == 0f) {
                    return;
                }
                // When position differs from the settled page the swipe heads to the previous
                // item. Example: currentBannerPosition 2, position 1, positionOffset 0.3 blends
                // 70% of the way from item 2's colour toward item 1's.
                if (position != currentBannerPosition) {// 从右滑到左
                    // The first item's previous neighbour wraps to the last item's colour.
                    if (currentBannerPosition == 0) {// 第一项时候,从右滑到左
                        color = (int) argbEvaluator.evaluate(1 - positionOffset, Color.parseColor(bannerBean.getTop().get(currentBannerPosition).getBackground_color()), Color.parseColor(bannerBean.getTop().get(bannerBean.getTop().size() - 1).getBackground_color()));
                    } else {// 不是第一项时候,从右滑到左
                        color = (int) argbEvaluator.evaluate(1 - positionOffset, Color.parseColor(bannerBean.getTop().get(currentBannerPosition).getBackground_color()), Color.parseColor(bannerBean.getTop().get(currentBannerPosition - 1).getBackground_color()));
                    }
                } else {
                    // The last item's next neighbour wraps to item 0's colour.
                    if (currentBannerPosition == bannerBean.getTop().size() - 1) {// 最后一项时候,从左滑到右
                        color = (int) argbEvaluator.evaluate(positionOffset, Color.parseColor(bannerBean.getTop().get(currentBannerPosition).getBackground_color()), Color.parseColor(bannerBean.getTop().get(0).getBackground_color()));
                    } else {// 不是最后一项时候,从左滑到右
                        color = (int) argbEvaluator.evaluate(positionOffset, Color.parseColor(bannerBean.getTop().get(currentBannerPosition).getBackground_color()), Color.parseColor(bannerBean.getTop().get(currentBannerPosition + 1).getBackground_color()));
                    }
                }
                // Applies the blended colour to the header gradient and tag backgrounds on every
                // scroll step.
                refreshBg(color);
            }

            @Override
            public void onPageSelected(int position) {
                currentBannerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The guard covers callbacks that arrive after the view fields have been cleared.
                if (swipeLayout == null) {
                    return;
                }
                // While dragging, refresh is blocked, and isDrag also blocks it in the app bar
                // listener.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {//拖动
                    swipeLayout.setEnabled(false);
                    isDrag = true;
                } else {
                    swipeLayout.setEnabled(true);
                    isDrag = false;
                }
            }
        });
        /**
         * tablayout
         */
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection moves the category pager; onPageSelected below moves the tab back,
                // keeping the two in step both ways.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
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
                // Same drag gating as the banner pager, so a horizontal swipe on either pager
                // cannot start a refresh.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {//拖动
                    swipeLayout.setEnabled(false);
                    isDrag = true;
                } else {
                    swipeLayout.setEnabled(true);
                    isDrag = false;
                }
            }
        });
        /**
         * shop list
         */
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, and that item's shop id
                // opens the store page.
                ActivityUtil.gotoStoreActivity(getActivity(), shopAdapter.getData().get(position).getShop_id());
            }
        });
        /**
         * banner
         */
        banner.setOnBannerListener(this);
    }

    @Override
    protected void initData() {
        // Four independent presenter requests; their results come back through the public setters
        // further down.
        getPresenter().getSearchInfo();
        getPresenter().getBanner();
        getPresenter().getCategory();
        getPresenter().getIndexRecommend();

        // A new location request is made only while the label shows the placeholder or failure
        // text. Once a place name is shown, the shop list is refreshed with the current sortParams
        // instead.
        if (tvLocation.getText().toString().equals("定位中...") || tvLocation.getText().toString().equals("定位失败")) {
            getCurrentLocation();
        } else {
            RxBus.getInstance().send(Events.REFRESH_SHOP_LIST, sortParams);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Handles a place picked on the location screen: shows its name, saves it and reloads the
        // list with the current sort.
        RxBus.withFragment(this)
                .setEvent(Events.SELECT_LOCATION)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        // getContent is generic, so the payload is taken to be a CurrentLocation
                        // for this event.
                        CurrentLocation currentLocationBean = event.getContent();
                        tvLocation.setText(currentLocationBean.getName());
                        // This is the same Hawk key the LOCATION_RESULT handler writes, so both paths
                        // overwrite one shared saved location.
                        Hawk.put("sp_current_location", currentLocationBean);
                        RxBus.getInstance().send(Events.REFRESH_SHOP_LIST, sortParams);
                    }
                })
                .create();
        // Handles the result of a location request sent via START_LOCATION.
        RxBus.withFragment(this)
                .setEvent(Events.LOCATION_RESULT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        // A null result falls through to the failure branch at the bottom.
                        AMapLocation loc = event.getContent();
                        Log.d("MainPageFragment", "loc.getExtras():" + (loc != null ? loc.getExtras() : null));
                        if (loc != null) {//定位成功
                            if (loc.getExtras().getInt("extra_page_from", -1) != 100) {//只处理本页面发起的定位
                                return;
                            }
                            // Success needs error code 0 and a non-empty city; the label then
                            // shows the POI name rather than the city.
                            if (loc.getErrorCode() == 0 && !TextUtils.isEmpty(loc.getCity())) {
                                tvLocation.setText(loc.getPoiName());
                                // The saved location carries city, longitude, latitude and the POI
                                // name.
                                CurrentLocation currentLocation1 = new CurrentLocation(loc.getCity(), loc.getLongitude(), loc.getLatitude());
                                currentLocation1.setName(loc.getPoiName());
                                Hawk.put("sp_current_location", currentLocation1);
                                //加载列表
                                RxBus.getInstance().send(Events.REFRESH_SHOP_LIST, sortParams);
                            } else {
                                // Failure leaves "定位失败" in the label, so the next initData call
                                // will request a location again.
                                Toast.makeText(getActivity(), "定位失败,请刷新页面重试", Toast.LENGTH_SHORT).show();
                                tvLocation.setText("定位失败");
                            }
                        } else {
                            tvLocation.setText("定位失败");
                            Toast.makeText(getActivity(), "定位失败,请刷新页面重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create();
    }

    @Override
    public void onRefresh() {
        // initData runs afterwards and reloads the header data. With a known location it sends
        // REFRESH_SHOP_LIST a second time; otherwise it asks for a location, whose result triggers
        // its own refresh.
        RxBus.getInstance().send(Events.REFRESH_SHOP_LIST, sortParams);
        initData();
    }

    /**
     * 初始化获取当前位置，调用本地定位
     */
    private void getCurrentLocation() {
        // The 100 sent here is the same value the LOCATION_RESULT handler checks in extra_page_from. The
        // result is ignored unless the two match.
        RxBus.getInstance().send(Events.START_LOCATION, 100);
    }

    /**
     * Last app bar offset seen. It starts at 0, the expanded position, so the first collapse
     * registers as upward movement.
     */
    private int oldY = 0;

    /**
     * Single click handler for every bound control, routed by view id.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvLocation:
            // Both the location label and its icon open the location picker.
            case R.id.ivIconLocate:
                ActivityUtil.gotoCurrentLocationActivity(getActivity());
                break;
            case R.id.ivNotice:
                // Messages need a login; otherwise the login screen opens.
                if (BaseUtils.isLogin()) {
                    ActivityUtil.gotoMessageActivity(getActivity());
                } else {
                    ActivityUtil.gotoLoginActivity(getActivity());
                }
                break;
            case R.id.tvMultiple://综合排序
                // The header collapses with animation before the sort dialog opens. The last
                // argument names the sort type for the dialog: 0 for tvMultiple, 2 for tvType, 1
                // for tvDistance, the same indices used in sortParams.
                appBarLayout.setExpanded(false, true);
                mDialogFactory.showSortDialog(this, sortParams, 90, 0);
                break;
            case R.id.tvType://活动类型
                appBarLayout.setExpanded(false, true);
                mDialogFactory.showSortDialog(this, sortParams, 90, 2);
                break;
            case R.id.tvDistance://距离
                appBarLayout.setExpanded(false, true);
                mDialogFactory.showSortDialog(this, sortParams, 90, 1);
                break;
            case R.id.ivScan://扫一扫
                ActivityUtil.gotoQRScanActivity(getActivity());
                break;
            case R.id.tvSearch://搜索栏
                ActivityUtil.gotoSearchActivity(getActivity());
                break;
            case R.id.tag_1:
            case R.id.tag_2:
            case R.id.tag_3:
            case R.id.tag_4:
                // A recommended tag's current text is passed as the search keyword.
                ActivityUtil.gotoSearchActivity(getActivity(), ((TextView) v).getText().toString());
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The text banner animation stops in onStop and restarts in onResume, so it runs only
        // while the page is visible.
        textBannerView.stopViewAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        textBannerView.startViewAnimator();

        // The unread-message status is fetched on every resume, and the presenter's result lands
        // in unreadMessage.
        getPresenter().getMessageStatus();
    }

    /**
     * 顶部提示 轮播
     *
     * @param datas
     */
    public void setSearchInfo(List<String> datas) {
        // Needs a non-null list; an empty one keeps the banner in its current state.
        if (datas.size() == 0) return;
        textBannerView.setVisibility(View.VISIBLE);
        textBannerView.setDatas(datas);
        textBannerView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // Any hint item opens the plain search screen; the tapped text is not passed on.
                ActivityUtil.gotoSearchActivity(getActivity());
            }
        });
    }

    /**
     * 设置 banner 顶部轮播图
     */
    public void setBanner(BannerBean bannerBean) {
        // Stored for the banner pager listener and OnBannerClick, both of which index into its top
        // list.
        this.bannerBean = bannerBean;
        List<BannerBean.TopBean> top = this.bannerBean.getTop();
        // Needs at least one top item with a colour string Color.parseColor accepts; it throws
        // IllegalArgumentException otherwise.
        refreshBg(Color.parseColor(top.get(0).getBackground_color()));
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerBean.getTop().size(); i++) {
            images.add(bannerBean.getTop().get(i).getImg());
        }
        // Each top item's image URL goes into the banner in list order, so banner positions match
        // indices in the top list.
        banner.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        // The center list supplies the entry tiles below the banner.
        setCouponType(this.bannerBean.getCenter());
    }

    /**
     * 设置分类标签
     */
    public void setCategory(List<CategoryBean> list) {
        // With a single category the tab row is hidden, as there is nothing to switch between.
        relativeLayout1.setVisibility(list.size() == 1 ? View.GONE : View.VISIBLE);
        mAdapter = new TabAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(mAdapter);
        // Keeps up to two category pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        // The tab layout takes its titles from the adapter's getPageTitle.
        tabLayout.setViewPager(viewPager);
    }

    private BannerBean bannerBean;

    @Override
    public void OnBannerClick(int position) {
        // Banner positions match indices in the top list, so the position picks the item's URL.
        ActivityUtil.pushScheme(getActivity(), bannerBean.getTop().get(position).getUrl());
    }

    @Override
    public void onMenuSelect(SortParam sortParam) {
        // The entry at the index equal to the type is replaced. Example: type 1 with item 2 shows
        // "3km以内" selected; type 1 with -1 reverts to headers[1] unselected.
        sortParams.set(sortParam.getType(), sortParam);
        switch (sortParam.getType()) {
            case 0:
                tvMultiple.setText(multiples[sortParam.getItemIndex()]);
                // Type 0 has no -1 case here; it always indexes multiples and stays selected.
                tvMultiple.setSelected(true);
                sortParams.get(0).setItemIndex(sortParam.getItemIndex());
                break;
            case 1:
                tvDistance.setSelected(sortParam.getItemIndex() != -1);
                tvDistance.setText(sortParam.getItemIndex() != -1 ? distances[sortParam.getItemIndex()] : headers[1]);
                sortParams.get(1).setItemIndex(sortParam.getItemIndex());
                break;
            case 2:
                tvType.setText(sortParam.getItemIndex() != -1 ? types[sortParam.getItemIndex()] : headers[2]);
                tvType.setSelected(sortParam.getItemIndex() != -1);
                sortParams.get(2).setItemIndex(sortParam.getItemIndex());
                break;
        }
        // The whole updated list is broadcast so the shop list reloads with all three criteria.
        RxBus.getInstance().send(Events.REFRESH_SHOP_LIST, sortParams);
    }

    /**
     * 设置首页入口
     *
     * @param couponTypeInfos
     */
    public void setCouponType(List<BannerBean.TopBean> couponTypeInfos) {
        // Views are cleared first so repeated calls do not stack layouts. A null or empty list, or
        // more than four items, leaves the container empty.
        container.removeAllViews();
        if (couponTypeInfos == null || couponTypeInfos.size() == 0) {
            return;
        }
        switch (couponTypeInfos.size()) {
            case 1:
                // With a non-null root, inflate attaches the layout to container and returns
                // container, so findViewById searches inside it.
                View include_main_coupon_type_1 = LayoutInflater.from(getContext()).inflate(R.layout.include_main_coupon_type_1, container);
                MySimpleDraweeView ivPic11 = include_main_coupon_type_1.findViewById(R.id.ivPic1);
                // Loads the image with rounded corners of 8 through the image view's own helper.
                ivPic11.setRoundDraweeViewUrl(couponTypeInfos.get(0).getImg(), 8);
                ivPic11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click opens the scheme URL of the item at the same index as the
                        // image.
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(0).getUrl());
                    }
                });
                break;
            case 2:
                View include_main_coupon_type_2 = LayoutInflater.from(getContext()).inflate(R.layout.include_main_coupon_type_2, container);
                MySimpleDraweeView ivPic1 = include_main_coupon_type_2.findViewById(R.id.ivPic1);
                MySimpleDraweeView ivPic2 = include_main_coupon_type_2.findViewById(R.id.ivPic2);
                ivPic1.setRoundDraweeViewUrl(couponTypeInfos.get(0).getImg(), 8);
                ivPic2.setRoundDraweeViewUrl(couponTypeInfos.get(1).getImg(), 8);
                ivPic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(0).getUrl());
                    }
                });
                ivPic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(1).getUrl());
                    }
                });
                break;
            case 3:
                View include_main_coupon_type_3 = LayoutInflater.from(getContext()).inflate(R.layout.include_main_coupon_type_3, container);
                MySimpleDraweeView ivPic31 = include_main_coupon_type_3.findViewById(R.id.ivPic1);
                MySimpleDraweeView ivPic32 = include_main_coupon_type_3.findViewById(R.id.ivPic2);
                MySimpleDraweeView ivPic3 = include_main_coupon_type_3.findViewById(R.id.ivPic3);
                ivPic31.setRoundDraweeViewUrl(couponTypeInfos.get(0).getImg(), 8);
                ivPic32.setRoundDraweeViewUrl(couponTypeInfos.get(1).getImg(), 8);
                ivPic3.setRoundDraweeViewUrl(couponTypeInfos.get(2).getImg(), 8);
                ivPic31.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(0).getUrl());
                    }
                });
                ivPic32.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(1).getUrl());
                    }
                });
                ivPic3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(2).getUrl());
                    }
                });
                break;
            case 4:
                View include_main_coupon_type_4 = LayoutInflater.from(getContext()).inflate(R.layout.include_main_coupon_type_4, container);
                MySimpleDraweeView ivPic41 = include_main_coupon_type_4.findViewById(R.id.ivPic1);
                MySimpleDraweeView ivPic42 = include_main_coupon_type_4.findViewById(R.id.ivPic2);
                MySimpleDraweeView ivPic43 = include_main_coupon_type_4.findViewById(R.id.ivPic3);
                MySimpleDraweeView ivPic44 = include_main_coupon_type_4.findViewById(R.id.ivPic4);
                ivPic41.setRoundDraweeViewUrl(couponTypeInfos.get(0).getImg(), 8);
                ivPic42.setRoundDraweeViewUrl(couponTypeInfos.get(1).getImg(), 8);
                ivPic43.setRoundDraweeViewUrl(couponTypeInfos.get(2).getImg(), 8);
                ivPic44.setRoundDraweeViewUrl(couponTypeInfos.get(3).getImg(), 8);
                ivPic41.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(0).getUrl());
                    }
                });
                ivPic42.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(1).getUrl());
                    }
                });
                ivPic43.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(2).getUrl());
                    }
                });
                ivPic44.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(3).getUrl());
                    }
                });
                break;
        }
    }

    /**
     * Builds every CategoryFragment eagerly in the constructor; getItem returns the prebuilt
     * instance for each position.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {

        private List<CategoryBean> categoryBeans;
        private ArrayList<BaseFragment> fragments;

        public TabAdapter(FragmentManager fm, List<CategoryBean> categoryBeans) {
            super(fm);
            this.categoryBeans = categoryBeans;
            fragments = new ArrayList<>();
            for (int i = 0; i < categoryBeans.size(); i++) {
                // Each fragment is created from its category's s_category value, at the same index
                // as the category.
                fragments.add(CategoryFragment.newIns(categoryBeans.get(i).getS_category()));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the category list, which has the same length as the fragment
            // list.
            return categoryBeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryBeans.get(position).getName();
        }
    }

    /**
     * 设置首页搜索栏文字
     *
     * @param indexTag
     */
    public void setIndexRecommend(List<String> indexTag) {
        // Each of the four tags falls back to one fixed label when the list has fewer items than
        // its index requires.
        tag_1.setText(indexTag.size() > 0 ? indexTag.get(0) : "麦当劳");
        tag_2.setText(indexTag.size() > 1 ? indexTag.get(1) : "麦当劳");
        tag_3.setText(indexTag.size() > 2 ? indexTag.get(2) : "麦当劳");
        tag_4.setText(indexTag.size() > 3 ? indexTag.get(3) : "麦当劳");
    }

    public void unreadMessage(UnreadMessageBean bean) {
        // Any status above zero shows the unread dot; zero or less hides it.
        ivMessageDot.setVisibility(bean.getStatus() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Most recent thread started by refreshBg, kept so onDestroyView can interrupt it.
     */
    private Thread refreshThread;

    /**
     * The work runs on a new thread that immediately posts back to the UI thread. That posted task
     * paints bgGradient as a top-to-bottom fade from the colour to white, and the four tags as a
     * solid fill of the same colour with 10dp rounded corners.
     */
    private void refreshBg(final int currentColor) {
        refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With the fragment detached there is no activity to post to, so the update is
                // dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 0xffffffff is opaque white, the bottom stop of the fade.
                        int[] mColors = new int[]{currentColor, 0xffffffff};
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mColors);
                        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        bgGradient.setBackground(gradientDrawable);


                        int[] mColors2 = new int[]{currentColor, currentColor};
                        GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mColors2);
                        gradientDrawable1.setCornerRadius(CommonUtils.dp2px(10f));
                        gradientDrawable1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        // One drawable instance is shared as the background of all four tags.
                        tag_1.setBackground(gradientDrawable1);
                        tag_2.setBackground(gradientDrawable1);
                        tag_3.setBackground(gradientDrawable1);
                        tag_4.setBackground(gradientDrawable1);
                    }
                });
            }
        });
        refreshThread.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshThread != null) {
            // Only the latest thread is interrupted; earlier ones are no longer referenced.
            refreshThread.interrupt();
        }
    }
}
