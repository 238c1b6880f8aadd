/*
 * Presenter for SearchActivity that runs two server requests. getRecommend fetches the hot keyword
 * list and, through split, hands it to setRecommend or the error to onRequestError.
 * searchAssociation stores the text in content and starts the restartable that onCreate registers
 * under REQUEST_ASSOCIATION. That restartable's chain emits content, waits out a 500 ms debounce,
 * drops empty strings and switches to a shop search. Both requests map replies through
 * HttpResultFunc before they are delivered to the activity.
 */
package com.android.yhb.client.ui.search;

import android.os.Bundle;
import android.util.Log;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchPresenter extends RxPresenter<SearchActivity> {
    /**
     * Id that links the start call in searchAssociation to the factory registered in onCreate.
     */
    public static final int REQUEST_ASSOCIATION = 25;
    /**
     * Written by searchAssociation before start and read when the chain subscribes and when the
     * request is built, so it must be set first.
     */
    private String content;

    public void getRecommend() {
        // add registers the subscription with the presenter.
        add(new ServiceAPI().getRecommend()
                .map(new HttpResultFunc<>())
                .compose(this.<List<String>>deliverFirst())
                .subscribe(split(new BiConsumer<SearchActivity, List<String>>() {
            @Override
            public void accept(SearchActivity searchActivity, List<String> data) throws Exception {
                searchActivity.setRecommend(data);
            }
        }, new BiConsumer<SearchActivity, Throwable>() {
            @Override
            public void accept(SearchActivity searchActivity, Throwable throwable) throws Exception {
                searchActivity.onRequestError(throwable);
            }
        })));
    }

    void searchAssociation(String content) {
        this.content = content;
        // start runs the factory again, so each call builds a new chain that reads the content set
        // just above.
        start(REQUEST_ASSOCIATION);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registered in onCreate so a factory exists under REQUEST_ASSOCIATION before
        // searchAssociation can start it.
        restartableFirst(REQUEST_ASSOCIATION, new Factory<Observable<List<ShopBean>>>() {
                    @Override
                    public Observable<List<ShopBean>> create() {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                // One value per chain. After 500 ms with no further value,
                                // debounce passes it on, so searchAssociation("sh") reaches the
                                // filter about half a second later.
                                emitter.onNext(content);
                            }
                        }).debounce(500, TimeUnit.MILLISECONDS)
                                .filter(new Predicate<String>() {
                                    @Override
                                    public boolean test(String s) throws Exception {
                                        Log.d("SearchPresenter", s);
                                        // Empty text stops here; "" never reaches the shop search.
                                        return s.length() > 0;
                                    }
                                })
                                .switchMap(new Function<String, ObservableSource<List<ShopBean>>>() {
                                    @Override
                                    public ObservableSource<List<ShopBean>> apply(String s) throws Exception {
                                        Params params = new Params();
                                        // The key word is read from the content field at the
                                        // moment apply runs.
                                        params.setKey_word(content);
                                        return new ServiceAPI().getSearchShop(params)
                                                .map(new HttpResultFunc<>());
                                    }
                                });

                    }
                },

                new BiConsumer<SearchActivity, List<ShopBean>>() {
                    @Override
                    public void accept(SearchActivity searchActivity, List<ShopBean> data) {
                    }
                },

                new BiConsumer<SearchActivity, Throwable>() {
                    @Override
                    public void accept(SearchActivity searchActivity, Throwable throwable) {
                        // Failures from the shop search or from HttpResultFunc go to the
                        // activity's onRequestError.
                        searchActivity.onRequestError(throwable);
                    }
                });
    }
}
