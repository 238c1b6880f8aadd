// Stand-in for the maker's private mvpkit library: presenter with restartable requests and view-aware delivery.
package com.cloud.mvpkit.nucleus5.presenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RxPresenter<View> extends Presenter<View> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Map<Integer, Factory<Disposable>> restartables = new HashMap<>();
    private final Map<Integer, Disposable> running = new HashMap<>();

    public <T> void restartableFirst(int id, final Factory<Observable<T>> factory,
                                     final BiConsumer<View, T> onNext, final BiConsumer<View, Throwable> onError) {
        restartables.put(id, () -> factory.create().compose(this.<T>deliverFirst()).subscribe(split(onNext, onError)));
    }

    // a new start supersedes the request still running under the same id
    public void start(int id) {
        Disposable old = running.get(id);
        if (old != null) {
            disposables.remove(old);
        }
        Disposable d = restartables.get(id).create();
        running.put(id, d);
        disposables.add(d);
    }

    public <T> DeliverFirst<View, T> deliverFirst() {
        return new DeliverFirst<>(views);
    }

    public <T> Consumer<Delivery<View, T>> split(final BiConsumer<View, T> onNext,
                                                 final BiConsumer<View, Throwable> onError) {
        return delivery -> delivery.split(onNext, onError);
    }

    public void add(Disposable d) {
        disposables.add(d);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
    }
}
