/*
 * Runs the code login screen's three server calls: the SMS code request, the code login and the
 * WeChat login. Each call is added to the presenter and delivered to the attached
 * CodeLoginActivity through deliverFirst and split. Successful logins save the returned token in
 * Hawk under "sp_token" before telling the activity. Each failure reaches the activity's
 * onRequestError.
 */
package com.android.yhb.client.ui.login;

import android.text.TextUtils;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.orhanobut.hawk.Hawk;

/**
 * In each callback the first lambda argument is the attached CodeLoginActivity.
 */
public class CodeLoginPresenter extends RxPresenter<CodeLoginActivity> {

    public void getSmsCode(String phone) {
        // The SMS response is neither mapped nor read; only success or failure decides which
        // callback runs.
        this.add(new ServiceAPI().getSmsCode(phone)
                .compose(this.deliverFirst())
                .subscribe(this.split((activity, result) -> {
                    activity.getCodeOk();
                }, (activity, throwable) -> {
                    activity.getCodeError();
                    activity.onRequestError(throwable);
                })));
    }

    public void codeLogin(String phone,String code) {
        Params params = new Params();
        params.setMobile(phone);
        params.setCode(code);
        this.add(new ServiceAPI().codeLogin(params)
                .map(new HttpResultFunc<>())
                .compose(this.deliverFirst())
                .subscribe(this.split((activity, tokenBean) -> {
                    // LoginPresenter writes the same key, so either login screen leaves the token
                    // in one place.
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
                    // The token is stored before the branch, so it is saved even when the user is
                    // sent on to bind a mobile number.
                    Hawk.put("sp_token", tokenBean.getToken());
                    // An empty or null mobile sends the activity to registration with
                    // getWx_unionid instead of finishing login.
                    if (TextUtils.isEmpty(tokenBean.getMobile())) {
                        activity.binMobile(tokenBean.getWx_unionid());
                    }else {
                        activity.loginOK();
                    }
                }, (activity, throwable) -> {
                    activity.onRequestError(throwable);
                })));
    }
}
