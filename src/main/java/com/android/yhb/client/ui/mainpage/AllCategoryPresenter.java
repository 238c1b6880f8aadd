/*
 * Loads the full category tree for AllCategoryActivity. onCreate registers a restartable request
 * under its id; the factory calls the service and unwraps the response with HttpResultFunc.
 * getAllCategory starts that request. On success the list goes to the activity's setData, and any
 * error goes to onRequestError.
 */
package com.android.yhb.client.ui.mainpage;

import android.os.Bundle;

import com.android.yhb.client.model.AllCategoryBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class AllCategoryPresenter extends RxPresenter<AllCategoryActivity> {

    /**
     * Keys the single restartable request; it only has to be unique within this presenter.
     */
    private static final int REQUEST_ALL_CATEGORY = 2;

    void getAllCategory() {
        // Works only for an id already registered in onCreate.
        start(REQUEST_ALL_CATEGORY);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_ALL_CATEGORY , new Factory<Observable<List<AllCategoryBean>>>() {
                    @Override
                    public Observable<List<AllCategoryBean>> create() {
                        // The factory runs each time the request is started, building a new
                        // ServiceAPI for every call.
                        return new ServiceAPI().getAllCategory().map(new HttpResultFunc<List<AllCategoryBean>>());
                    }
                }, new BiConsumer<AllCategoryActivity, List<AllCategoryBean>>() {
                        @Override
                        public void accept(AllCategoryActivity activity, List<AllCategoryBean> bean) {
                            activity.setData(bean);
                        }
                    },
                new BiConsumer<AllCategoryActivity, Throwable>() {
                        @Override
                        public void accept(AllCategoryActivity activity, Throwable t) {
                            activity.onRequestError(t);
                        }
                    });

    }
}
