/*
 * Connects MineFragment's layout to its fields and to its single click handler, and disconnects
 * them on unbind. The avatar is both a field and clickable, tvLogin is a field only, and seven
 * more views are clickable only. Every clickable view is remembered on the unbinder so its
 * listener can be removed later, and all of them route to onViewClicked, which branches on the
 * clicked view's id.
 */
package com.android.yhb.client.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is called before any lookup, so a subclass can supply its own unbinder type
    // for bind to fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both bindings: the same view is cast into ivAvatar and kept as
    // ivAvatarView so its listener can be cleared.
    view = (View) finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = (MySimpleDraweeView) finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    unbinder.ivAvatarView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login text view is looked up and cast in one step. castView checks the type and names
    // the field in its error if the view is not a TextView.
    target.tvLogin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'"), R.id.tvLogin, "field 'tvLogin'");
    unbinder.tvHistoryView = (View) finder.findRequiredView(source, R.id.tvHistory, "method 'onViewClicked'");
    unbinder.tvHistoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvNoticeView = (View) finder.findRequiredView(source, R.id.tvNotice, "method 'onViewClicked'");
    unbinder.tvNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvCommentView = (View) finder.findRequiredView(source, R.id.tvComment, "method 'onViewClicked'");
    unbinder.tvCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvTaskView = (View) finder.findRequiredView(source, R.id.tvTask, "method 'onViewClicked'");
    unbinder.tvTaskView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvMoreView = (View) finder.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    unbinder.tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvFeedBackView = (View) finder.findRequiredView(source, R.id.tvFeedBack, "method 'onViewClicked'");
    unbinder.tvFeedBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvJoinView = (View) finder.findRequiredView(source, R.id.tvJoin, "method 'onViewClicked'");
    unbinder.tvJoinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    View ivAvatarView;

    View tvHistoryView;

    View tvNoticeView;

    View tvCommentView;

    View tvTaskView;

    View tvMoreView;

    View tvFeedBackView;

    View tvJoinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views held here rather than through target fields, because
     * only ivAvatar is also a field. tvLogin has no listener and is only nulled.
     */
    protected void unbind(T target) {
      ivAvatarView.setOnClickListener(null);
      target.ivAvatar = null;
      target.tvLogin = null;
      tvHistoryView.setOnClickListener(null);
      tvNoticeView.setOnClickListener(null);
      tvCommentView.setOnClickListener(null);
      tvTaskView.setOnClickListener(null);
      tvMoreView.setOnClickListener(null);
      tvFeedBackView.setOnClickListener(null);
      tvJoinView.setOnClickListener(null);
    }
  }
}
