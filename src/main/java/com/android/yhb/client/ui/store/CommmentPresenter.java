/*
 * Sends the comment screen's two network requests and routes each result back to the fragment.
 * getCommentInfo sends the coupon id and unwraps the response into a ShopDetail for setData.
 * submitComment sends the filled Params and calls submitOK on success. Both pass errors to the
 * fragment's onRequestError and register their subscription through add.
 */
package com.android.yhb.client.ui.store;

import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.ShopDetail;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.functions.BiConsumer;

public class CommmentPresenter extends RxPresenter<CommentFragment> {
    public void submitComment(Params params) {
        // The response body is never read, so any successful result counts as a submitted comment.
        add(new ServiceAPI().submitComment(params)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<CommentFragment, HttpResult>() {
                    @Override
                    public void accept(CommentFragment commentFragment, HttpResult result) throws Exception {
                        commentFragment.submitOK();
                    }
                }, new BiConsumer<CommentFragment, Throwable>() {
                    @Override
                    public void accept(CommentFragment commentFragment, Throwable throwable) throws Exception {
                        commentFragment.onRequestError(throwable);
                    }
                })));

    }

    void getCommentInfo(int couponId) {
        Params params = new Params();
        params.setCoupon_id(couponId);
        add(new ServiceAPI().getCommentInfo(params)
                .map(new HttpResultFunc<ShopDetail>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<CommentFragment, ShopDetail>() {
                    @Override
                    public void accept(CommentFragment commentFragment, ShopDetail shopDetail) throws Exception {
                        commentFragment.setData(shopDetail);
                    }
                }, new BiConsumer<CommentFragment, Throwable>() {
                    @Override
                    public void accept(CommentFragment commentFragment, Throwable throwable) throws Exception {
                        commentFragment.onRequestError(throwable);
                    }
                })));

    }
}
