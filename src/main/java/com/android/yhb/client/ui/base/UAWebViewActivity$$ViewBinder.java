/*
 * Generated ButterKnife binder for UAWebViewActivity. After the base activity binder runs, it
 * binds the frame that will host the WebView and the loading progress bar, and both views are
 * required. Its unbinder clears the base bindings first, then nulls these two fields, so the
 * activity must not touch them after unbinding.
 */
package com.android.yhb.client.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.yhb.client.R;

public class UAWebViewActivity$$ViewBinder<T extends UAWebViewActivity> extends BaseActivity$$ViewBinder<T> {

	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		Unbinder unbinder = super.bind(finder, target, source);

		target.mView = finder.castView(finder.findRequiredView(source, R.id.view_web, "field 'mView'"), R.id.view_web, "field 'mView'");
		target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar_web, "field 'mProgressBar'"), R.id.progressBar_web, "field 'mProgressBar'");
		return unbinder;
	}

	@Override protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends UAWebViewActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override protected void unbind(T target) {
			super.unbind(target);

			target.mView = null;
			target.mProgressBar = null;
		}
	}
}
