/*
 * Abstract base for list fragments on the Nucleus presenter fragment; onRequestError is an empty
 * hook that subclasses may override to handle request failures.
 */
package com.android.yhb.client.ui.base.recycler;

import android.os.Bundle;

import com.cloud.mvpkit.nucleus5.presenter.Presenter;
import com.cloud.mvpkit.nucleus5.view.NucleusSupportFragment;

public abstract class BaseRecyclerFragment<P extends Presenter> extends NucleusSupportFragment<P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 网路错误
     */
    public void onRequestError(Throwable error) {

    }

}
