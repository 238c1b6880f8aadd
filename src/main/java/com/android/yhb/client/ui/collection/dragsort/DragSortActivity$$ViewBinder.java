/*
 * Extends the base activity binder: the base binds its own views first, then channelView is looked
 * up and cast, and the unbinder clears the base fields before nulling channelView.
 */
package com.android.yhb.client.ui.collection.dragsort;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cheng.channel.ChannelView;

public class DragSortActivity$$ViewBinder<T extends DragSortActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if the base bind builds its unbinder through createUnbinder, which this
    // class overrides.
    InnerUnbinder<T> unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.channelView, "field 'channelView'");
    target.channelView = (ChannelView) finder.castView(view, R.id.channelView, "field 'channelView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DragSortActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.channelView = null;
    }
  }
}
