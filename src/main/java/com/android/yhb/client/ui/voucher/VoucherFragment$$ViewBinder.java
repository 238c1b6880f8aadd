/*
 * Looks up VoucherFragment's tab strip and pager by id and returns an unbinder that nulls both
 * fields, once. Unlike the activity binder it has no base binder, so its unbinder holds the target
 * itself.
 */
package com.android.yhb.client.ui.voucher;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;

public class VoucherFragment$$ViewBinder<T extends VoucherFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tabLayout = finder.castView(finder.<View>findRequiredView(source, R.id.tab, "field 'tabLayout'"), R.id.tab, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.<View>findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VoucherFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one nulls target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Override point: subclasses call super and then clear their own fields.
     */
    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
