/*
 * Fetches every category for DragSortActivity. onCreate registers request REQUEST_ALL_CATEGORY
 * with a factory that calls ServiceAPI and unwraps the reply with HttpResultFunc. getAllCategory
 * starts it, and the list or error is handed to the activity's setData or onRequestError.
 */
package com.android.yhb.client.ui.collection.dragsort;

import android.os.Bundle;

import com.android.yhb.client.model.AllCategoryBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class DragSortPresenter extends RxPresenter<DragSortActivity>{

    /**
     * Key shared by the registration in onCreate and the start in getAllCategory.
     */
    private static final int REQUEST_ALL_CATEGORY=2;

    void getAllCategory(){
        // Works only after onCreate has registered this id.
        start(REQUEST_ALL_CATEGORY);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_ALL_CATEGORY, new Factory<Observable<List<AllCategoryBean>>>() {
            @Override
            public Observable<List<AllCategoryBean>> create() {
                // A new ServiceAPI and request are built each time the factory runs.
                return new ServiceAPI().getAllCategory().map(new HttpResultFunc<List<AllCategoryBean>>());
            }
        }, new BiConsumer<DragSortActivity, List<AllCategoryBean>>() {
            @Override
            public void accept(DragSortActivity activity, List<AllCategoryBean> data) {
                activity.setData(data);
            }
        }, new BiConsumer<DragSortActivity, Throwable>() {
            @Override
            public void accept(DragSortActivity activity, Throwable e) {
                activity.onRequestError(e);
            }
        });
    }
}
