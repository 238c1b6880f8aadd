/*
 * ButterKnife view binder for AllCategoryItemAdapter.ViewHolder. bind finds the tvName and ivLogo
 * views in the source by resource id, casts them and assigns them to the holder's fields. It
 * returns an InnerUnbinder that later sets those same fields back to null.
 */
package com.android.yhb.client.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;

public class AllCategoryItemAdapter$ViewHolder$$ViewBinder<T extends AllCategoryItemAdapter.ViewHolder>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.ivLogo = finder.castView(finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllCategoryItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once only: the first call clears target, so a second call hits this check
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.ivLogo = null;
    }
  }
}
