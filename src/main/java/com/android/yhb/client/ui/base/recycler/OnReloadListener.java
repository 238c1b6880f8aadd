/*
 * Single-method callback through which a component asks its owner to reload.
 */
package com.android.yhb.client.ui.base.recycler;

public interface OnReloadListener {
    void onReload();
}
