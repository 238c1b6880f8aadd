/*
 * Binds the comment fragment's views to its fields and wires up the submit button, and can undo
 * that later. bind looks up each view in source, casts it and assigns it to the target's field. It
 * returns an InnerUnbinder that keeps the button so its listener can be removed. unbind may run
 * only after bind, and only once.
 */
package com.android.yhb.client.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;

public class CommentFragment$$ViewBinder<T extends com.android.yhb.client.ui.store.CommentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button view can be stored on it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every
    // bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (RatingBarView) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.ratingBarService, "field 'ratingBarService'");
    target.ratingBarService = (RatingBarView) finder.castView(view, R.id.ratingBarService, "field 'ratingBarService'");
    view = finder.findRequiredView(source, R.id.ratingBarDes, "field 'ratingBarDes'");
    target.ratingBarDes = (RatingBarView) finder.castView(view, R.id.ratingBarDes, "field 'ratingBarDes'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = (EditText) finder.castView(view, R.id.etComment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = (MySimpleDraweeView) finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    unbinder.btnSubmit = view;
    // The debouncing listener ignores clicks that arrive while one is still being handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory that a subclass binder can override to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.android.yhb.client.ui.store.CommentFragment> implements Unbinder {
    private T target;

    View btnSubmit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every view field so the fragment drops its references, and detaches the button
     * listener, which captures the target.
     */
    protected void unbind(T target) {
      target.ratingBar = null;
      target.ratingBarService = null;
      target.ratingBarDes = null;
      target.etComment = null;
      target.ivLogo = null;
      target.tvName = null;
      target.tvContent = null;
      btnSubmit.setOnClickListener(null);
    }
  }
}
