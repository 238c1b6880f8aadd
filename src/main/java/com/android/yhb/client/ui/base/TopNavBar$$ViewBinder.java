/*
 * Generated ButterKnife binder that fills a TopNavBar's title text view and back-arrow image from
 * the view tree, and returns an unbinder that clears them. createUnbinder is a hook, so a subclass
 * binder can supply an unbinder that also clears its own fields.
 */
package com.android.yhb.client.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;

public class TopNavBar$$ViewBinder<T extends TopNavBar> implements ViewBinder<T> {

	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);

		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
		target.ivNavBack = finder.castView(finder.findRequiredView(source, R.id.ivNavBack, "field 'ivNavBack'"), R.id.ivNavBack, "field 'ivNavBack'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends TopNavBar> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Nulling target after the first call makes a second unbind throw instead of clearing the
		 * fields twice.
		 */
		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {

			target.tvTitle = null;
			target.ivNavBack = null;
		}
	}
}
