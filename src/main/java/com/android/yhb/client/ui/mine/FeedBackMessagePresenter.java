/*
 * Sends user feedback and loads the customer-service info shown on the feedback screen, each as a
 * one-off request whose outcome goes back to FeedBackMessageActivity. Both methods follow the same
 * path: build the request, pass it through deliverFirst so the first result or error waits for an
 * attached view, then split it into a success callback and onRequestError. Each subscription is
 * registered with add so the presenter can dispose it along with itself.
 */
package com.android.yhb.client.ui.mine;

import com.android.yhb.client.model.CustomerServiceInfo;
import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.functions.BiConsumer;

public class FeedBackMessagePresenter extends RxPresenter<FeedBackMessageActivity> {

    /**
     * The three arguments are copied into Params as given. No trimming or empty check happens
     * here, so any validation must be done by the caller.
     */
    void submit(String contact_name, String contact_mobile, String description) {
        Params params = new Params();
        params.setContact_name(contact_name);
        params.setContact_mobile(contact_mobile);
        params.setDescription(description);
        // No HttpResultFunc mapping is applied, so the success callback receives the raw
        // HttpResult and calls submitOK without looking at its fields.
        add(new ServiceAPI()
                .suggestion(params)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<FeedBackMessageActivity, HttpResult>() {
                    @Override
                    public void accept(FeedBackMessageActivity activity, HttpResult result) throws Exception {
                        activity.submitOK();
                    }
                }, new BiConsumer<FeedBackMessageActivity, Throwable>() {
                    @Override
                    public void accept(FeedBackMessageActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                })));
    }

    void getInfo() {
        add(new ServiceAPI()
                .getSuggestionInfo()
                .map(new HttpResultFunc<CustomerServiceInfo>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<FeedBackMessageActivity, CustomerServiceInfo>() {
                    @Override
                    public void accept(FeedBackMessageActivity feedBackMessageActivity, CustomerServiceInfo customerServiceInfo) throws Exception {
                        feedBackMessageActivity.setInfo(customerServiceInfo);
                    }
                }, new BiConsumer<FeedBackMessageActivity, Throwable>() {
                    @Override
                    public void accept(FeedBackMessageActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                })));
    }
}
