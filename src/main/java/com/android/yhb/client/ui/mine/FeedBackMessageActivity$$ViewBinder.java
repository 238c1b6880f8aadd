/*
 * Binds the feedback form of FeedBackMessageActivity: three EditTexts, two TextViews and the
 * MySimpleDraweeView, plus click listeners on btnSubmit, tvCopy and tvCall that all call
 * onViewClicked. It extends the base activity binder, so the base bindings are made first and
 * cleared first. The unbinder keeps the three clicked views so unbind can remove their listeners
 * after nulling the fields.
 */
package com.android.yhb.client.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class FeedBackMessageActivity$$ViewBinder<T extends FeedBackMessageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast requires the base bind to return this nested InnerUnbinder, which createUnbinder
    // here builds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // castView checks each found view against its field type, so a layout view of another type
    // under etName fails here rather than later.
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvWechatName, "field 'tvWechatName'");
    target.tvWechatName = finder.castView(view, R.id.tvWechatName, "field 'tvWechatName'");
    view = finder.findRequiredView(source, R.id.ivCode, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.ivCode, "field 'ivCode'");
    // The three click targets share one handler, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    unbinder.view2131296389 = view;
    // Debouncing drops rapid repeat clicks, so a fast double tap on submit calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
    unbinder.view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCall, "method 'onViewClicked'");
    unbinder.view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackMessageActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131296389;

    View view2131296981;

    View view2131296966;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Fields are nulled before the listeners are cleared, and both steps run only after the base
      // unbind.
      target.etName = null;
      target.etPhone = null;
      target.etContent = null;
      target.tvPhone = null;
      target.tvWechatName = null;
      target.ivCode = null;

      view2131296389.setOnClickListener(null);
      view2131296981.setOnClickListener(null);
      view2131296966.setOnClickListener(null);
    }
  }

}
