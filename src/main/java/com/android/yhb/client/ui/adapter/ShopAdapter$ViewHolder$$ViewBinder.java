/*
 * Binds the nine views of a ShopAdapter row to the holder's fields by R.id and returns an unbinder
 * that clears them again. ShopAdapter.ViewHolder triggers this through ButterKnife.bind before it
 * stores its click listener, so onBindContentViewHolder can rely on every field being set.
 * Unbinding clears the fields once and then refuses further calls.
 */
package com.android.yhb.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;

public class ShopAdapter$ViewHolder$$ViewBinder<T extends ShopAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup but is returned only if all nine views are found and
    // cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: a missing id or a view whose type does not match the field stops binding
    // with an exception that names the field.
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.linTag, "field 'linTag'");
    target.linTag = finder.castView(view, R.id.linTag, "field 'linTag'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.ivTagBrand, "field 'ivTagBrand'");
    target.ivTagBrand = finder.castView(view, R.id.ivTagBrand, "field 'ivTagBrand'");
    return unbinder;
  }

  /**
   * Subclass hook for a binder whose InnerUnbinder must clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so any repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the nine assignments in bind, and the two must list the same fields.
     */
    protected void unbind(T target) {
      target.ivLogo = null;
      target.tvTitle = null;
      target.tvDistance = null;
      target.linTag = null;
      target.ratingBar = null;
      target.tvCategoryName = null;
      target.tvScore = null;
      target.image = null;
      target.ivTagBrand = null;
    }
  }
}
