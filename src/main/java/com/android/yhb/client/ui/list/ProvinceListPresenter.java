/*
 * Fetches the province and city name lists for ProvinceListFragment. onCreate registers one
 * restartable request per id. Each builds a ServiceAPI call, maps it through HttpResultFunc to a
 * List<String>, and delivers the list to fragment.setData or the error to fragment.onRequestError.
 * The public methods only start a request by id, so they depend on onCreate having registered it.
 * getCityList stores its filter in a field before starting, and the city factory reads that field
 * when it runs.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class ProvinceListPresenter extends RxPresenter<ProvinceListFragment> {
    /**
     * Ids passed to start; each must match an id registered in onCreate.
     */
    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_CITY = 26;
    /**
     * Written by getCityList and read later by the REQUEST_CITY factory, so it has to be set
     * before start is called.
     */
    private Params          params;

    public void getProvinceList() {
        start(REQUEST_DATA);
    }

    public void getCityList(String name) {
        // A new Params is built on each call, so only the latest province name reaches the
        // request.
        params = new Params();
        params.setName(name);
        start(REQUEST_CITY);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Province list: the request takes no parameters, so it needs no prior setup.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> create() {
                        return new ServiceAPI()
                                .getProvinceList()
                                .map(new HttpResultFunc<List<String>>());
                    }
                },
                new BiConsumer<ProvinceListFragment, List<String>>() {
                    @Override
                    public void accept(ProvinceListFragment fragment, List<String> list) {
                        fragment.setData(list);
                    }
                },
                new BiConsumer<ProvinceListFragment, Throwable>() {
                    @Override
                    public void accept(ProvinceListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                }
        );

        // City list: the factory reads params when it is called, not when it is registered here.
        restartableFirst(REQUEST_CITY,
                new Factory<Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> create() {
                        return new ServiceAPI()
                                .getCityList(params)
                                .map(new HttpResultFunc<List<String>>());
                    }
                },
                new BiConsumer<ProvinceListFragment, List<String>>() {
                    @Override
                    public void accept(ProvinceListFragment fragment, List<String> list) {
                        fragment.setData(list);
                    }
                },
                new BiConsumer<ProvinceListFragment, Throwable>() {
                    @Override
                    public void accept(ProvinceListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                }
        );
    }
}
