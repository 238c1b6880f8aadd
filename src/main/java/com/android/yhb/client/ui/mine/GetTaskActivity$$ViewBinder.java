/*
 * Binds GetTaskActivity's views and click handlers on top of the base activity bindings, and
 * undoes both on unbind. bind first lets the parent binder fill its own fields. It then looks up
 * each required view by id, storing the text views on the activity and the two clickable views on
 * the unbinder so their listeners can be removed later.
 */
package com.android.yhb.client.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

public class GetTaskActivity$$ViewBinder<T extends GetTaskActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast holds because createUnbinder below is overridden, so the parent's bind builds
        // this class's InnerUnbinder.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        target.baseStatus = (View) finder.findRequiredView(source, R.id.base_status, "field 'baseStatus'");
        target.tvPresentContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPresentContent, "field 'tvPresentContent'"), R.id.tvPresentContent, "field 'tvPresentContent'");
        target.tvRewardContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRewardContent, "field 'tvRewardContent'"), R.id.tvRewardContent, "field 'tvRewardContent'");
        target.tvTaskTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTaskTitle, "field 'tvTaskTitle'"), R.id.tvTaskTitle, "field 'tvTaskTitle'");
        // The back and get buttons share onViewClicked, which tells them apart by view id.
        // DebouncingOnClickListener filters repeat clicks that arrive in quick succession.
        unbinder.ivBackView = (View) finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        unbinder.ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.btnGetView = (View) finder.findRequiredView(source, R.id.btnGet, "method 'onViewClicked'");
        unbinder.btnGetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GetTaskActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View ivBackView;
        View btnGetView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * The parent's bindings are released first. Then this class's fields are nulled and both
         * listeners cleared, so the views no longer reference the activity.
         */
        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.baseStatus = null;
            target.tvPresentContent = null;
            target.tvRewardContent = null;
            target.tvTaskTitle = null;

            ivBackView.setOnClickListener(null);
            btnGetView.setOnClickListener(null);
        }
    }
}
