/*
 * Binds ExchangeActivity's layout views and click handlers after the base binder has run, and
 * undoes both on unbind. bind looks up each view by id in source, requiring it to exist, and
 * assigns it to the activity's field. It routes clicks on the add-coupon button and the back,
 * share and shop icons to target.onViewClicked. The views that carry listeners are kept in
 * InnerUnbinder, so its unbind can detach those listeners after the base unbind and null the
 * fields; unbind therefore assumes bind has completed.
 */
package com.android.yhb.client.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cloud.mvpkit.widget.StateButton;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> extends BaseActivity$$ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast holds only when the base bind returns the object from createUnbinder, which
        // this class overrides to build its own InnerUnbinder; the base bindings are made before
        // any field here.
        InnerUnbinder<T> unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error; castView checks the view's type against the field's type.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.tvEffectiveTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'"), R.id.tvEffectiveTime, "field 'tvEffectiveTime'");
        target.tvActivity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvActivity, "field 'tvActivity'"), R.id.tvActivity, "field 'tvActivity'");
        target.tvBusinessHour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBusinessHour, "field 'tvBusinessHour'"), R.id.tvBusinessHour, "field 'tvBusinessHour'");
        target.tvEffectiveTime2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEffectiveTime2, "field 'tvEffectiveTime2'"), R.id.tvEffectiveTime2, "field 'tvEffectiveTime2'");
        target.rvPics = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvPics, "field 'rvPics'"), R.id.rvPics, "field 'rvPics'");
        // The add-coupon view is both a field and a click target, so it is looked up once and the
        // message names both uses.
        View view = (View) finder.findRequiredView(source, R.id.tvAddCoupon, "field 'tvAddCoupon' and method 'onViewClicked'");
        target.tvAddCoupon = (StateButton) finder.castView(view, R.id.tvAddCoupon, "field 'tvAddCoupon'");
        // Kept on the unbinder so unbind can still remove this listener after the activity field
        // has been nulled.
        unbinder.tvAddCouponView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContentTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvContentTitle, "field 'tvContentTitle'"), R.id.tvContentTitle, "field 'tvContentTitle'");
        target.linRule = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linRule, "field 'linRule'"), R.id.linRule, "field 'linRule'");
        // The back, share and shop icons have no fields on the activity; only the unbinder keeps
        // them, so their listeners can be cleared.
        unbinder.ivBackView = (View) finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        unbinder.ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.ivShareView = (View) finder.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        unbinder.ivShareView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.ivShopView = (View) finder.findRequiredView(source, R.id.ivShop, "method 'onViewClicked'");
        unbinder.ivShopView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridden so the base bind creates this subclass, which holds the extra view references
     * below.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ExchangeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View ivBackView;
        View ivShareView;
        View ivShopView;
        View tvAddCouponView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base bindings are cleared first; each tracked view then loses its listener, so it no
            // longer holds the activity through the anonymous listener.
            super.unbind(target);
            target.tvName = null;
            target.tvContent = null;
            target.tvEffectiveTime = null;
            target.tvActivity = null;
            target.tvBusinessHour = null;
            target.tvEffectiveTime2 = null;
            target.rvPics = null;
            this.tvAddCouponView.setOnClickListener((View.OnClickListener) null);
            target.tvAddCoupon = null;
            target.tvContentTitle = null;
            target.linRule = null;
            this.ivBackView.setOnClickListener((View.OnClickListener) null);
            this.ivShareView.setOnClickListener((View.OnClickListener) null);
            this.ivShopView.setOnClickListener((View.OnClickListener) null);
        }
    }
}
