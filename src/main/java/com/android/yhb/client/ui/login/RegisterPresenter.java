/*
 * Sends the register screen's two network requests and hands the results back to whichever
 * RegisterActivity is attached. A code request reports success or failure directly. A registration
 * is followed by a login with the same mobile and password, and the token from that login is saved
 * before the view is told. Each subscription is added to the presenter so it shares the
 * presenter's lifetime.
 */
package com.android.yhb.client.ui.login;

import android.text.TextUtils;

import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.TokenBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public class RegisterPresenter extends RxPresenter<RegisterActivity> {

    public void getSmsCode(String phone) {
        Disposable subscription = new ServiceAPI()
                .getSmsCode(phone)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<RegisterActivity, HttpResult>() {
                    @Override
                    public void accept(RegisterActivity registerActivity, HttpResult httpResult) throws Exception {
                        registerActivity.getCodeOK();
                    }
                }, new BiConsumer<RegisterActivity, Throwable>() {
                    @Override
                    public void accept(RegisterActivity registerActivity, Throwable throwable) throws Exception {
                        // The button is reset before the shared error handling, so a failed send
                        // can be retried at once.
                        registerActivity.getCodeError();
                        registerActivity.onRequestError(throwable);
                    }
                }));
        add(subscription);
    }

    public void register(final String mobile, String code, final String password,String wechatToken) {
        Params params = new Params();
        params.setMobile(mobile);
        params.setCode(code);
        params.setSource("1");
        params.setPassword(password);
        // An empty token becomes null, so a token is sent with the registration only when there is
        // a real one.
        params.setWechat_token(TextUtils.isEmpty(wechatToken)?null:wechatToken);
        Disposable subscription = new ServiceAPI()
                .register(params)
                .flatMap(new Function<HttpResult<TokenBean>, ObservableSource<HttpResult<TokenBean>>>() {
                    @Override
                    public ObservableSource<HttpResult<TokenBean>> apply(HttpResult<TokenBean> tokenBeanHttpResult) throws Exception {
                        Params params = new Params();
                        params.setMobile(mobile);
                        params.setPassword(password);
                        return new ServiceAPI().login(params);

                    }
                })
                .map(new HttpResultFunc<TokenBean>())
                .compose(this.<TokenBean>deliverFirst())
                .subscribe(split(new BiConsumer<RegisterActivity, TokenBean>() {
                    @Override
                    public void accept(RegisterActivity registerActivity, TokenBean tokenBean) throws Exception {
                        // The token is stored under "sp_token" before registerOK runs, so anything
                        // reacting to the LOGIN_OK event it sends can read the token.
                        Hawk.put("sp_token", tokenBean.getToken());
                        registerActivity.registerOK();
                    }
                }, new BiConsumer<RegisterActivity, Throwable>() {
                    @Override
                    public void accept(RegisterActivity registerActivity, Throwable throwable) throws Exception {
                        // Errors from either the register call or the login call arrive here.
                        registerActivity.onRequestError(throwable);
                    }
                }));
        add(subscription);
    }

}
