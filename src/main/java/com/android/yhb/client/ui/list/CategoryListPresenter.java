/*
 * Builds shop-list requests for CategoryListFragment, either by category or by keyword, from the
 * fragment's three filter slots. Both public methods replace the shared params and then start one
 * of two restartable requests registered in onCreate. Each factory reads params when it builds its
 * service call. Both deliver results to setData and failures to onRequestError.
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

public class CategoryListPresenter extends RxPresenter<CategoryListFragment> {
    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_SEARCH = 26;
    /**
     * Replaced on each call and read by whichever factory runs next, so the most recent call sets
     * the parameters for both requests.
     */
    private Params params;

    public void getCategoryShop(int activityId, ArrayList<SortParam> sortParams) {
        params=new Params();
        // Slots map by index: 0 to sort type, 1 to distance, 2 to activity type. A -1 from an
        // unset slot is sent unchanged, and the list must hold at least three entries.
        params.setSort_type(sortParams.get(0).getItemIndex());
        params.setDistance(sortParams.get(1).getItemIndex());
        params.setActivity_type(sortParams.get(2).getItemIndex());
        // Example: category 7 with slot indexes [0, -1, 1] gives sort_type 0, distance -1,
        // activity_type 1 and category_id 7.
        params.setCategory_id(activityId);
        start(REQUEST_DATA);
    }

    public void search(String keyWord, ArrayList<SortParam> sortParams) {
        params=new Params();
        params.setSort_type(sortParams.get(0).getItemIndex());
        params.setDistance(sortParams.get(1).getItemIndex());
        params.setActivity_type(sortParams.get(2).getItemIndex());
        // Search sets a keyword in place of a category id; the filters map the same way as in
        // getCategoryShop.
        params.setKey_word(keyWord);
        start(REQUEST_SEARCH);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ////分类列表请求
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<List<ShopBean>>>() {

                    @Override
                    public Observable<List<ShopBean>> create() {
                        return new ServiceAPI().getCategoryShop( params)
                                .map(new HttpResultFunc<List<ShopBean>>());
                    }
                },
                new BiConsumer<CategoryListFragment, List<ShopBean>>() {
                    @Override
                    public void accept(CategoryListFragment fragment, List<ShopBean> t) {
                        fragment.setData(t);
                    }
                }, new BiConsumer<CategoryListFragment, Throwable>() {
                    @Override public void accept(CategoryListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                });

        ////搜索列表请求
        restartableFirst(REQUEST_SEARCH,
                new Factory<Observable<List<ShopBean>>>() {

                    @Override
                    public Observable<List<ShopBean>> create() {
                        return new ServiceAPI().getSearchShop( params)
                                .map(new HttpResultFunc<List<ShopBean>>());
                    }
                },
                new BiConsumer<CategoryListFragment, List<ShopBean>>() {
                    @Override
                    public void accept(CategoryListFragment fragment, List<ShopBean> t) {
                        fragment.setData(t);
                    }
                }, new BiConsumer<CategoryListFragment, Throwable>() {
                    @Override public void accept(CategoryListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                });

    }

}
