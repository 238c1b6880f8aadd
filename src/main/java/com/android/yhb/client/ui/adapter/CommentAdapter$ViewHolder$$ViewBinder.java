/*
 * Connects CommentAdapter.ViewHolder to its row layout. bind looks up each required view by
 * resource id, casts it to the field's declared type and stores it in the holder. It then returns
 * an unbinder that keeps the same holder. Calling unbind on that object nulls all seven view
 * fields and drops the holder reference, so a second call fails instead of doing nothing.
 */
package com.android.yhb.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.widget.ExpandableTextView;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but if a lookup throws, no unbinder reaches the
    // caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name only labels this field in the finder's messages. expand_text_view must
    // exist in the layout, or findRequiredView fails.
    target.expandableTextView = finder.castView(finder.findRequiredView(source, R.id.expand_text_view, "field 'expandableTextView'"), R.id.expand_text_view, "field 'expandableTextView'");
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvReply = finder.castView(finder.findRequiredView(source, R.id.tvReply, "field 'tvReply'"), R.id.tvReply, "field 'tvReply'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Later calls throw because target is nulled below once the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field, so a field added to bind must also be nulled here or the
     * holder keeps that view.
     */
    protected void unbind(T target) {
      target.expandableTextView = null;
      target.ivAvatar = null;
      target.tvName = null;
      target.tvReply = null;
      target.ratingBar = null;
      target.tvTime = null;
      target.tvContent = null;
    }
  }
}
