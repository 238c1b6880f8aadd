/*
 * Builds a home page as one RecyclerView: an inflated header row holds the image banner, search
 * bar, recommendation tags, coupon images and a category pager, and a paged shop list follows it.
 * initContentView sets up the list and header, initData asks the presenter for every section, and
 * the public setters fill each section as data arrives. The page counter is shared by initData,
 * the load-more listener and setShops, which advances it after each batch. bannerBean and
 * currentBannerPosition are shared by setBanner and the banner page listener, which blends the
 * header background between banner colours. A scroll listener rebuilds the scroll distance from
 * cached item heights and moves, scales and fades the search-bar views with it.
 */
package com.android.yhb.client.ui.mainpage;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.BannerBean;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.model.SortParam;
import com.android.yhb.client.ui.adapter.Shop1Adapter;
import com.android.yhb.client.ui.base.BaseFragment;
import com.android.yhb.client.ui.base.dialog.SortDialogFragment;
import com.android.yhb.client.ui.widget.CustomTabLayout;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.CommonUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter type comes from the annotation; the fragment listens for refresh on swipeLayout
 * and for sort choices from SortDialogFragment.
 */
@RequiresPresenter(MainPage2Presenter.class)
public class MainPage2Fragment extends BaseFragment<MainPage2Presenter> implements SwipeRefreshLayout.OnRefreshListener, SortDialogFragment.SortDialogFragmentListener {
    /**
     * Filled by MainPage2Fragment$$ViewBinder and set back to null when it unbinds.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Shop1Adapter shopAdapter;
    /**
     * The header-row views below are found by id in getHeaderView rather than bound, so they are
     * null until initContentView has added the header.
     */
    Banner banner;
    View bgGradient;
    TextView tag_1;
    TextView tag_2;
    TextView tag_3;
    TextView tag_4;
    TextBannerView textBannerView;
    CustomTabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout relativeLayout1;
    FrameLayout container;
    RelativeLayout searchBar;
    View statusBar;
    TextView tvSearch;
    View bgInput;
    ImageView ivIconLocate;
    View headerMask;
    ImageView ivSearchIcon;
    LinearLayout header;
    LinearLayout linSticky;
    TextView tvDistance;
    TextView tvLocation;
    TextView tvMultiple;
    TextView tvType;
    BasePopupView updateView;
    private  boolean isDrag,isSelectLocation = false;
    /**
     * Stored by setBanner and read by the banner page listener, which needs it for every colour
     * blend.
     */
    private BannerBean bannerBean;
    /**
     * Index of the selected banner page; the page listener compares it with the scrolled position
     * to tell the swipe direction.
     */
    private int currentBannerPosition = 0;
    private TabAdapter mAdapter;
    /**
     * Holds only the thread most recently started by refreshBg; earlier ones are no longer
     * referenced.
     */
    private Thread refreshThread;

    /**
     * iposition is a running sum used inside getScrollYDistance and is reset to 0 before that
     * method returns.
     */
    private int itemW = 0,itemH = 0,iposition = 0;
    /**
     * Maps an adapter position to the height that item had the first time it was the first visible
     * item.
     */
    private HashMap<Integer,Integer> mMapList = new HashMap<>();
    private String[] multiples = {"综合排序", "好评优先", "距离最近", "单量最高"};
    private String[] distances = {"500m以内", "1km以内", "3km以内"};
    private String[] types = {"全民优享", "卖集专享"};
    private String[] headers = {"综合排序", "距离", "活动类型"};
    /**
     * Filled with three entries in initContentView and sent unchanged with every shop request.
     */
    private ArrayList<SortParam> sortParams = new ArrayList<>();
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the view is returned to the caller, which places it.
        return inflater.inflate(R.layout.fragment_main_page_2, container, false);
    }

    @Override
    protected void initContentView() {
        // The pull gesture is disabled, so onRefresh runs only when called directly or after the
        // layout is enabled again.
        swipeLayout.setEnabled(false);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        swipeLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        shopAdapter = new Shop1Adapter(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setAdapter(shopAdapter);
        // Each call to initContentView appends these three entries to the list.
        sortParams.add(new SortParam(0, 0));
        sortParams.add(new SortParam(1, -1));
        sortParams.add(new SortParam(2, -1));
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the store page for the shop id of the clicked item in the adapter's data.
                ActivityUtil.gotoStoreActivity(getActivity(),shopAdapter.getData().get(position).getShop_id());
            }
        });
        // Adds the header as the list's first row; getHeaderView also fills the header fields that
        // the setters and the scroll listener use.
        shopAdapter.addHeaderView(getHeaderView());



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("MainPage2Fragment","getScrollYDistance():"+getScrollYDistance());
                // ofy is the negated distance, so it is 0 at the top and grows more negative as
                // the list scrolls down.
                int ofy = -getScrollYDistance();
                //根据y值判断上下滑动
                if ((ofy-oldY<0) && ofy < -CommonUtils.dp2px(41)) {//向上滑动(需要一定的偏移值)
                    ObjectAnimator translation = ObjectAnimator.ofFloat(searchBar, "translationY", -ofy - CommonUtils.dp2px(41));
                    ObjectAnimator translation2 = ObjectAnimator.ofFloat(statusBar, "translationY", -ofy);
                    ObjectAnimator translation3 = ObjectAnimator.ofFloat(header, "translationY", -ofy);
                    ObjectAnimator translation4 = ObjectAnimator.ofFloat(headerMask, "translationY", -ofy);

                    ObjectAnimator scale5 = ObjectAnimator.ofFloat(tvSearch, "scaleX", 0.9f);
                    ObjectAnimator translation5 = ObjectAnimator.ofFloat(tvSearch, "translationX", CommonUtils.dp2px(10));

                    ObjectAnimator translation6 = ObjectAnimator.ofFloat(ivSearchIcon, "translationX", CommonUtils.dp2px(25));
                    ObjectAnimator translation7 = ObjectAnimator.ofFloat(textBannerView, "translationX",CommonUtils.dp2px(25));
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(statusBar, "alpha", 1f);
                    ObjectAnimator alpha2 = ObjectAnimator.ofFloat(ivIconLocate, "alpha", 1f);
                    ObjectAnimator alpha3 = ObjectAnimator.ofFloat(bgInput, "alpha", 1f);
                    ObjectAnimator alpha4 = ObjectAnimator.ofFloat(headerMask, "alpha", 1f);


                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(translation, translation2, translation3, translation4, scale5, translation5,translation6,translation7,alpha,alpha2,alpha3,alpha4);
                    // A zero duration applies the target values at once, so the views follow the
                    // finger with no animated lag.
                    set.setDuration(0);
                    set.start();
                } else if ((ofy-oldY>0) && ofy > -CommonUtils.dp2px(41)) {//向下滑动
                    ObjectAnimator translation3 = ObjectAnimator.ofFloat(header, "translationY", -ofy);
                    ObjectAnimator translation4 = ObjectAnimator.ofFloat(headerMask, "translationY", -ofy);
                    ObjectAnimator translation = ObjectAnimator.ofFloat(statusBar, "translationY", -ofy);
                    ObjectAnimator translation2 = ObjectAnimator.ofFloat(searchBar, "translationY", 0f);

                    ObjectAnimator scale5 = ObjectAnimator.ofFloat(tvSearch, "scaleX", 1 + (float) ofy / CommonUtils.dp2px(41) * 0.1f);
                    ObjectAnimator translation5 = ObjectAnimator.ofFloat(tvSearch, "translationX", -CommonUtils.dp2px(10) * ((float) ofy / CommonUtils.dp2px(41)));

                    ObjectAnimator translation6 = ObjectAnimator.ofFloat(ivSearchIcon, "translationX", -CommonUtils.dp2px(25) * ((float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator translation7 = ObjectAnimator.ofFloat(textBannerView, "translationX", -CommonUtils.dp2px(25) * ((float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(statusBar, "alpha", (-(float) ofy / CommonUtils.dp2px(41)) > 0.8f ? 1 : (-(float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator alpha2 = ObjectAnimator.ofFloat(ivIconLocate, "alpha", (-(float) ofy / CommonUtils.dp2px(41)) > 0.8f ? 1 : (-(float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator alpha3 = ObjectAnimator.ofFloat(bgInput, "alpha", (-(float) ofy / CommonUtils.dp2px(41)) > 0.8f ? 1 : (-(float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator alpha4 = ObjectAnimator.ofFloat(headerMask, "alpha", (-(float) ofy / CommonUtils.dp2px(41)) > 0.8f ? 1 : (-(float) ofy / CommonUtils.dp2px(41)));


                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(translation2, scale5, translation5,translation6, translation7, translation, alpha,alpha2,alpha3,translation3,translation4,alpha4);
                    set.setDuration(0);
                    set.start();
                }else if ((ofy-oldY>0) && ofy < -CommonUtils.dp2px(41)){
                    ObjectAnimator translation = ObjectAnimator.ofFloat(searchBar, "translationY", -ofy - CommonUtils.dp2px(41));
                    ObjectAnimator translation2 = ObjectAnimator.ofFloat(statusBar, "translationY", -ofy);
                    ObjectAnimator translation3 = ObjectAnimator.ofFloat(header, "translationY", -ofy);
                    ObjectAnimator translation4 = ObjectAnimator.ofFloat(headerMask, "translationY", -ofy);

                    ObjectAnimator scale5 = ObjectAnimator.ofFloat(tvSearch, "scaleX", 0.9f);
                    ObjectAnimator translation5 = ObjectAnimator.ofFloat(tvSearch, "translationX", CommonUtils.dp2px(10));

                    ObjectAnimator translation6 = ObjectAnimator.ofFloat(ivSearchIcon, "translationX", CommonUtils.dp2px(25));
                    ObjectAnimator translation7 = ObjectAnimator.ofFloat(textBannerView, "translationX",CommonUtils.dp2px(25));
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(statusBar, "alpha", 1f);
                    ObjectAnimator alpha2 = ObjectAnimator.ofFloat(ivIconLocate, "alpha", 1f);
                    ObjectAnimator alpha3 = ObjectAnimator.ofFloat(bgInput, "alpha", 1f);
                    ObjectAnimator alpha4 = ObjectAnimator.ofFloat(headerMask, "alpha", 1f);


                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(translation, translation2, translation3, translation4, scale5, translation5,translation6,translation7,alpha,alpha2,alpha3,alpha4);
                    set.setDuration(0);
                    set.start();
                }else if ((ofy-oldY<0) && ofy>-CommonUtils.dp2px(41)){
                    ObjectAnimator scale5 = ObjectAnimator.ofFloat(tvSearch, "scaleX", 1 + (float) ofy / CommonUtils.dp2px(41) * 0.1f);
                    ObjectAnimator translation5 = ObjectAnimator.ofFloat(tvSearch, "translationX", -CommonUtils.dp2px(10) * ((float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator translation6 = ObjectAnimator.ofFloat(ivSearchIcon, "translationX", -CommonUtils.dp2px(25) * ((float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator translation7 = ObjectAnimator.ofFloat(textBannerView, "translationX", -CommonUtils.dp2px(25) * ((float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator translation = ObjectAnimator.ofFloat(statusBar, "translationY", -ofy);
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(statusBar, "alpha", (-(float) ofy / CommonUtils.dp2px(41)) > 0.8f ? 1 : (-(float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator alpha2 = ObjectAnimator.ofFloat(ivIconLocate, "alpha", (-(float) ofy / CommonUtils.dp2px(41)) > 0.8f ? 1 : (-(float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator alpha3 = ObjectAnimator.ofFloat(bgInput, "alpha", (-(float) ofy / CommonUtils.dp2px(41)) > 0.8f ? 1 : (-(float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator alpha4 = ObjectAnimator.ofFloat(headerMask, "alpha", (-(float) ofy / CommonUtils.dp2px(41)) > 0.8f ? 1 : (-(float) ofy / CommonUtils.dp2px(41)));
                    ObjectAnimator translation3 = ObjectAnimator.ofFloat(header, "translationY", -ofy);
                    ObjectAnimator translation4 = ObjectAnimator.ofFloat(headerMask, "translationY", -ofy);

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether( scale5, translation5, translation6, translation7, translation, alpha,alpha2,alpha3,translation3,translation4,alpha4);
                    set.setDuration(0);
                    set.start();
                }
                // When ofy equals oldY or exactly -T, no branch runs and the views keep their last
                // values.
                oldY = ofy;
            }
        });

    }

    /**
     * Negated scroll distance from the previous scroll event; starts at 0, the top of the list.
     */
    private int oldY = 0;

    @Override
    protected void initData() {
        initLoadMore();
        getPresenter().getSearchInfo();
        getPresenter().getBanner();
        getPresenter().getCategory();
        getPresenter().getIndexRecommend();
        getPresenter().getRecommendShop(sortParams, page);
    }
    @Override
    public void initEvent() {
        super.initEvent();
        // Both subscriptions are tied to this fragment through RxBus.withFragment.
        RxBus.withFragment(this).setEvent(Events.SELECT_LOCATION)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> v) throws Exception {
                    }
                })
                .create();
        RxBus.withFragment(this).setEvent(Events.LOCATION_RESULT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> v) throws Exception {
                        //接收定位结果
                        AMapLocation loc = v.getContent();
                        // The location result is only logged here; nothing from it is stored.
                        Log.d("MainPageFragment","loc.getExtras():"+loc.getExtras());
                    }
                })
                .create();
    }

    @Override
    public void onRefresh() {
        shopAdapter.getLoadMoreModule().setEnableLoadMore(false);
        page = 1;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Interrupts only the latest background-colour thread, the one still referenced by
        // refreshThread.
        if (refreshThread != null)
            refreshThread.interrupt();
    }
    private void initLoadMore() {
        shopAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page that setShops advanced to after the previous batch.
                getPresenter().getRecommendShop(sortParams, page);
            }
        });
        shopAdapter.getLoadMoreModule().setAutoLoadMore(true);//自动加载更多
        shopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//手动调用加载更多才有效
    }
    private int page = 1;

    /**
     * Page 1 replaces the list and later pages are appended. Example: 10 shops on page 1 replace
     * the list, mark loading complete and set page to 2; 3 shops next time are appended and end
     * loading, since 3 is below 5.
     */
    public void setShops(List<ShopBean> shops) {
        swipeLayout.setRefreshing(false);
        shopAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (page == 1) {
            shopAdapter.setList(shops);
        } else {
            shopAdapter.addData(shops);
        }
        // A batch with fewer than 5 shops, including an empty one, is taken to be the last page,
        // so load-more stops.
        if (shops.size() < 5) {
            shopAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            shopAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every batch, so the next load-more or refresh request asks for the
        // following page.
        page++;
    }

    /**
     * 描述：初始化头布局
     */
    private View getHeaderView() {
        // The list is passed as parent only for layout parameters; the adapter adds the header
        // itself.
        View headerView = getLayoutInflater().inflate(R.layout.header_main_page, recyclerView, false);
        banner = headerView.findViewById(R.id.banner);
        bgGradient = headerView.findViewById(R.id.bgGradient);
        tag_1 = headerView.findViewById(R.id.tag_1);
        tag_2 = headerView.findViewById(R.id.tag_2);
        tag_3 = headerView.findViewById(R.id.tag_3);
        tag_4 = headerView.findViewById(R.id.tag_4);
        textBannerView = headerView.findViewById(R.id.textBanner);
        tabLayout = headerView.findViewById(R.id.tab);
        viewPager = headerView.findViewById(R.id.viewPager);
        relativeLayout1 = headerView.findViewById(R.id.relativeLayout1);
        container = headerView.findViewById(R.id.container);
        searchBar = headerView.findViewById(R.id.searchBar);
        statusBar = headerView.findViewById(R.id.statusBar);
        tvSearch = headerView.findViewById(R.id.tvSearch);
        bgInput = headerView.findViewById(R.id.bgInput);
        ivIconLocate = headerView.findViewById(R.id.ivIconLocate);
        headerMask = headerView.findViewById(R.id.headerMask);
        header = headerView.findViewById(R.id.header);
        ivSearchIcon = headerView.findViewById(R.id.ivSearchIcon);
        linSticky = headerView.findViewById(R.id.linSticky);

        // Blends the header colour between the current banner's colour and its neighbour's as the
        // user swipes, wrapping at both ends of bannerBean's top list.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ArgbEvaluator evaluator = new ArgbEvaluator();
                int currentColor;
                // An offset of 0 carries no blend information, so the background is left as it is.
                if (positionOffset == 0.0f)//positionOffset传入的值总是0的情况不处理
                {
                    return;
                }
                // A position different from the current page means a swipe toward the previous
                // page. Example: current 2, position 1, offset 0.3 gives a fraction of 0.7, so the
                // colour is 70% of the way from item 2's colour to item 1's; from page 0 the
                // neighbour is the last item.
                if (position != currentBannerPosition) {
                    if (currentBannerPosition == 0) {
                        currentColor = (int) evaluator.evaluate(1 - positionOffset,
                                Color.parseColor(bannerBean.getTop().get(currentBannerPosition).getBackground_color()),
                                Color.parseColor(bannerBean.getTop().get(bannerBean.getTop().size() - 1).getBackground_color()));
                    } else {
                        currentColor = (int) evaluator.evaluate(1 - positionOffset,
                                Color.parseColor(bannerBean.getTop().get(currentBannerPosition).getBackground_color()),
                                Color.parseColor(bannerBean.getTop().get(currentBannerPosition - 1).getBackground_color()));
                    }
                } else {
                    // A swipe toward the next page. Example: current 2, offset 0.25 gives 25% of
                    // the way from item 2's colour to item 3's; from the last page the neighbour
                    // is item 0.
                    if ((currentBannerPosition == bannerBean.getTop().size() - 1)) {
                        currentColor = (int) evaluator.evaluate(positionOffset,
                                Color.parseColor(bannerBean.getTop().get(currentBannerPosition).getBackground_color()),
                                Color.parseColor(bannerBean.getTop().get(0).getBackground_color()));
                    } else {
                        currentColor = (int) evaluator.evaluate(positionOffset,
                                Color.parseColor(bannerBean.getTop().get(currentBannerPosition).getBackground_color()),
                                Color.parseColor(bannerBean.getTop().get(currentBannerPosition + 1).getBackground_color()));
                    }
                }
                refreshBg(currentColor);
            }

            @Override
            public void onPageSelected(int position) {
                // The reference page for the colour blend in onPageScrolled.
                currentBannerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return headerView;
    }

    public void setBanner(BannerBean bannerBean) {
        // The top list must hold at least one item, since its first colour sets the initial
        // background.
        this.bannerBean = bannerBean;
        List<BannerBean.TopBean> top = bannerBean.getTop();
        refreshBg(Color.parseColor(top.get(0).getBackground_color()));
        ArrayList<String> images = new ArrayList<>();
        for (int j = 0; j < bannerBean.getTop().size(); j++) {
            images.add(bannerBean.getTop().get(j).getImg());
        }
        // Builds the banner from the image URLs of the top items in their list order, then starts
        // it.
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                .start();
        // The center items become the coupon images below the banner.
        setCouponType(this.bannerBean.getCenter());
    }

    /**
     * Applies the colour on the UI thread: a top-to-bottom fade from the colour to white behind
     * the header, and a solid rounded fill shared by all four tag views.
     */
    private void refreshBg(final int currentColor) {
        refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Returns early when the fragment has no activity, so nothing is posted after it
                // has detached.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GradientDrawable whiteDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{currentColor,
                                        Color.WHITE});
                        whiteDrawable.setGradientType(GradientDrawable.RECTANGLE);
                        bgGradient.setBackground(whiteDrawable);


                        GradientDrawable tagBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{currentColor,
                                        currentColor});
                        // The 10 dp radius applies to all four tags, since they share this one
                        // drawable.
                        tagBg.setCornerRadius(CommonUtils.dp2px(10));
                        tagBg.setGradientType(GradientDrawable.RECTANGLE);
                        tag_1.setBackground(tagBg);
                        tag_2.setBackground(tagBg);
                        tag_3.setBackground(tagBg);
                        tag_4.setBackground(tagBg);
                    }
                });
            }
        });
        refreshThread.start();
    }

    public void setSearchInfo(List<String> data) {
        // With an empty list, the text banner keeps its current visibility and contents.
        if (data.size() == 0) {
            return;
        }
        textBannerView.setVisibility(View.VISIBLE);
        textBannerView.setDatas(data);
        textBannerView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, final int position) {
                // A click on any entry opens the search page; the clicked text and position are
                // not passed on.
                ActivityUtil.gotoSearchActivity(getActivity());
            }
        });
    }

    public void setCategory(List<CategoryBean> categoryBeans) {
        // The tab row is hidden when there is exactly one category; an empty list leaves it
        // visible with no pages.
        relativeLayout1.setVisibility(categoryBeans.size() == 1 ? View.GONE : View.VISIBLE);
        // Child fragment manager, so the category pages belong to this fragment.
        mAdapter = new TabAdapter(getChildFragmentManager(), categoryBeans);
        viewPager.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
    }

    public void setIndexRecommend(List<String> strings) {
        // Fills up to four tags in order, and any tag without a matching string gets the same
        // fixed default text.
        tag_1.setText(strings.size() > 0 ? strings.get(0) : "麦当劳");
        tag_2.setText(strings.size() > 1 ? strings.get(1) : "麦当劳");
        tag_3.setText(strings.size() > 2 ? strings.get(2) : "麦当劳");
        tag_4.setText(strings.size() > 3 ? strings.get(3) : "麦当劳");
    }

    public void setCouponType(List<BannerBean.TopBean> couponTypeInfos) {
        // Null or empty input adds nothing.
        if(couponTypeInfos == null || couponTypeInfos.size() == 0){
            return;
        }
        View couponTypeLayout;
        // Counts of 1 to 4 each use their own layout; any larger count matches no case and adds
        // nothing.
        switch (couponTypeInfos.size()) {
            case 1:
                // Inflating with a root attaches the layout to container and returns container, so
                // the image lookups search inside it.
                couponTypeLayout = LayoutInflater.from(getContext()).inflate(R.layout.include_main_coupon_type_1, container);
                MySimpleDraweeView ivPic1 = couponTypeLayout.findViewById(R.id.ivPic1);
                ivPic1.setRoundDraweeViewUrl(couponTypeInfos.get(0).getImg(), 8);
                ivPic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click opens the URL of the item at the matching index through
                        // pushScheme.
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(0).getUrl());
                    }
                });
                break;
            case 2:
                couponTypeLayout = LayoutInflater.from(getContext()).inflate(R.layout.include_main_coupon_type_2, container);
                MySimpleDraweeView ivPic11 = couponTypeLayout.findViewById(R.id.ivPic1);
                MySimpleDraweeView ivPic12 = couponTypeLayout.findViewById(R.id.ivPic2);

                ivPic11.setRoundDraweeViewUrl(couponTypeInfos.get(0).getImg(), 8);
                ivPic12.setRoundDraweeViewUrl(couponTypeInfos.get(1).getImg(), 8);

                ivPic11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(0).getUrl());
                    }
                });

                ivPic12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(1).getUrl());
                    }
                });
                break;
            case 3:
                couponTypeLayout = LayoutInflater.from(getContext()).inflate(R.layout.include_main_coupon_type_3, container);
                MySimpleDraweeView ivPic21 = couponTypeLayout.findViewById(R.id.ivPic1);
                MySimpleDraweeView ivPic22 = couponTypeLayout.findViewById(R.id.ivPic2);
                MySimpleDraweeView ivPic23 = couponTypeLayout.findViewById(R.id.ivPic3);

                ivPic21.setRoundDraweeViewUrl(couponTypeInfos.get(0).getImg(), 8);
                ivPic22.setRoundDraweeViewUrl(couponTypeInfos.get(1).getImg(), 8);
                ivPic23.setRoundDraweeViewUrl(couponTypeInfos.get(2).getImg(), 8);

                ivPic21.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(0).getUrl());
                    }
                });

                ivPic22.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(1).getUrl());
                    }
                });

                ivPic23.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(2).getUrl());
                    }
                });
                break;
            case 4:
                couponTypeLayout = LayoutInflater.from(getContext()).inflate(R.layout.include_main_coupon_type_4, container);
                MySimpleDraweeView ivPic31 = couponTypeLayout.findViewById(R.id.ivPic1);
                MySimpleDraweeView ivPic32 = couponTypeLayout.findViewById(R.id.ivPic2);
                MySimpleDraweeView ivPic33 = couponTypeLayout.findViewById(R.id.ivPic3);
                MySimpleDraweeView ivPic34 = couponTypeLayout.findViewById(R.id.ivPic4);

                ivPic31.setRoundDraweeViewUrl(couponTypeInfos.get(0).getImg(), 8);
                ivPic32.setRoundDraweeViewUrl(couponTypeInfos.get(1).getImg(), 8);
                ivPic33.setRoundDraweeViewUrl(couponTypeInfos.get(2).getImg(), 8);
                ivPic34.setRoundDraweeViewUrl(couponTypeInfos.get(3).getImg(), 8);

                ivPic31.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(0).getUrl());
                    }
                });

                ivPic32.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(1).getUrl());
                    }
                });

                ivPic33.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(2).getUrl());
                    }
                });

                ivPic34.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.pushScheme(getActivity(), couponTypeInfos.get(3).getUrl());
                    }
                });
                break;
        }

    }

    private int getScrollYDistance() {
        // Sums the heights of all items above the first visible one and subtracts that item's top.
        // Example: first visible position 2, cached heights 600 and 150 for positions 0 and 1, top
        // -40 gives 750 - (-40) = 790 px scrolled.
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = linearLayoutManager.findViewByPosition(firstItemPosition);
        int firstItemHeight = firstVisibleChildView.getHeight();
        // Both branches do the same thing: store the height only the first time a position is
        // seen.
        if (mMapList.size() == 0){
            mMapList.put(firstItemPosition,firstItemHeight);
        }else if (!mMapList.containsKey(firstItemPosition)){
            mMapList.put(firstItemPosition,firstItemHeight);
            Log.d("poi",mMapList + "");
        }
        // top is 0 or negative while the first item is partly scrolled off, so subtracting it adds
        // the hidden part.
        int top = firstVisibleChildView.getTop();
        for (int i = 0;i < firstItemPosition;i++){
            // Each item's height is stored the first time it becomes the first visible item and is
            // never updated afterwards. A fast scroll can skip an item, so its height is taken as
            // the current first item's.
            iposition+=mMapList.containsKey(i) ? mMapList.get(i) : firstItemHeight;
        }

        int position = (iposition-top);
        // itemW and itemH keep the size of the current first visible item.
        itemW = firstVisibleChildView.getWidth();
        itemH = firstVisibleChildView.getHeight();
        // Reset here because iposition is a field and the next call must start summing from zero.
        iposition = 0;//清零
        return position;
    }
    @Override
    public void onMenuSelect(SortParam sp) {

    }

    /**
     * Creates one CategoryFragment per category up front, in list order; the page count and titles
     * come from the same list.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {
        private ArrayList<BaseFragment> fragments;
        private List<CategoryBean> categoryBeans;

        public TabAdapter(FragmentManager fm, List<CategoryBean> categoryBeans) {
            super(fm);
            this.categoryBeans = categoryBeans;
            fragments = new ArrayList();
            for (int i = 0; i < categoryBeans.size(); i++) {
                // Each page is built from that category's getS_category() value.
                fragments.add(CategoryFragment.newIns(categoryBeans.get(i).getS_category()));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Matches the size of fragments because both come from the same list in the
            // constructor.
            return categoryBeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryBeans.get(position).getName();
        }
    }


}
