/*
 * Runs a QR-code scanner screen. initContentView sets the title, starts an endless scan-line
 * animation and asks for a permission. initEvent subscribes to bus events: a PERMISSION_RESULT of
 * GRANTED places a ZXing CaptureFragment in the container, and REFUSED closes the screen. Decoded
 * text that starts with http: or https: opens the in-app web page. A PUSH_SCHEME event, which the
 * web page sends when it hands off an app-scheme link, also closes this screen.
 */
package com.android.yhb.client.ui.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.permission.PermissionsHelper;
import com.cloud.mvpkit.beans.PermissinResult;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

public class QRScanActivity extends BaseActivity{

    ImageView ivScanning;
    FrameLayout container;

    private CaptureFragment captureFragment;


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.d("QRScanActivity","解析结果:"+result);
            if(result.startsWith("http:")||result.startsWith("https:")){
                ActivityUtil.gotoUaWebActivity(QRScanActivity.this,result);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(QRScanActivity.this, "无效二维码", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableNavBar=true;
        setContentView(R.layout.activity_q_r_scan);

    }

    @Override
    public void initContentView() {
        super.initContentView();

        setTitleText("扫一扫");

        // ScaleAnimation(1,1,0,1) keeps the width at 100% and grows the height from 0 to 100%
        // about the default top-left pivot. The line therefore sweeps down over 1200 ms and
        // restarts from zero each time.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1,1,0,1);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(1200);
        ivScanning.startAnimation(scaleAnimation);


        // The camera preview is not created here; it waits for the PERMISSION_RESULT handler in
        // initEvent.
        PermissionsHelper.askPermission(this,10006);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        RxBus.withActivity(this)
                .setEvent(Events.PUSH_SCHEME)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        finish();
                    }
                }).create();


        RxBus.withActivity(this)
                .setEvent(Events.PERMISSION_RESULT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) {
                        switch (((PermissinResult)events.getContent()).getResult()){
                            case PermissionsHelper.GRANTED:

                                // A new fragment is built on each GRANTED event, and replace swaps
                                // out any earlier one in the container. The analyze callback is
                                // set before commit, so the first decode already reaches it.
                                captureFragment = new CaptureFragment();
                                // 为二维码扫描界面设置定制化界面
                                CodeUtils.setFragmentArgs(captureFragment, R.layout.ang_scan_camera);
                                captureFragment.setAnalyzeCallback(analyzeCallback);
                                getSupportFragmentManager().beginTransaction().replace(R.id.container, captureFragment).commit();

                                break;
                            case PermissionsHelper.REFUSED:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        }).create();

    }
}
