/*
 * Loads the current user's profile for MineFragment. The response is mapped to a UserBean and held
 * by deliverFirst until a view is attached. It is then passed to setUserInfo, or to onRequestError
 * on failure. Each call starts and registers a new request, so every UPDATE_USER_INFO event
 * fetches again.
 */
package com.android.yhb.client.ui.mine;

import com.android.yhb.client.model.UserBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.functions.BiConsumer;

public class MinePresenter extends RxPresenter<MineFragment> {

    void getUserInfo() {
        add(new ServiceAPI()
                .getUserInfo()
                .map(new HttpResultFunc<UserBean>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<MineFragment, UserBean>() {
                    @Override
                    public void accept(MineFragment mineFragment, UserBean bean) throws Exception {
                        mineFragment.setUserInfo(bean);
                    }
                }, new BiConsumer<MineFragment, Throwable>() {
                    @Override
                    public void accept(MineFragment fragment, Throwable throwable) throws Exception {
                        fragment.onRequestError(throwable);
                    }
                })));
    }
}
