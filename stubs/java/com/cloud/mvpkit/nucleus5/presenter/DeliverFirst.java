// Stand-in for the maker's private mvpkit library: passes the first item or error on once a view is attached.
package com.cloud.mvpkit.nucleus5.presenter;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class DeliverFirst<View, T> implements ObservableTransformer<T, Delivery<View, T>> {
    private final Observable<List<View>> views;

    DeliverFirst(Observable<List<View>> views) {
        this.views = views;
    }

    @Override
    public ObservableSource<Delivery<View, T>> apply(Observable<T> upstream) {
        return upstream.materialize()
                .filter(n -> !n.isOnComplete())
                .take(1)
                .flatMap((Notification<T> n) -> views.filter(v -> !v.isEmpty()).take(1)
                        .map(v -> new Delivery<>(v.get(0), n)));
    }
}
