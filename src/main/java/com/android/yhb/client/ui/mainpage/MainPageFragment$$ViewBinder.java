/*
 * Connects a MainPageFragment to its inflated layout. bind looks up each required view by resource
 * id, casts it to the type of the fragment field, and stores it on the fragment. For the clickable
 * views it also installs a debouncing click listener that forwards to the fragment's
 * onViewClicked. Views that carry listeners are kept on the InnerUnbinder that bind returns, so
 * unbind can detach those listeners and then null every field it set. bind has to run before any
 * of these fields are read, and the returned Unbinder can be unbound only once.
 */
package com.android.yhb.client.ui.mainpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.widget.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

/**
 * Binder for MainPageFragment and its subclasses; T lets the same code assign the package-private
 * view fields on whichever subclass is bound.
 */
public class MainPageFragment$$ViewBinder<T extends MainPageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because the listener-bearing views are stored on
    // it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent, and castView
    // converts the view to the field's declared type; the description names the field so a layout
    // mismatch points at it.
    target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    target.containerViewPager = finder.castView(finder.findRequiredView(source, R.id.containerViewPager, "field 'containerViewPager'"), R.id.containerViewPager, "field 'containerViewPager'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'"), R.id.app_bar, "field 'appBarLayout'");
    target.textBannerView = finder.castView(finder.findRequiredView(source, R.id.textBanner, "field 'textBannerView'"), R.id.textBanner, "field 'textBannerView'");
    target.searchBar = finder.castView(finder.findRequiredView(source, R.id.searchBar, "field 'searchBar'"), R.id.searchBar, "field 'searchBar'");
    // bgGradient is declared as a plain View, so no cast step is needed.
    target.bgGradient = finder.findRequiredView(source, R.id.bgGradient, "field 'bgGradient'");
    // The view is kept on the unbinder as well as cast into tag_1, so unbind can later remove its
    // listener even after the fragment field is nulled.
    unbinder.tag1View = finder.findRequiredView(source, R.id.tag_1, "field 'tag_1' and method 'onViewClicked'");
    target.tag_1 = finder.castView(unbinder.tag1View, R.id.tag_1, "field 'tag_1'");
    // ButterKnife's debouncing listener filters rapid repeat taps before they reach the fragment.
    unbinder.tag1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All tag and control listeners call the same onViewClicked with the tapped view, and the
        // fragment branches on its id.
        target.onViewClicked(p0);
      }
    });
    unbinder.tag2View = finder.findRequiredView(source, R.id.tag_2, "field 'tag_2' and method 'onViewClicked'");
    target.tag_2 = finder.castView(unbinder.tag2View, R.id.tag_2, "field 'tag_2'");
    unbinder.tag2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tag3View = finder.findRequiredView(source, R.id.tag_3, "field 'tag_3' and method 'onViewClicked'");
    target.tag_3 = finder.castView(unbinder.tag3View, R.id.tag_3, "field 'tag_3'");
    unbinder.tag3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tag4View = finder.findRequiredView(source, R.id.tag_4, "field 'tag_4' and method 'onViewClicked'");
    target.tag_4 = finder.castView(unbinder.tag4View, R.id.tag_4, "field 'tag_4'");
    unbinder.tag4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout1 = finder.castView(finder.findRequiredView(source, R.id.relativeLayout1, "field 'relativeLayout1'"), R.id.relativeLayout1, "field 'relativeLayout1'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tabLayout'"), R.id.tab, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.collapseLayout = finder.castView(finder.findRequiredView(source, R.id.collapseLayout, "field 'collapseLayout'"), R.id.collapseLayout, "field 'collapseLayout'");
    unbinder.tvLocationView = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = finder.castView(unbinder.tvLocationView, R.id.tvLocation, "field 'tvLocation'");
    unbinder.tvLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvMultipleView = finder.findRequiredView(source, R.id.tvMultiple, "field 'tvMultiple' and method 'onViewClicked'");
    target.tvMultiple = finder.castView(unbinder.tvMultipleView, R.id.tvMultiple, "field 'tvMultiple'");
    unbinder.tvMultipleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvDistanceView = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = finder.castView(unbinder.tvDistanceView, R.id.tvDistance, "field 'tvDistance'");
    unbinder.tvDistanceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvTypeView = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(unbinder.tvTypeView, R.id.tvType, "field 'tvType'");
    unbinder.tvTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvSearchView = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(unbinder.tvSearchView, R.id.tvSearch, "field 'tvSearch'");
    unbinder.tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchIcon = finder.castView(finder.findRequiredView(source, R.id.ivSearchIcon, "field 'ivSearchIcon'"), R.id.ivSearchIcon, "field 'ivSearchIcon'");
    // statusBar stays an uncast View, as the fragment only adjusts its layout params, translation
    // and alpha.
    target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    unbinder.ivIconLocateView = finder.findRequiredView(source, R.id.ivIconLocate, "field 'ivIconLocate' and method 'onViewClicked'");
    target.ivIconLocate = finder.castView(unbinder.ivIconLocateView, R.id.ivIconLocate, "field 'ivIconLocate'");
    unbinder.ivIconLocateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.bgInput = finder.findRequiredView(source, R.id.bgInput, "field 'bgInput'");
    target.header = finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.headerMask = finder.findRequiredView(source, R.id.headerMask, "field 'headerMask'");
    target.ivMessageDot = finder.castView(finder.findRequiredView(source, R.id.ivMessageDot, "field 'ivMessageDot'"), R.id.ivMessageDot, "field 'ivMessageDot'");
    // ivScan has no fragment field; the unbinder is the only holder of this view, and it keeps it
    // solely to clear the listener.
    unbinder.ivScanView = finder.findRequiredView(source, R.id.ivScan, "method 'onViewClicked'");
    unbinder.ivScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Like ivScan, ivNotice is bound only for its click, which the fragment routes to the message
    // or login screen.
    unbinder.ivNoticeView = finder.findRequiredView(source, R.id.ivNotice, "method 'onViewClicked'");
    unbinder.ivNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });

    // Returning the unbinder hands ownership of teardown to the caller, which must call unbind
    // once when the views are released.
    return unbinder;
  }

  /**
   * Protected hook so a binder subclass can return a subclass of InnerUnbinder with extra
   * teardown.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and every view given a click listener, so both can be released
   * together.
   */
  protected static class InnerUnbinder<T extends MainPageFragment> implements Unbinder {
    /**
     * These package-private fields are written directly by bind and read only by unbind.
     */
    View tag1View;

    View tag2View;

    View tag3View;

    View tag4View;

    View tvLocationView;

    View tvMultipleView;

    View tvDistanceView;

    View tvTypeView;

    View tvSearchView;

    View ivIconLocateView;

    View ivScanView;

    View ivNoticeView;

    /**
     * Non-null while bindings are live; setting it to null afterwards doubles as the
     * already-unbound flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here rather than running into null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared only after the overridable unbind has finished using it.
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled, so a detached view can no
     * longer call back into the fragment.
     */
    protected void unbind(T target) {
      target.swipeLayout = null;
      target.containerViewPager = null;
      target.rootView = null;
      target.container = null;
      target.appBarLayout = null;
      target.textBannerView = null;
      target.searchBar = null;
      target.bgGradient = null;
      tag1View.setOnClickListener(null);
      target.tag_1 = null;
      tag2View.setOnClickListener(null);
      target.tag_2 = null;
      tag3View.setOnClickListener(null);
      target.tag_3 = null;
      tag4View.setOnClickListener(null);
      target.tag_4 = null;
      target.relativeLayout1 = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.banner = null;
      target.collapseLayout = null;
      tvLocationView.setOnClickListener(null);
      target.tvLocation = null;
      tvMultipleView.setOnClickListener(null);
      target.tvMultiple = null;
      tvDistanceView.setOnClickListener(null);
      target.tvDistance = null;
      tvTypeView.setOnClickListener(null);
      target.tvType = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.ivSearchIcon = null;
      target.statusBar = null;
      ivIconLocateView.setOnClickListener(null);
      target.ivIconLocate = null;
      target.bgInput = null;
      target.header = null;
      target.headerMask = null;
      target.ivMessageDot = null;
      // ivScan and ivNotice have no fragment fields, so only their listeners need removal.
      ivScanView.setOnClickListener(null);
      ivNoticeView.setOnClickListener(null);
    }
  }
}
