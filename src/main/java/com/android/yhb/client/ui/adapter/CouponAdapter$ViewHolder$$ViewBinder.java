/*
 * Fills the four view fields of CouponAdapter.ViewHolder by resource id and clears them through
 * the returned unbinder. Each lookup is required and cast to the field's type. The unbinder can be
 * used once: it nulls the fields and then its own target, so a repeat call throws.
 */
package com.android.yhb.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.cloud.mvpkit.widget.StateButton;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, so it already refers to the holder that the fields below are written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvEffectiveTime = finder.castView(finder.findRequiredView(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'"), R.id.tvEffectiveTime, "field 'tvEffectiveTime'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    target.tvAddCoupon = finder.castView(finder.findRequiredView(source, R.id.tvAddCoupon, "field 'tvAddCoupon'"), R.id.tvAddCoupon, "field 'tvAddCoupon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because the target reference is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields as bind so that no field keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvEffectiveTime = null;
      target.tvContent = null;
      target.tvAddCoupon = null;
    }
  }
}
