// Stand-in for the maker's private mvpkit library: one result or error paired with the view it goes to.
package com.cloud.mvpkit.nucleus5.presenter;

import io.reactivex.Notification;
import io.reactivex.functions.BiConsumer;

public class Delivery<View, T> {
    private final View view;
    private final Notification<T> notification;

    Delivery(View view, Notification<T> notification) {
        this.view = view;
        this.notification = notification;
    }

    void split(BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) throws Exception {
        if (notification.isOnNext()) {
            onNext.accept(view, notification.getValue());
        } else if (notification.isOnError()) {
            onError.accept(view, notification.getError());
        }
    }
}
