/*
 * Connects ActivityFragment to its layout: bind looks up the required tab and viewPager views into
 * the fragment's fields and forwards clicks on tvChannel to onViewClicked through a debouncing
 * listener. The returned InnerUnbinder keeps the tvChannel view so unbind can later null the
 * fields and detach that listener.
 */
package com.android.yhb.client.ui.collection;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;

public class ActivityFragment$$ViewBinder<T extends ActivityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clicked view can be stored on it for unbinding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tabLayout'"), R.id.tab, "field 'tabLayout'");
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    unbinder.tvChannel = (View) finder.findRequiredView(source, R.id.tvChannel, "method 'onViewClicked'");
    unbinder.tvChannel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ActivityFragment> implements Unbinder {
    private T target;

    View tvChannel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;

      tvChannel.setOnClickListener(null);
    }
  }
}
