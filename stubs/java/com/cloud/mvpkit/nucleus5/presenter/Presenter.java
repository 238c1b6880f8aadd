// Stand-in for the maker's private mvpkit library: base presenter that tracks the view attached between resume and pause.
package com.cloud.mvpkit.nucleus5.presenter;

import android.os.Bundle;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

public class Presenter<View> {
    // empty list: no view attached
    final BehaviorSubject<List<View>> views = BehaviorSubject.createDefault(Collections.<View>emptyList());

    protected void onCreate(Bundle savedState) {
    }

    protected void onDestroy() {
    }

    public void create(Bundle savedState) {
        onCreate(savedState);
    }

    public void takeView(View view) {
        views.onNext(Collections.singletonList(view));
    }

    public void dropView() {
        views.onNext(Collections.<View>emptyList());
    }

    public void destroy() {
        onDestroy();
        views.onComplete();
    }
}
