/*
 * Binds views from the user-profile layout to UserInfoActivity's fields and routes clicks on seven
 * of them to the activity's single onViewClicked handler. bind first applies the base class
 * bindings. It then looks up each view, assigns the field where there is one, and attaches a
 * debouncing click listener. Every clicked view is recorded in InnerUnbinder. Its unbind later
 * runs the base unbind, then removes those listeners and nulls the bound fields, so unbind only
 * makes sense after bind has filled the unbinder.
 */
package com.android.yhb.client.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allen.library.SuperTextView;
import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Base bindings are applied before this class's own. The cast expects the returned unbinder to
    // be the InnerUnbinder that createUnbinder below builds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description text names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = finder.<SuperTextView>castView(view, R.id.tvNickName, "field 'tvNickName'");
    // The unbinder keeps its own reference to the view, so unbind can still clear the listener
    // whether or not the activity field is still set.
    unbinder.tvNickNameView = view;
    // ButterKnife's debouncing listener lets rapid repeated taps fire once. Every listener here
    // calls onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = finder.<SuperTextView>castView(view, R.id.tvGender, "field 'tvGender'");
    unbinder.tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = finder.<SuperTextView>castView(view, R.id.tvCity, "field 'tvCity'");
    unbinder.tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBirth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = finder.<SuperTextView>castView(view, R.id.tvBirth, "field 'tvBirth'");
    unbinder.tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAvatar and tvPhone are bound as fields only, with no listener, so the unbinder does not
    // keep them.
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.<MySimpleDraweeView>castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.<SuperTextView>castView(view, R.id.tvPhone, "field 'tvPhone'");
    // tvLogOut, tvAvatar and ivNavBack are click-only: no activity field is set, but the view is
    // kept so its listener can be removed.
    view = finder.findRequiredView(source, R.id.tvLogOut, "method 'onViewClicked'");
    unbinder.tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAvatar, "method 'onViewClicked'");
    unbinder.tvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNavBack, "method 'onViewClicked'");
    unbinder.ivNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Produces the subclass unbinder that bind casts to, with room for this screen's click views.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.android.yhb.client.ui.mine.UserInfoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvNickNameView;

    View tvGenderView;

    View tvCityView;

    View tvBirthView;

    View tvLogOutView;

    View tvAvatarView;

    View ivNavBackView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base bindings are released first. Then each stored click view loses its listener and each
      // bound field is nulled, so the activity no longer holds these views.
      super.unbind(target);
      tvNickNameView.setOnClickListener(null);
      target.tvNickName = null;
      tvGenderView.setOnClickListener(null);
      target.tvGender = null;
      tvCityView.setOnClickListener(null);
      target.tvCity = null;
      tvBirthView.setOnClickListener(null);
      target.tvBirth = null;
      target.ivAvatar = null;
      target.tvPhone = null;
      tvLogOutView.setOnClickListener(null);
      tvAvatarView.setOnClickListener(null);
      ivNavBackView.setOnClickListener(null);
    }
  }
}
