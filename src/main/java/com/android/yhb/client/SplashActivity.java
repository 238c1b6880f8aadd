/*
 * Launch screen that either forwards a scheme link straight to the main screen, closes itself when
 * a task already has the main screen at its base, or waits two seconds and then opens the main
 * screen. Each path finishes the splash screen.
 */
package com.android.yhb.client;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    private Disposable disposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    public void initContentView() {
        super.initContentView();
        // A non-empty "scheme_url" extra skips the delay and is handed to the main screen at once.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("scheme_url"))) {
            ActivityUtil.gotoMainActivity(this, getIntent().getStringExtra("scheme_url"));
            finish();
        } else {
            // When the main screen is already at the base of a task, closing here brings that task
            // back instead of making a new one.
            if(isExistMainActivity(MainActivity.class)){
                finish();
            }else{
                nextStep();
            }
        }
    }


    public void initData() {
        super.initData();
    }

    private void nextStep() {
        // Bound to the lifecycle, so leaving the splash early cancels the pending move to the main
        // screen; errors are ignored.
        disposable = Observable.timer(2000, TimeUnit.MILLISECONDS).compose(this.<Long>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ActivityUtil.gotoMainActivity(SplashActivity.this,null);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * False when the class cannot be resolved to a component; otherwise true only if one of the
     * first ten running tasks has it as its base activity.
     */
    private boolean isExistMainActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am =
                    (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            @SuppressWarnings("deprecation")
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

}
