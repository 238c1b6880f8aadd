/*
 * Binds the single image view of a PicAdapter holder and clears it again. bind looks up ivPic,
 * failing if it is missing, and returns an InnerUnbinder that keeps the holder until unbind nulls
 * the field.
 */
package com.android.yhb.client.ui.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;

public class ExchangeActivity$PicAdapter$ViewHolder$$ViewBinder<T extends ExchangeActivity.PicAdapter.ViewHolder> implements ViewBinder<T> {
     public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = this.createUnbinder(target);
        target.ivPic = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'"), R.id.ivPic, "field 'ivPic'");
        return unbinder;
     }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ExchangeActivity.PicAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws because target is nulled after the first, so each binding can be
         * cleared only once.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.ivPic = null;
        }
    }
}
