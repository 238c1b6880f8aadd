/*
 * Runs the two reward-list requests behind TaskListFragment. One fetches available activity
 * rewards filtered by type, the other the user's rewards filtered by status. Each public method
 * writes a fresh Params with the filter and order type into a shared field and then starts its id.
 * The factory registered in onCreate reads that field when it builds the ServiceAPI call and maps
 * the response through HttpResultFunc to an ActivityRewardBean. Only the bean's list reaches
 * fragment.setData, and errors go to fragment.onRequestError.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;

import com.android.yhb.client.model.ActivityRewardBean;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class TaskListPresenter extends RxPresenter<TaskListFragment> {
    /**
     * Ids passed to start; each matches one registration in onCreate.
     */
    public static final int REQUEST_DATA  = 25;
    public static final int REQUEST_MINE  = 26;
    /**
     * Shared by both factories; the last call to getActivityReward or getReward decides what the
     * next request sends.
     */
    private Params          params;

    /**
     * Mode-0 request: type is the spinner index and orderType is 1 or 2 as chosen in the fragment.
     */
    public void getActivityReward(int type,int orderType) {
        params = new Params();
        params.setOrder_type(orderType);
        params.setType(type);
        start(REQUEST_DATA);
    }

    /**
     * Mode-1 request: the spinner index is sent as status rather than type.
     */
    public void getReward(int status,int orderType) {
        params = new Params();
        params.setOrder_type(orderType);
        params.setStatus(status);
        start(REQUEST_MINE);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(REQUEST_DATA,
                new Factory<Observable<ActivityRewardBean>>() {
                    @Override
                    public Observable<ActivityRewardBean> create() {
                        return new ServiceAPI()
                                .getActivityReward(params)
                                .map(new HttpResultFunc<ActivityRewardBean>());
                    }
                },
                new BiConsumer<TaskListFragment, ActivityRewardBean>() {
                    @Override
                    public void accept(TaskListFragment fragment,  ActivityRewardBean bean) {
                        // Only the bean's list reaches the fragment; any other fields of the bean
                        // are dropped here.
                        fragment.setData(bean.getList());
                    }
                },
                new BiConsumer<TaskListFragment, Throwable>() {
                    @Override
                    public void accept(TaskListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                }
        );

        restartableFirst(REQUEST_MINE,
                new Factory<Observable<ActivityRewardBean>>() {
                    @Override
                    public Observable<ActivityRewardBean> create() {
                        return new ServiceAPI()
                                .getReward(params)
                                .map(new HttpResultFunc<ActivityRewardBean>());
                    }
                },
                new BiConsumer<TaskListFragment, ActivityRewardBean>() {
                    @Override
                    public void accept(TaskListFragment fragment,  ActivityRewardBean bean) {
                        // Same handling as the mode-0 request: the list inside the bean goes to
                        // setData.
                        fragment.setData(bean.getList());
                    }
                },
                new BiConsumer<TaskListFragment, Throwable>() {
                    @Override
                    public void accept(TaskListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                }
        );
    }
}
