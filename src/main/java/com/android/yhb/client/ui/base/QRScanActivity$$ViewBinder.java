/*
 * Generated ButterKnife binder for QRScanActivity. bind first runs the base activity binder, then
 * looks up the scanning image and the camera container by ID and casts them onto the target's
 * fields. findRequiredView fails if either ID is absent from the inflated layout. The unbinder
 * chains the same way, clearing the base bindings before it nulls these two fields.
 */
package com.android.yhb.client.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.yhb.client.R;

public class QRScanActivity$$ViewBinder<T extends QRScanActivity> extends BaseActivity$$ViewBinder<T> {

	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		Unbinder unbinder = super.bind(finder, target, source);

		target.ivScanning = finder.castView(finder.findRequiredView(source, R.id.ivScanning, "field 'ivScanning'"), R.id.ivScanning, "field 'ivScanning'");
		target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
		return unbinder;
	}

	@Override protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends QRScanActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override protected void unbind(T target) {
			super.unbind(target);

			target.ivScanning = null;
			target.container = null;
		}
	}
}
