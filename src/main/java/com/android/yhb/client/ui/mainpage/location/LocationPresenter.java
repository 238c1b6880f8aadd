/*
 * Loads the city picker's data from ServiceAPI for LocationActivity. onCreate registers two
 * restartable requests, and getSortCity and getHotCity start them by id. The full sorted list goes
 * to view.setData and the hot names go to view.setHotData. Any error from either request goes to
 * view.onRequestError.
 */
package com.android.yhb.client.ui.mainpage.location;

import android.os.Bundle;

import com.android.yhb.client.model.CityBean;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class LocationPresenter extends RxPresenter<LocationActivity> {

    /**
     * Request ids. Each must be registered in onCreate before start() is called with it, and the
     * two must differ so one registration does not overwrite the other.
     */
    public static final int REQUEST_DATA = 25, REQUEST_HOT = 26;
    private Params params;

    /**
     * 获取所有城市排序
     */
    void getSortCity() {
        start(REQUEST_DATA);
    }


    /**
     * 获取热门城市
     */
    void getHotCity() {
        start(REQUEST_HOT);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst delivers only the first emission of the created Observable to the view.
        // The factory builds a fresh ServiceAPI call, mapped through HttpResultFunc into the list,
        // each time the request is started.
        restartableFirst(REQUEST_DATA, new Factory<Observable<List<CityBean>>>() {
            @Override
            public Observable<List<CityBean>> create() {
                return new ServiceAPI().getSortCity()
                        .map(new HttpResultFunc<List<CityBean>>());
            }
        }, new BiConsumer<LocationActivity, List<CityBean>>() {
            @Override
            public void accept(LocationActivity view, List<CityBean> data) {
                view.setData(data);
            }
        }, new BiConsumer<LocationActivity, Throwable>() {
            @Override
            public void accept(LocationActivity view, Throwable error) {
                view.onRequestError(error);
            }
        });


        // Same pattern for the hot-city names, which are delivered as plain strings instead of
        // CityBean sections.
        restartableFirst(REQUEST_HOT, new Factory<Observable<List<String>>>() {
            @Override
            public Observable<List<String>> create() {
                return new ServiceAPI().getHotCity()
                        .map(new HttpResultFunc<List<String>>());
            }
        }, new BiConsumer<LocationActivity, List<String>>() {
            @Override
            public void accept(LocationActivity view, List<String> data) {
                view.setHotData(data);
            }
        }, new BiConsumer<LocationActivity, Throwable>() {
            @Override
            public void accept(LocationActivity view, Throwable error) {
                view.onRequestError(error);
            }
        });


    }


}
