/*
 * Loads the data for the main page and passes each result to the attached MainPageFragment.
 * Banner, category, nearby-shop, coupon-type and index-recommend requests are registered in
 * onCreate under integer ids, and the package-level getters only call start with one of those ids.
 * Message status and search info are instead subscribed directly and their disposables added to
 * the presenter. getRecommendShop writes the shared params field before starting the shop request,
 * because that request's factory reads the field only when it runs. Every error path hands the
 * Throwable to onRequestError.
 */
package com.android.yhb.client.ui.mainpage;

import android.os.Bundle;

import com.android.yhb.client.model.BannerBean;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.model.CouponTypeInfo;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.model.SortParam;
import com.android.yhb.client.model.UnreadMessageBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;

public class MainPagePresenter extends RxPresenter<MainPageFragment> {

    /**
     * Ids that link each start call to the restartableFirst registered under the same number in
     * onCreate. All five ids must stay distinct.
     */
    private static final int REQUEST_BANNER = 1;
    private static final int REQUEST_CATEGORY = 2;
    private static final int REQUEST_SHOP = 3;
    private static final int REQUEST_COUPON_TYPE = 4;
    private static final int REQUEST_INDEX_RECOMMEND = 5;

    /**
     * Filter set for the shop request. It is replaced on every getRecommendShop call and read
     * later by the REQUEST_SHOP factory, so it holds whatever the latest call built.
     */
    private Params params;

    /**
     * Works only after onCreate has registered REQUEST_BANNER. The result arrives later through
     * setBanner or onRequestError, not as a return value.
     */
    void getBanner() {
        start(REQUEST_BANNER);
    }

    void getCategory() {
        start(REQUEST_CATEGORY);
    }

    void getCouponType() {
        start(REQUEST_COUPON_TYPE);
    }

    void getIndexRecommend() {
        start(REQUEST_INDEX_RECOMMEND);
    }

    /**
     * cacheParams must hold at least three entries: index 0 gives the sort type, 1 the distance
     * and 2 the activity type. Fewer entries throw IndexOutOfBoundsException before any request is
     * made. For example, item indexes 2, 0, 1 with page 3 build Params with sort_type 2, distance
     * 0, activity_type 1 and page 3.
     */
    void getRecommendShop(ArrayList<SortParam> cacheParams, int page) {
        params = new Params();
        params.setSort_type(cacheParams.get(0).getItemIndex());
        params.setDistance(cacheParams.get(1).getItemIndex());
        params.setActivity_type(cacheParams.get(2).getItemIndex());
        params.setPage(page);
        // Must come after params is assigned, because the factory reads params when the
        // restartable runs.
        start(REQUEST_SHOP);
    }

    /**
     * A one-off request that is not registered as a restartable. deliverFirst hands only the first
     * result to the view, and split routes that result or the error to the matching callback.
     */
    void getMessageStatus() {
        Disposable s = new ServiceAPI()
                .getMessageStatus()
                .map(new HttpResultFunc<UnreadMessageBean>())
                .compose(this.<UnreadMessageBean>deliverFirst())
                .subscribe(split(
                        new BiConsumer<MainPageFragment, UnreadMessageBean>() {
                            @Override
                            public void accept(MainPageFragment mainPageFragment, UnreadMessageBean bean) throws Exception {
                                mainPageFragment.unreadMessage(bean);
                            }
                        },
                        new BiConsumer<MainPageFragment, Throwable>() {
                            @Override
                            public void accept(MainPageFragment mainPageFragment, Throwable throwable) throws Exception {
                                mainPageFragment.onRequestError(throwable);
                            }
                        }));
        // Registering the disposable ties the subscription to the presenter, so it is released
        // along with the presenter's other subscriptions.
        add(s);
    }

    /**
     * Same pattern as getMessageStatus, written inline. The list of strings goes to setSearchInfo.
     */
    void getSearchInfo() {
        add(new ServiceAPI()
                .getSearchInfo()
                .map(new HttpResultFunc<List<String>>())
                .compose(this.<List<String>>deliverFirst())
                .subscribe(split(
                        new BiConsumer<MainPageFragment, List<String>>() {
                            @Override
                            public void accept(MainPageFragment mainPageFragment, List<String> result) throws Exception {
                                mainPageFragment.setSearchInfo(result);
                            }
                        },
                        new BiConsumer<MainPageFragment, Throwable>() {
                            @Override
                            public void accept(MainPageFragment mainPageFragment, Throwable throwable) throws Exception {
                                mainPageFragment.onRequestError(throwable);
                            }
                        }
                )));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        // The base onCreate must run before the restartables are registered.
        super.onCreate(savedState);

        //获取banner图请求
        restartableFirst(REQUEST_BANNER,
                new Factory<Observable<BannerBean>>() {
                    @Override
                    public Observable<BannerBean> create() {
                        // Each run builds a new ServiceAPI. Whatever HttpResultFunc raises, like a
                        // failed request, reaches the error consumer.
                        return new ServiceAPI()
                                .getBanner()
                                .map(new HttpResultFunc<BannerBean>());
                    }
                },
                new BiConsumer<MainPageFragment, BannerBean>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, BannerBean bannerBean) {
                        mainPageFragment.setBanner(bannerBean);
                    }
                },
                new BiConsumer<MainPageFragment, Throwable>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, Throwable throwable) {
                        mainPageFragment.onRequestError(throwable);
                    }
                }
        );

        //获取分类标签请求
        restartableFirst(REQUEST_CATEGORY,
                new Factory<Observable<List<CategoryBean>>>() {
                    @Override
                    public Observable<List<CategoryBean>> create() {
                        return new ServiceAPI()
                                .getIndexCategory()
                                .map(new HttpResultFunc<List<CategoryBean>>());
                    }
                },
                new BiConsumer<MainPageFragment, List<CategoryBean>>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, List<CategoryBean> categories) {
                        mainPageFragment.setCategory(categories);
                    }
                },
                new BiConsumer<MainPageFragment, Throwable>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, Throwable throwable) {
                        mainPageFragment.onRequestError(throwable);
                    }
                }
        );

        //获取附近商家请求
        restartableFirst(REQUEST_SHOP,
                new Factory<Observable<List<ShopBean>>>() {
                    @Override
                    public Observable<List<ShopBean>> create() {
                        // Reads params at run time. If getRecommendShop has never been called,
                        // params is still null when this runs.
                        return new ServiceAPI()
                                .getRecommendShop(params)
                                .map(new HttpResultFunc<List<ShopBean>>());
                    }
                },
                new BiConsumer<MainPageFragment, List<ShopBean>>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, List<ShopBean> shops) {

                    }
                },
                new BiConsumer<MainPageFragment, Throwable>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, Throwable throwable) {
                        mainPageFragment.onRequestError(throwable);
                    }
                }
        );

        //可领取现金券区域类型
        restartableFirst(REQUEST_COUPON_TYPE,
                new Factory<Observable<List<CouponTypeInfo>>>() {
                    @Override
                    public Observable<List<CouponTypeInfo>> create() {
                        return new ServiceAPI()
                                .getCouponType()
                                .map(new HttpResultFunc<List<CouponTypeInfo>>());
                    }
                },
                new BiConsumer<MainPageFragment, List<CouponTypeInfo>>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, List<CouponTypeInfo> typeInfos) {

                    }
                },
                new BiConsumer<MainPageFragment, Throwable>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, Throwable throwable) {
                        mainPageFragment.onRequestError(throwable);
                    }
                }
        );

        // Index-recommend strings go to setIndexRecommend. Unlike getSearchInfo, this request is
        // registered as restartable.
        restartableFirst(REQUEST_INDEX_RECOMMEND,
                new Factory<Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> create() {
                        return new ServiceAPI()
                                .getIndexRecommend()
                                .map(new HttpResultFunc<List<String>>());
                    }
                },
                new BiConsumer<MainPageFragment, List<String>>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, List<String> recommend) {
                        mainPageFragment.setIndexRecommend(recommend);
                    }
                },
                new BiConsumer<MainPageFragment, Throwable>() {
                    @Override
                    public void accept(MainPageFragment mainPageFragment, Throwable throwable) {
                        mainPageFragment.onRequestError(throwable);
                    }
                }
        );
    }

}
