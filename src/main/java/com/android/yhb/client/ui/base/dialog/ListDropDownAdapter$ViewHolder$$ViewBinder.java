/*
 * Binds the two text views of a drop-down row holder by id and returns an unbinder that clears
 * both fields again.
 */
package com.android.yhb.client.ui.base.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;

public class ListDropDownAdapter$ViewHolder$$ViewBinder<T extends ListDropDownAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the row, and the message names the field
    // that failed.
    target.mText = finder.castView(finder.findRequiredView(source, R.id.text, "field 'mText'"), R.id.text, "field 'mText'");
    target.tvReset = finder.castView(finder.findRequiredView(source, R.id.tvReset, "field 'tvReset'"), R.id.tvReset, "field 'tvReset'");
    return unbinder;
  }

  /**
   * Kept separate so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListDropDownAdapter.ViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
        target.mText = null;
        target.tvReset = null;
    }
  }
}
