/*
 * Asks the server for version info with device type 1 and type 1 and hands the unwrapped result to
 * the attached main screen. A successful reply goes to showUpdate and a failure goes to
 * onRequestError.
 */
package com.android.yhb.client;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.UpdateBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.functions.BiConsumer;

public class MainPresenter extends RxPresenter<MainActivity> {
    public void getVersionInfo() {
        Params params = new Params();
        params.setDevice_type(1);
        params.setType(1);
        // add keeps the subscription with the presenter so it ends when the presenter does.
        add(new ServiceAPI().getVersionInfo(params)
                .map(new HttpResultFunc<UpdateBean>())
                .compose(this.<UpdateBean>deliverFirst())
                .subscribe(split(new BiConsumer<MainActivity, UpdateBean>() {
                    @Override
                    public void accept(MainActivity mainActivity, UpdateBean updateBean) throws Exception {
                        mainActivity.showUpdate(updateBean);
                    }
                }, new BiConsumer<MainActivity, Throwable>() {
                    @Override
                    public void accept(MainActivity mainActivity, Throwable throwable) throws Exception {
                        mainActivity.onRequestError(throwable);
                    }
                })));
    }
}
