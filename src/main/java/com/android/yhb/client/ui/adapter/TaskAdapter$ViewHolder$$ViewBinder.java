/*
 * Binds the seven views of a TaskAdapter task row to the holder's fields by R.id and returns an
 * unbinder that clears them again. TaskAdapter.ViewHolder calls ButterKnife.bind in its
 * constructor to reach this binder, so the fields are filled before onBindContentViewHolder uses
 * them.
 */
package com.android.yhb.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class TaskAdapter$ViewHolder$$ViewBinder<T extends TaskAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup requires its view: a missing id or a view of the wrong type stops binding with
    // an exception naming the field.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'");
    target.tvEffectiveTime = finder.castView(view, R.id.tvEffectiveTime, "field 'tvEffectiveTime'");
    view = finder.findRequiredView(source, R.id.tvRewardContent, "field 'tvRewardContent'");
    target.tvRewardContent = finder.castView(view, R.id.tvRewardContent, "field 'tvRewardContent'");
    view = finder.findRequiredView(source, R.id.ivTag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.ivTag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvPresentContent, "field 'tvPresentContent'");
    target.tvPresentContent = finder.castView(view, R.id.tvPresentContent, "field 'tvPresentContent'");
    return unbinder;
  }

  /**
   * Subclass hook for a binder that needs to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TaskAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding happens only once: target is nulled afterwards and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same seven fields that bind assigns.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvEffectiveTime = null;
      target.tvRewardContent = null;
      target.ivTag = null;
      target.ivLogo = null;
      target.tvNum = null;
      target.tvPresentContent = null;
    }
  }
}
