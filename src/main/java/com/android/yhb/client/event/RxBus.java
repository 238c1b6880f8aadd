/*
 * A single app-wide bus: send pushes Events into one shared processor, and toFlowable gives each
 * subscriber a view filtered to one code. SubscriberBuilder builds such a subscription, delivers
 * on the Android main thread and ends it through an activity or fragment lifecycle provider. The
 * processor replays nothing, so only events sent after subscribing arrive. Set a provider with
 * withActivity or withFragment, then the code and onNext, and call create last.
 */
package com.android.yhb.client.event;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

public class RxBus {

    /**
     * toSerialized makes onNext safe to call from several threads at once, since send may run on
     * any thread.
     */
    private final FlowableProcessor<Events<?>> _bus;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RxBus mRxBus;

    private RxBus() {
        _bus = PublishProcessor.<Events<?>>create().toSerialized();
    }

    public static RxBus getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both passed it from each creating a bus.
        if (mRxBus == null) {
            synchronized (RxBus.class) {
                if (mRxBus == null) {
                    mRxBus = new RxBus();
                }
            }
        }
        return mRxBus;
    }

    public void send(Events<?> event) {
        _bus.onNext(event);
    }

    /**
     * Builds the event with a raw type, so content is not type-checked, and logs the code before
     * posting.
     */
    public void send(int code, Object content) {
        Events event = new Events();
        event.code = code;
        event.content = content;
        Log.d("RxBus", "code:" + code);
        send(event);
    }


    public Flowable<Events<?>> toFlowable(final int event) {
        Log.d("RxBus", "toFlowable");
        // Each call returns a new filtered view over the same processor; the predicate compares
        // codes exactly, so an event with code 29 reaches only subscribers of REFRESH_SHOP_LIST.
        return _bus.filter(new Predicate<Events<?>>() {
            @Override
            public boolean test(Events<?> event1) throws Exception {
                return event1.code == event;
            }
        });
    }

    public static SubscriberBuilder withActivity(LifecycleProvider<?> activity) {
        return new SubscriberBuilder().setActivityPorvider(activity);
    }

    public static SubscriberBuilder withFragment(LifecycleProvider<FragmentEvent> fragment) {
        return new SubscriberBuilder().setFragmentPorvider(fragment);
    }

    public static class SubscriberBuilder {
        private LifecycleProvider<ActivityEvent> mActivityLifecycleProvider;
        private LifecycleProvider<FragmentEvent> mFragmentLifecycleProvider;
        private Consumer<? super Events<?>> onNext;
        private Consumer<Throwable> onError;
        /**
         * Defaults to 0 when setEvent is never called, and no constant in Events uses 0.
         */
        private int event;
        /**
         * Left null, bindToLifecycle picks the provider's own ending event; when set,
         * bindUntilEvent ends the subscription at exactly this one.
         */
        private ActivityEvent mActivityEndEvent;
        private FragmentEvent mFragmentEndEvent;


        public SubscriberBuilder setActivityPorvider(LifecycleProvider activityLifecycleProvider) {
            mActivityLifecycleProvider = activityLifecycleProvider;
            return this;
        }

        public SubscriberBuilder setFragmentPorvider(LifecycleProvider fragmentLifecycleProvider) {
            this.mFragmentLifecycleProvider = fragmentLifecycleProvider;
            return this;
        }

        public SubscriberBuilder setEvent(int event) {
            this.event = event;
            return this;
        }

        public SubscriberBuilder setEndEvent(FragmentEvent fragmentEvent) {
            this.mFragmentEndEvent = fragmentEvent;
            return this;
        }

        public SubscriberBuilder setEndEvent(ActivityEvent activityEvent) {
            this.mActivityEndEvent = activityEvent;
            return this;
        }

        public SubscriberBuilder onNext(Consumer<? super Events<?>> onNext) {
            this.onNext = onNext;
            return this;
        }

        public SubscriberBuilder onError(Consumer<Throwable> onError) {
            this.onError = onError;
            return this;
        }

        /**
         * Drops the Disposable, so only the lifecycle binding ends the subscription.
         */
        public void create() {
            _create();
        }

        public Disposable _create() {
            // The activity provider wins when both are set; with neither, nothing is subscribed
            // and null is returned. onNext must be set first, as RxJava 2 subscribe rejects a null
            // consumer.
            if (mActivityLifecycleProvider != null) {
                // subscribeOn(io) moves only the subscription step; observeOn(mainThread) makes
                // onNext and onError run on the main thread.
                return RxBus.getInstance().toFlowable(event)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mActivityEndEvent == null ?
                                mActivityLifecycleProvider.bindToLifecycle() :
                                mActivityLifecycleProvider.bindUntilEvent(mActivityEndEvent))
                        .subscribe(onNext, onError == null ? new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Fallback used when no onError was given: it prints and logs;
                                // either way an error ends this subscription.
                                throwable.printStackTrace();
                                Log.d("SubscriberBuilder", throwable.toString());
                            }
                        } : onError);
            } else if (mFragmentLifecycleProvider != null) {
                return RxBus.getInstance().toFlowable(event)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mFragmentEndEvent == null ?
                                mFragmentLifecycleProvider.bindToLifecycle() :
                                mFragmentLifecycleProvider.bindUntilEvent(mFragmentEndEvent))
                        .subscribe(onNext, onError == null ? new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                Log.d("SubscriberBuilder", throwable.toString());
                            }
                        } : onError);
            } else {
                return null;
            }
        }
    }

}
