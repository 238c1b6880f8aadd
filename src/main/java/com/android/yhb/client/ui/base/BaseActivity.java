/*
 * Wraps every screen's layout in a shared frame with a status-bar spacer and an optional top nav
 * bar. onCreate sets up the dialog factory, locks portrait, reports app start for push, and
 * subscribes to EXIT. setContentView(int) inflates the layout, wraps it through
 * setContentView(View), then runs initData, initEvent and initContentView in that order for
 * subclasses to override. Subclasses must set enableNavBar and enableUltimateBar before calling
 * setContentView, because it reads them. onRequestError turns request failures into toasts or a
 * logout.
 */
package com.android.yhb.client.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.service.ApiException;
import com.android.yhb.client.ui.base.dialog.BaseDialogFragment;
import com.android.yhb.client.ui.base.dialog.DialogFactory;
import com.android.yhb.client.utils.ActivityUtil;
import com.cloud.mvpkit.nucleus5.presenter.Presenter;
import com.cloud.mvpkit.nucleus5.view.NucleusFragmentActivity;
import com.cloud.mvpkit.util.CommonUtils;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.functions.Consumer;

/**
 * App Base Activity
 */
public class BaseActivity<P extends Presenter> extends NucleusFragmentActivity<P> {

    // dialogFactory
    protected DialogFactory mDialogFactory;

    /**
     * Both flags are read only in setContentView(View). With the false default, the nav bar is
     * hidden.
     */
    protected boolean enableNavBar = false;
    protected boolean enableUltimateBar = true;

    // UI
    // topNavBarView
    protected RelativeLayout topNavBarView;

    // title
    protected TextView tvTitle;

    // left back icon
    protected void clickLeftBackIcon() {
        // The onBackClick hook runs before finish, so a subclass can act while the activity is
        // still alive.
        onBackClick();
        finish();
    }

    // back icon image view
    protected ImageView ivNavBack;

    // right text
    protected TextView tvRightText;

    // content layout
    protected ViewGroup contentLayout;

    /**
     * Has package access so the binder can assign it. setContentView resizes it to the status bar
     * height.
     */
    View baseStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory receives savedInstanceState so dialog listeners can be restored. It must
        // exist before getDialogListener, clearDialogListener or onSaveInstanceState use it.
        mDialogFactory = new DialogFactory(getSupportFragmentManager(), savedInstanceState);
        mDialogFactory.restoreDialogListener(this);

        // 锁定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //友盟推送统计
        PushAgent.getInstance(this).onAppStart();

        //关闭所有界面
        RxBus.withActivity(this).setEvent(Events.EXIT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) {
                        // Every activity that ran this onCreate subscribes to EXIT, so one
                        // such event finishes all of them.
                        finish();
                    }
                })
                .create();
    }

    public BaseDialogFragment.BaseDialogListener getDialogListener() {
        return mDialogFactory.mListenerHolder.getDialogListener();
    }

    public void clearDialogListener() {
        mDialogFactory.mListenerHolder.setDialogListener(null);
    }

    //保存DialogListener key
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the key that the DialogFactory reads back from savedInstanceState in onCreate.
        mDialogFactory.mListenerHolder.saveDialogListenerKey(outState);
    }

    @Override
    public void setContentView(View view) {
        // Whatever the caller passes is placed inside activity_base's content area and stretched
        // to fill it, rather than becoming the window's root.
        super.setContentView(R.layout.activity_base);
        contentLayout = findViewById(R.id.layout_base_content);
        contentLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding must come after activity_base is inflated, because the bound ids live in that
        // layout; a missing one throws.
        ButterKnife.bind(this);
        baseStatus.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getStatusLandscapeBarHeight()));

        // Hiding uses GONE, so the content moves up into the nav bar's space.
        if (!enableNavBar) {
            topNavBarView.setVisibility(View.GONE);
        }

        if (enableUltimateBar) UltimateBar.Companion.with(this).statusDark(true).create().transparentBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the root's own layout params are ignored, and addView
        // applies MATCH_PARENT instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
        // The init hooks run only after the views are bound, so subclasses can touch bound fields
        // inside them.
        initData();
        initEvent();
        initContentView();
    }

    /**
     * on view back click
     */
    public void onBackClick() {

    }

    /**
     * initData
     */
    public void initData() {

    }

    /**
     * init view
     */
    public void initContentView() {

    }

    /**
     * initEvent
     */
    public void initEvent() {

    }


    /**
     * set title
     *
     * @param title title
     */
    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * set right text
     *
     * @param text
     */
    public void setRightText(String text) {
        tvRightText.setText(text);
    }


    public void onRequestError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // An expired-token message clears the stored token, sends LOG_OUT and opens login
            // instead of showing a toast.
            if (apiException.getErrMsg().equals("token失效")) {
                Hawk.put("sp_token", null);
                RxBus.getInstance().send(Events.LOG_OUT, null);
                ActivityUtil.gotoLoginActivity(this);
            } else {
                Toast.makeText(this, apiException.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any error other than ApiException gets a generic network-error toast.
            Toast.makeText(this, "网络错误,请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent's onPause and onResume calls are paired with the lifecycle so session
        // timing is recorded per activity.
        MobclickAgent.onPause(this);
        Log.d("BaseActivity", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
