/*
 * Binds TaskInfoActivity's reward-task views: it fills eight activity fields from required views
 * in the layout. It also attaches debounced click handlers to the share button and the back icon,
 * both calling onViewClicked. The unbinder keeps those two clickable views so unbind can remove
 * their listeners and null the eight fields.
 */
package com.android.yhb.client.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

public class TaskInfoActivity$$ViewBinder<T extends TaskInfoActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // baseStatus is assigned without castView because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.base_status, "field 'baseStatus'");
    target.baseStatus = view;
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    // castView converts the found view to the field's type, MySeekBar here, and reports the field
    // name if the view is of another type.
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tvTaskTitle, "field 'tvTaskTitle'");
    target.tvTaskTitle = finder.castView(view, R.id.tvTaskTitle, "field 'tvTaskTitle'");
    view = finder.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tvProgress, "field 'tvProgress'");
    // The share button is both stored and clickable, so it is recorded in the unbinder as well as
    // in the activity.
    view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
    unbinder.btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPresentContent, "field 'tvPresentContent'");
    target.tvPresentContent = finder.castView(view, R.id.tvPresentContent, "field 'tvPresentContent'");
    view = finder.findRequiredView(source, R.id.tvRewardContent, "field 'tvRewardContent'");
    target.tvRewardContent = finder.castView(view, R.id.tvRewardContent, "field 'tvRewardContent'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    // The back icon has a click handler only; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskInfoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnShareView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Fields are cleared and listeners detached after the base cleanup, so the activity keeps no
      // references to the views once unbound.
      super.unbind(target);
      target.baseStatus = null;

      target.seekBar = null;

      target.tvTaskTitle = null;

      target.tvProgress = null;

      btnShareView.setOnClickListener(null);
      target.btnShare = null;

      target.tvPresentContent = null;

      target.tvRewardContent = null;

      target.tvHint = null;

      ivBackView.setOnClickListener(null);
    }
  }
}
