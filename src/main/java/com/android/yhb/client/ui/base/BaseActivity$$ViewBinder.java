/*
 * Binds BaseActivity's nav bar, title, back icon, right-hand text and status spacer by id, and
 * routes back-icon taps to clickLeftBackIcon. The returned unbinder nulls those fields and
 * detaches the click listener, and it may run only once.
 */
package com.android.yhb.client.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.topNavBarView = finder.castView(finder.findRequiredView(source, R.id.base_navbar, "field 'topNavBarView'"), R.id.base_navbar, "field 'topNavBarView'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // A single lookup serves both the field and the click handler, which is why the
        // description mentions both.
        View view = finder.findRequiredView(source, R.id.ivNavBack, "field 'ivNavBack' and method 'clickLeftBackIcon'");
        target.ivNavBack = finder.castView(view, R.id.ivNavBack, "field 'ivNavBack'");
        // The unbinder keeps its own reference to the view so it can still remove the listener
        // after target.ivNavBack is nulled.
        unbinder.ivNavBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a second tap that arrives before the
        // first has been handled, so a double tap does not finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.clickLeftBackIcon();
          }
        });
        target.tvRightText = finder.castView(finder.findRequiredView(source, R.id.tvRightText, "field 'tvRightText'"), R.id.tvRightText, "field 'tvRightText'");
        // baseStatus is declared as a plain View, so no cast is needed.
        target.baseStatus = finder.findRequiredView(source, R.id.base_status, "field 'baseStatus'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends BaseActivity>
        implements Unbinder {
        View ivNavBackView;
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
      }

      protected void unbind(T target) {
        target.topNavBarView = null;
        target.tvTitle = null;
        // Removing the listener releases the anonymous listener, which holds a reference to the
        // activity.
        ivNavBackView.setOnClickListener(null);
        target.ivNavBack = null;
        target.tvRightText = null;
        target.baseStatus = null;
      }
    }
  }
