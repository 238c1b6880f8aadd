/*
 * Requests one page of comments, either for a shop or for the current user, through two
 * restartable requests registered in onCreate. Each public method builds fresh params with a page
 * size of 10 and starts its request. The factories read params when they build the service call.
 * Both unwrap the CommentBean to its list before handing it to the fragment, and errors go to
 * onRequestError.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;

import com.android.yhb.client.model.CommentBean;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class CommentListPresenter extends RxPresenter<CommentListFragment> {
    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_MY_COMMENT = 26;

    /**
     * Shared by both requests; the latest call's values are what the next started request sends.
     */
    private Params params;

    public void getComments(int page, int shopId) {
        params=new Params();
        params.setShop_id(shopId);
        params.setPage(page);
        // Page size is fixed at 10 for both requests.
        params.setPage_size(10);
        start(REQUEST_DATA);
    }

    public void getMyComment(int page) {
        // No shop id is set here; only paging goes with the user's own comments.
        params=new Params();
        params.setPage(page);
        params.setPage_size(10);
        start(REQUEST_MY_COMMENT);
    }



    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ////门店评论
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<CommentBean>>() {

                    @Override
                    public Observable<CommentBean> create() {
                        return new ServiceAPI().getShopComment(params)
                                .map(new HttpResultFunc<CommentBean>());
                    }
                },
                new BiConsumer<CommentListFragment, CommentBean>() {
                    @Override
                    public void accept(CommentListFragment fragment, CommentBean t) {
                        // Only the list inside the response reaches the fragment; no other field
                        // of CommentBean is used here.
                        fragment.setData(t.getList());
                    }
                }, new BiConsumer<CommentListFragment, Throwable>() {
                    @Override public void accept(CommentListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                });

        ///我的评论
        restartableFirst(REQUEST_MY_COMMENT,
                new Factory<Observable<CommentBean>>() {

                    @Override
                    public Observable<CommentBean> create() {
                        return new ServiceAPI().getComment(params)
                                .map(new HttpResultFunc<CommentBean>());
                    }
                },
                new BiConsumer<CommentListFragment,  CommentBean>() {
                    @Override
                    public void accept(CommentListFragment fragment, CommentBean t) {
                        fragment.setData(t.getList());
                    }
                }, new BiConsumer<CommentListFragment, Throwable>() {
                    @Override public void accept(CommentListFragment fragment, Throwable throwable) {
                        fragment.onRequestError(throwable);
                    }
                });
    }
}
