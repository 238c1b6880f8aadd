/*
 * Binds StoreActivity's layout views into its fields and routes four views' clicks to
 * onViewClicked. It first runs the base binder, then looks up each view by id, casts it into the
 * matching field and attaches click listeners where needed. Views that carry a click listener are
 * also kept in InnerUnbinder, so unbind can detach the listeners before the fields are nulled.
 * bind must run before any field is used, and unbind reverses it.
 */
package com.android.yhb.client.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;
import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;

/**
 * T is bound to StoreActivity, so every field written below must be visible to this package, which
 * is why those fields are package-private or protected.
 */
public class StoreActivity$$ViewBinder<T extends StoreActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast to InnerUnbinder holds only if the base bind returns the object built by
    // createUnbinder, which this class overrides below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view stops binding here.
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.rvPics, "field 'rvPics'");
    target.rvPics = finder.castView(view, R.id.rvPics, "field 'rvPics'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvInfo3, "field 'tvInfo3'");
    target.tvInfo3 = finder.castView(view, R.id.tvInfo3, "field 'tvInfo3'");
    view = finder.findRequiredView(source, R.id.tvInfo2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tvInfo2, "field 'tvInfo2'");
    view = finder.findRequiredView(source, R.id.tvInfo1, "field 'tvInfo1'");
    target.tvInfo1 = finder.castView(view, R.id.tvInfo1, "field 'tvInfo1'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    // The description names both a field and a method because this view fills ivPhone and also
    // forwards clicks; the view is saved so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = finder.castView(view, R.id.ivPhone, "field 'ivPhone'");
    unbinder.ivPhoneView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tvFollow, "field 'tvFollow'");
    unbinder.tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The id here is R.id.tab while the field is tabLayout; the id and the field name do not have
    // to match.
    view = finder.findRequiredView(source, R.id.tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    // tvShare and ivLoaction have no field on the target, so only their listeners are bound and
    // their views are saved in the unbinder.
    view = finder.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    unbinder.tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLoaction, "method 'onViewClicked'");
    unbinder.ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Returning this subclass gives unbind access to the four saved views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the click-bearing views, because their listeners capture target and must be cleared
   * separately from the fields.
   */
  protected static class InnerUnbinder<T extends StoreActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View ivPhoneView;

    View tvFollowView;

    View tvShareView;

    View ivLocationView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then this class's fields and listeners.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.ivLogo = null;
      target.rvPics = null;
      target.tvName = null;
      target.tvInfo3 = null;
      target.tvInfo2 = null;
      target.tvInfo1 = null;
      target.tvAddress = null;
      target.tvDistance = null;
      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;
      tvFollowView.setOnClickListener(null);
      target.tvFollow = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.ratingBar = null;
      tvShareView.setOnClickListener(null);
      ivLocationView.setOnClickListener(null);
    }
  }
}
