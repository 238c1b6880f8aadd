/*
 * Minimal BaseFragment that inflates a fixed blank layout without attaching it to the container,
 * and does no view or data setup.
 */
package com.android.yhb.client.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.yhb.client.R;

public class BlankFragment extends BaseFragment {

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {

    }
}
