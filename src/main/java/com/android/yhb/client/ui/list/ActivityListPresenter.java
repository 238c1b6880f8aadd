/*
 * Loads the shop list for ActivityListFragment through a restartable request registered in
 * onCreate. getCategoryShop writes the id into the shared params object and starts the request.
 * The request's factory reads those params when it builds the service call, and it delivers
 * results to the fragment's setData and failures to onRequestError.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class ActivityListPresenter extends RxPresenter<ActivityListFragment> {
    public static final int REQUEST_DATA = 25;
    /**
     * One Params instance is reused for every request, so each new call overwrites the category id
     * of the one before.
     */
    private Params params=new Params();

    public void getCategoryShop(int activityId) {
        // Must be set before start, because the factory below reads params only when the
        // observable is created.
        params.setCategory_id(activityId);
        start(REQUEST_DATA);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered under REQUEST_DATA each time the presenter is created; start(REQUEST_DATA) in
        // getCategoryShop depends on this registration.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<List<ShopBean>>>() {

                    @Override
                    public Observable<List<ShopBean>> create() {
                        return new ServiceAPI().getCategoryShop( params)
                                .map(new HttpResultFunc<List<ShopBean>>());
                    }
                },
                new BiConsumer<ActivityListFragment, List<ShopBean>>() {
                    @Override
                    public void accept(ActivityListFragment fragment, List<ShopBean> t) {
                        fragment.setData(t);
                    }
                }, new BiConsumer<ActivityListFragment, Throwable>() {
                    @Override public void accept(ActivityListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                });

    }

}
