/*
 * Loads the user's followed categories and saves a new set of them through ServiceAPI on behalf of
 * ActivityFragment. onCreate registers the REQUEST_MY_CATEGORY restartable, whose result goes to
 * setTabData and whose error goes to onRequestError, and getMyCategory starts it.
 * addFollowCategory sends a one-off request built from the channels' ids and reports only failures
 * to the view.
 */
package com.android.yhb.client.ui.collection;

import android.os.Bundle;

import com.android.yhb.client.model.AddFollowCategoryParam;
import com.android.yhb.client.model.FollowCategoryBean;
import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cheng.channel.Channel;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class ActivityPresenter extends RxPresenter<ActivityFragment> {

    private static final int REQUEST_MY_CATEGORY = 2;


    /**
     * Relies on the restartable registered in onCreate under the same id.
     */
    void getMyCategory() {
        start(REQUEST_MY_CATEGORY);
    }


    void addFollowCategory(List<Channel> params) {
        AddFollowCategoryParam param = new AddFollowCategoryParam();
        for (int i = 0; i < params.size(); i++) {
            // Each channel's obj must be an Integer, or the cast throws ClassCastException.
            param.getCategory_id().add((Integer) params.get(i).getObj());
        }

        // split passes the delivered value or error, together with the view, to the matching
        // BiConsumer.
        add(new ServiceAPI().addFollowCategory(param)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<ActivityFragment, HttpResult>() {
                    // A successful save changes nothing on screen.
                    @Override
                    public void accept(ActivityFragment view, HttpResult httpResult) throws Exception {

                    }

                }, new BiConsumer<ActivityFragment, Throwable>() {
                    @Override
                    public void accept(ActivityFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_MY_CATEGORY, new Factory<Observable<List<FollowCategoryBean>>>() {
                    @Override
                    public Observable<List<FollowCategoryBean>> create() {
                        // map turns each HttpResult into the List<FollowCategoryBean> that is
                        // delivered to setTabData.
                        return new ServiceAPI().getFollowCategory()
                                .map(new HttpResultFunc<List<FollowCategoryBean>>());
                    }
                },
                new BiConsumer<ActivityFragment, List<FollowCategoryBean>>() {
                    @Override
                    public void accept(ActivityFragment view, List<FollowCategoryBean> categories) {
                        view.setTabData(categories);
                    }
                },
                new BiConsumer<ActivityFragment, Throwable>() {
                    @Override
                    public void accept(ActivityFragment view, Throwable throwable) {
                        view.onRequestError(throwable);
                    }
                });
    }
}
