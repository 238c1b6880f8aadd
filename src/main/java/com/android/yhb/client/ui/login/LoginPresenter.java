/*
 * Sends password and WeChat logins for LoginActivity. Each success saves the returned token in
 * Hawk under "sp_token", then tells the activity either to finish login or to bind a mobile
 * number. Failures go to the activity's onRequestError.
 */
package com.android.yhb.client.ui.login;

import android.text.TextUtils;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.orhanobut.hawk.Hawk;

public class LoginPresenter extends RxPresenter<LoginActivity> {

    public void login(String phone,String password) {
        Params params = new Params();
        params.setMobile(phone);
        params.setPassword(password);
        this.add(new ServiceAPI().login(params)
                .map(new HttpResultFunc<>())
                .compose(this.deliverFirst())
                .subscribe(this.split((activity, tokenBean) -> {
                    Hawk.put("sp_token", tokenBean.getToken());
                    activity.loginOK();
                }, (activity, throwable) -> {
                    activity.onRequestError(throwable);
                })));
    }

    public void wechatLogin(String wechat_code) {
        Params params = new Params();
        params.setCode(wechat_code);
        this.add(new ServiceAPI().wechatLogin(params)
                .map(new HttpResultFunc<>())
                .compose(this.deliverFirst())
                .subscribe(this.split((activity, tokenBean) -> {
                    // Saved before the branch, so the token is kept even when the user is sent to
                    // registration.
                    Hawk.put("sp_token", tokenBean.getToken());
                    // This screen branches on getWechat_token. An empty or null value finishes
                    // login, and any other value is passed to registration.
                    if (TextUtils.isEmpty(tokenBean.getWechat_token())) {
                        activity.loginOK();
                    } else {
                        activity.binMobile(tokenBean.getWechat_token());
                    }
                }, (activity, throwable) -> {
                    activity.onRequestError(throwable);
                })));
    }
}
