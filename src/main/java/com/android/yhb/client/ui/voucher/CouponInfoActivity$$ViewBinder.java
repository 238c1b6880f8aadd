/*
 * Looks up the four coupon views of CouponInfoActivity by id, after the base activity binder has
 * bound the inherited views, and clears them again on unbind. bind reuses the unbinder from the
 * superclass, and createUnbinder supplies it. Because of that, unbinding runs the base clearing
 * and then nulls these four fields.
 */
package com.android.yhb.client.ui.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class CouponInfoActivity$$ViewBinder<T extends CouponInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Expects super.bind to return the InnerUnbinder made by createUnbinder below, so the cast
    // matches.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    // findRequiredView fails if the id is absent from the inflated layout. castView converts the
    // view to the field's type, and the quoted field name is used in its error message.
    target.ivQRCode = finder.castView(finder.<View>findRequiredView(source, R.id.ivQRCode, "field 'ivQRCode'"), R.id.ivQRCode, "field 'ivQRCode'");
    target.ivLogo = finder.castView(finder.<View>findRequiredView(source, R.id.ivLogo, "field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'");
    target.tvName = finder.castView(finder.<View>findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvCode = finder.castView(finder.<View>findRequiredView(source, R.id.tvCode, "field 'tvCode'"), R.id.tvCode, "field 'tvCode'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponInfoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then these four, so the activity keeps no view references
     * after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.ivQRCode = null;
      target.ivLogo = null;
      target.tvName = null;
      target.tvCode = null;
    }
  }
}
