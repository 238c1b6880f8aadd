/*
 * Loads the main page's data for MainPage2Fragment: banner, index categories, recommended shops,
 * coupon types, index recommendations and search hints. Five requests are registered in onCreate
 * as restartable requests keyed by the REQUEST_ ids, and each is started by its matching getX
 * method. Each one unwraps the service response with HttpResultFunc, then passes the result to a
 * fragment setter and any error to onRequestError. getSearchInfo instead subscribes at once
 * without an id. The shop request reads the params field that getRecommendShop builds just before
 * starting it.
 */
package com.android.yhb.client.ui.mainpage;

import android.os.Bundle;

import com.android.yhb.client.model.BannerBean;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.model.CouponTypeInfo;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.model.SortParam;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;

public class MainPage2Presenter extends RxPresenter<MainPage2Fragment> {
    /**
     * Each id keys one restartable request and must be distinct from the others here.
     */
    private static final int REQUEST_CATEGORY = 2;
    private static final int REQUEST_SHOP = 3;
    private static final int REQUEST_BANNER = 1;
    private static final int REQUEST_COUPON_TYPE = 4;
    private static final int REQUEST_INDEX_RECOMMEND = 5;
    /**
     * Shared between getRecommendShop and the shop factory. A restart of the shop request reuses
     * the last params built.
     */
    private Params params;

    void getSearchInfo(){
        // The subscription is added to the presenter so it ends with it. deliverFirst hands over
        // only the first result once a view is attached, and split routes a value to the first
        // consumer and an error to the second.
        add(new ServiceAPI().getSearchInfo()
                .map(new HttpResultFunc<List<String>>())
                .compose(this.<List<String>>deliverFirst())
                .subscribe(split(new BiConsumer<MainPage2Fragment, List<String>>() {
                    @Override
                    public void accept(MainPage2Fragment fragment, List<String> bean) throws Exception {
                        fragment.setSearchInfo(bean);
                    }
                }, new BiConsumer<MainPage2Fragment, Throwable>() {
                    @Override
                    public void accept(MainPage2Fragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    void getBanner() {
        start(REQUEST_BANNER);
    }

    void getCategory() {
        start(REQUEST_CATEGORY);
    }

    /**
     * Needs at least three entries: index 0 gives the sort type, 1 the distance and 2 the activity
     * type, each from its itemIndex. For example, item indexes 2, 0 and 1 yield sort 2, distance 0
     * and activity 1.
     */
    void getRecommendShop(ArrayList<SortParam> list, int page) {
        params = new Params();
        params.setSort_type(list.get(0).getItemIndex());
        params.setDistance(list.get(1).getItemIndex());
        params.setActivity_type(list.get(2).getItemIndex());
        params.setPage(page);
        // params has to be built before start because the shop factory reads it when it runs.
        start(REQUEST_SHOP);
    }

    void getCouponType() {
        start(REQUEST_COUPON_TYPE);
    }

    void getIndexRecommend() {
        start(REQUEST_INDEX_RECOMMEND);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registered here so that the later start calls from the getX methods find a request for
        // each id.
        restartableFirst(REQUEST_BANNER,
                new Factory<Observable<BannerBean>>() {
                    @Override
                    public Observable<BannerBean> create() {
                        return new ServiceAPI().getBanner().map(new HttpResultFunc<BannerBean>());
                    }
                }, new BiConsumer<MainPage2Fragment, BannerBean>() {
                    @Override
                    public void accept(MainPage2Fragment view, BannerBean bannerBeans) {
                        view.setBanner(bannerBeans);
                    }
                },
                new BiConsumer<MainPage2Fragment, Throwable>() {
                    @Override
                    public void accept(MainPage2Fragment mainPageFragment, Throwable throwable) {
                        mainPageFragment.onRequestError(throwable);
                    }
                });

        restartableFirst(REQUEST_CATEGORY,
                new Factory<Observable<List<CategoryBean>>>() {
                    @Override
                    public Observable<List<CategoryBean>> create() {
                        return new ServiceAPI().getIndexCategory().map(new HttpResultFunc<List<CategoryBean>>());
                    }
                }, new BiConsumer<MainPage2Fragment, List<CategoryBean>>() {
                    @Override
                    public void accept(MainPage2Fragment view, List<CategoryBean> beans) {
                        view.setCategory(beans);
                    }
                },
                new BiConsumer<MainPage2Fragment, Throwable>() {
                    @Override
                    public void accept(MainPage2Fragment mainPageFragment, Throwable throwable) {
                        mainPageFragment.onRequestError(throwable);
                    }
                });

        restartableFirst(REQUEST_SHOP,
                new Factory<Observable<List<ShopBean>>>() {
                    @Override
                    public Observable<List<ShopBean>> create() {
                        // Uses whatever params holds at the moment the request is created.
                        return new ServiceAPI().getRecommendShop(params).map(new HttpResultFunc<List<ShopBean>>());
                    }
                }, new BiConsumer<MainPage2Fragment, List<ShopBean>>() {
                    @Override
                    public void accept(MainPage2Fragment view, List<ShopBean> beans) {
                        view.setShops(beans);
                    }
                },
                new BiConsumer<MainPage2Fragment, Throwable>() {
                    @Override
                    public void accept(MainPage2Fragment mainPageFragment, Throwable throwable) {
                        mainPageFragment.onRequestError(throwable);
                    }
                });

        restartableFirst(REQUEST_COUPON_TYPE,
                new Factory<Observable<List<CouponTypeInfo>>>() {
                    @Override
                    public Observable<List<CouponTypeInfo>> create() {
                        return new ServiceAPI().getCouponType().map(new HttpResultFunc<List<CouponTypeInfo>>());
                    }
                }, new BiConsumer<MainPage2Fragment, List<CouponTypeInfo>>() {
                    // A successful coupon-type result is not used; only errors reach the fragment.
                    @Override
                    public void accept(MainPage2Fragment fragment, List<CouponTypeInfo> bean) {
                    }
                },
                new BiConsumer<MainPage2Fragment, Throwable>() {
                    @Override
                    public void accept(MainPage2Fragment view, Throwable throwable) {
                        view.onRequestError(throwable);
                    }
                });

        // The recommendation strings go to setIndexRecommend, and errors go to the shared error
        // handler.
        restartableFirst(REQUEST_INDEX_RECOMMEND,
                new Factory<Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> create() {
                        return new ServiceAPI().getIndexRecommend().map(new HttpResultFunc<List<String>>());
                    }
                }, new BiConsumer<MainPage2Fragment, List<String>>() {
                    @Override
                    public void accept(MainPage2Fragment view, List<String> bean) {
                        view.setIndexRecommend(bean);
                    }
                },
                new BiConsumer<MainPage2Fragment, Throwable>() {
                    @Override
                    public void accept(MainPage2Fragment view, Throwable throwable) {
                        view.onRequestError(throwable);
                    }
                });
    }
}
