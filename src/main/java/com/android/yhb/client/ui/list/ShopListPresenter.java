/*
 * Runs the four shop-list requests behind ShopListFragment: followed shops, viewing history, brand
 * shops and home recommendations. onCreate registers one restartable request per id. Each factory
 * builds a ServiceAPI call and maps it through HttpResultFunc to a List<ShopBean>. Its success
 * callback hands the list to fragment.setData, and its error callback hands the Throwable to
 * fragment.onRequestError. getFollow and getBrandShop only start their id. getHistory and
 * getRecommendShop first write a fresh Params into the shared field, and the matching factory
 * reads that field when it builds the call. A request therefore has to be started through these
 * methods after onCreate has registered it.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;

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

public class ShopListPresenter extends RxPresenter<ShopListFragment> {
    /**
     * Ids passed to start; each matches one restartableFirst registration in onCreate.
     */
    public static final int REQUEST_DATA  = 25;
    public static final int REQUEST_HISTORY  = 26;
    public static final int REQUEST_BRAND = 27;
    public static final int REQUEST_HOME = 28;
    /**
     * Shared by the history and home factories; each call to getHistory or getRecommendShop
     * replaces it, so a factory sees whatever was written last.
     */
    private Params          params;

    public void getFollow() {
        start(REQUEST_DATA);
    }

    /**
     * Asks for pages of 10 items; page comes from the fragment's mCurrentPage.
     */
    public void getHistory(int page) {
        params = new Params();
        params.setPage_size(10);
        params.setPage(page);
        start(REQUEST_HISTORY);
    }

    public void getBrandShop() {
        start(REQUEST_BRAND);
    }

    /**
     * Needs at least three entries in sortParams. Each position's item index goes into its own
     * Params field, for example entry 1's index becomes distance. No page size is set here, unlike
     * getHistory.
     */
    void getRecommendShop(ArrayList<SortParam> sortParams,int page) {
        params = new Params();
        params.setSort_type(sortParams.get(0).getItemIndex());
        params.setDistance(sortParams.get(1).getItemIndex());
        params.setActivity_type(sortParams.get(2).getItemIndex());
        params.setPage(page);
        start(REQUEST_HOME);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Followed shops: the call takes no Params, so it ignores the shared field.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<List<ShopBean>>>() {
                    @Override
                    public Observable<List<ShopBean>> create() {
                        return new ServiceAPI()
                                .getFollow()
                                .map(new HttpResultFunc<List<ShopBean>>());
                    }
                },
                new BiConsumer<ShopListFragment, List<ShopBean>>() {
                    @Override
                    public void accept(ShopListFragment fragment, List<ShopBean> list) {
                        fragment.setData(list);
                    }
                },
                new BiConsumer<ShopListFragment, Throwable>() {
                    @Override
                    public void accept(ShopListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                }
        );

        // Viewing history: the call is getShopViewLog with the page and page size set by
        // getHistory.
        restartableFirst(REQUEST_HISTORY,
                new Factory<Observable<List<ShopBean>>>() {
                    @Override
                    public Observable<List<ShopBean>> create() {
                        return new ServiceAPI()
                                .getShopViewLog(params)
                                .map(new HttpResultFunc<List<ShopBean>>());
                    }
                },
                new BiConsumer<ShopListFragment, List<ShopBean>>() {
                    @Override
                    public void accept(ShopListFragment fragment, List<ShopBean> list) {
                        fragment.setData(list);
                    }
                },
                new BiConsumer<ShopListFragment, Throwable>() {
                    @Override
                    public void accept(ShopListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                }
        );

        // Brand shops: no Params, so each run returns the same unpaged request.
        restartableFirst(REQUEST_BRAND,
                new Factory<Observable<List<ShopBean>>>() {
                    @Override
                    public Observable<List<ShopBean>> create() {
                        return new ServiceAPI()
                                .getBrandShop()
                                .map(new HttpResultFunc<List<ShopBean>>());
                    }
                },
                new BiConsumer<ShopListFragment, List<ShopBean>>() {
                    @Override
                    public void accept(ShopListFragment fragment, List<ShopBean> list) {
                        fragment.setData(list);
                    }
                },
                new BiConsumer<ShopListFragment, Throwable>() {
                    @Override
                    public void accept(ShopListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                }
        );

        // Home recommendations: uses the sort type, distance, activity type and page set by
        // getRecommendShop.
        restartableFirst(REQUEST_HOME,
                new Factory<Observable<List<ShopBean>>>() {
                    @Override
                    public Observable<List<ShopBean>> create() {
                        return new ServiceAPI()
                                .getRecommendShop(params)
                                .map(new HttpResultFunc<List<ShopBean>>());
                    }
                },
                new BiConsumer<ShopListFragment, List<ShopBean>>() {
                    @Override
                    public void accept(ShopListFragment fragment, List<ShopBean> list) {
                        fragment.setData(list);
                    }
                },
                new BiConsumer<ShopListFragment, Throwable>() {
                    @Override
                    public void accept(ShopListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                }
        );
    }
}
