/*
 * Fetches pages of user messages through a restartable request and sends a separate one-off
 * request that marks all messages read. getUserMessage sets fresh params with a page size of 10
 * and starts the request. The factory reads those params, and the message list goes to setData.
 * The read-all call is subscribed directly, and only its failures are passed on.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;

import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.MessageBean;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class MessageListPresenter extends RxPresenter<MessageListFragment> {
    public static final int REQUEST_DATA = 25;
    /**
     * Rebuilt on each getUserMessage call and read by the factory when the request starts.
     */
    private Params params;

    public void getUserMessage(int page) {
        params=new Params();
        params.setPage(page);
        params.setPage_size(10);
        start(REQUEST_DATA);
    }

    /**
     * Package-private and called by the fragment in the same package. It has no request id, so
     * start cannot run it again; each call sends one new request.
     */
    void readAllUserMessage(){
        // deliverFirst hands the first result to the attached fragment, and add keeps the
        // subscription with the presenter.
        add(new ServiceAPI().readAllUserMessage()
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<MessageListFragment,HttpResult>() {
            @Override
            public void accept(MessageListFragment messageListFragment, HttpResult httpResult) throws Exception {

            }
        }, new BiConsumer<MessageListFragment, Throwable>() {
            @Override
            public void accept(MessageListFragment fragment, Throwable throwable) throws Exception {
                fragment.onRequestError(throwable);
            }
        })));
    }



    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ////用户消息
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<MessageBean>>() {

                    @Override
                    public Observable<MessageBean> create() {
                        return new ServiceAPI().getUserMessage(params)
                                .map(new HttpResultFunc<MessageBean>());
                    }
                },
                new BiConsumer<MessageListFragment, MessageBean>() {
                    @Override
                    public void accept(MessageListFragment fragment, MessageBean t) {
                        // Only the list inside MessageBean is shown.
                        fragment.setData(t.getList());
                    }
                }, new BiConsumer<MessageListFragment, Throwable>() {
                    @Override public void accept(MessageListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                });



    }
}
