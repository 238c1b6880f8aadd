/*
 * Presenter for ContainerActivity that runs network requests through ServiceAPI and hands each
 * result to the activity. Every request is registered with add, so RxPresenter owns its
 * subscription. deliverFirst together with split routes the first result or error to the attached
 * view. Success paths call addContent or show a toast, and every error path goes to the activity's
 * onRequestError.
 */
package com.android.yhb.client.ui.base;

import android.widget.Toast;

import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.UrlBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.functions.BiConsumer;

public class ContainerPresenter extends RxPresenter<ContainerActivity> {

    public ContainerPresenter() {
    }

    public void getFAQ() {
        // HttpResultFunc maps the wrapped response to its UrlBean payload before delivery. The
        // URL's src then becomes the content fragment through addContent, which needs
        // ContainerActivity's transaction to still be uncommitted.
        add(new ServiceAPI().getFAQ()
                .map(new HttpResultFunc<UrlBean>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<ContainerActivity, UrlBean>() {
                                     @Override
                                     public void accept(ContainerActivity containerActivity, UrlBean urlBean) throws Exception {
                                         containerActivity.addContent(urlBean.getSrc());
                                     }
                                 }, new BiConsumer<ContainerActivity, Throwable>() {
                                     @Override
                                     public void accept(ContainerActivity containerActivity, Throwable throwable) throws Exception {
                                         // Failures from the request itself or from the map step
                                         // both arrive here.
                                         containerActivity.onRequestError(throwable);
                                     }
                                 }
                ))
        );
    }

    /**
     * Package-private; called from ContainerActivity's right-text click. There is no map step, so
     * the raw HttpResult reaches the success callback, which ignores its content and only shows a
     * toast.
     */
    void readAllUserMessage() {
        add(new ServiceAPI().readAllUserMessage()
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<ContainerActivity, HttpResult>() {
                                     @Override
                                     public void accept(ContainerActivity containerActivity, HttpResult httpResult) throws Exception {
                                         Toast.makeText(containerActivity, "全部已读", Toast.LENGTH_SHORT).show();
                                     }
                                 }, new BiConsumer<ContainerActivity, Throwable>() {
                                     @Override
                                     public void accept(ContainerActivity containerActivity, Throwable throwable) throws Exception {
                                         containerActivity.onRequestError(throwable);
                                     }
                                 }
                ))
        );
    }

    /**
     * Same chain as getFAQ, but for the agreement endpoint. Its addContent call commits the
     * transaction that ContainerActivity left open for type 54.
     */
    public void getAgreement() {
        add(new ServiceAPI().getAgreement()
                .map(new HttpResultFunc<UrlBean>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<ContainerActivity, UrlBean>() {
                                     @Override
                                     public void accept(ContainerActivity containerActivity, UrlBean urlBean) throws Exception {
                                         containerActivity.addContent(urlBean.getSrc());
                                     }
                                 }, new BiConsumer<ContainerActivity, Throwable>() {
                                     @Override
                                     public void accept(ContainerActivity containerActivity, Throwable throwable) throws Exception {
                                         containerActivity.onRequestError(throwable);
                                     }
                                 }
                ))
        );
    }
}
