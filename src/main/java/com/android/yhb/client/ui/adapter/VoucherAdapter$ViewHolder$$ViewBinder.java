/*
 * Binds the six view fields of a VoucherAdapter.ViewHolder to views looked up by id in the given
 * source, and returns an unbinder that clears them again. bind builds the unbinder through
 * createUnbinder first, then fills each field with findRequiredView and castView. The unbinder
 * works only once: a second unbind throws.
 */
package com.android.yhb.client.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;

public class VoucherAdapter$ViewHolder$$ViewBinder<T extends VoucherAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted description names the field in the error ButterKnife raises when the id is
        // absent from the source or the view has the wrong type.
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvEffectiveTime = finder.castView(finder.findRequiredView(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'"), R.id.tvEffectiveTime, "field 'tvEffectiveTime'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.tvAddCoupon = finder.castView(finder.findRequiredView(source, R.id.tvAddCoupon, "field 'tvAddCoupon'"), R.id.tvAddCoupon, "field 'tvAddCoupon'");
        target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'"), R.id.tvDistance, "field 'tvDistance'");
        return unbinder;
    }

    /**
     * This is a protected hook that a subclass can override to return its own InnerUnbinder. bind
     * calls it before setting any field.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VoucherAdapter.ViewHolder>
        implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        // Dropping the reference marks the bindings as cleared and keeps the unbinder from holding
        // the holder.
        this.target = null;
      }

      protected void unbind(T target) {
        target.tvName = null;
        target.tvEffectiveTime = null;
        target.tvContent = null;
        target.tvAddCoupon = null;
        target.root = null;
        target.tvDistance = null;
      }
    }
  }
