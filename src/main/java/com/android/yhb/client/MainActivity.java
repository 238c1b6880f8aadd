/*
 * Main screen with four tab pages in a pager that cannot be swiped, driven by a bottom tab bar
 * that sends logged-out users to login for every tab but the first. RxBus events switch pages,
 * start location lookups and deliver permission results. Location requests queue a requester code
 * in from, and each location result is tagged with the oldest code and sent back out as
 * LOCATION_RESULT. On each start the presenter fetches version info, and showUpdate may open an
 * update popup whose confirm leads through a storage permission request to the APK download. It
 * also shows a policy popup until accepted, handles press-back-twice-to-exit and opens scheme data
 * passed in the launch or a new intent.
 */
package com.android.yhb.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.UpdateBean;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.ui.collection.CollectionFragment;
import com.android.yhb.client.ui.mainpage.MainPageFragment;
import com.android.yhb.client.ui.mine.MineFragment;
import com.android.yhb.client.ui.voucher.VoucherFragment;
import com.android.yhb.client.ui.widget.NoScrollViewPager;
import com.android.yhb.client.ui.widget.NormalItemView;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.BaseUtils;
import com.android.yhb.client.utils.LocateUtils;
import com.android.yhb.client.utils.permission.PermissionsHelper;
import com.cloud.mvpkit.beans.PermissinResult;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.CommonUtils;
import com.cloud.mvpkit.util.DownloadUtil;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.mainTabLayout)
    PageBottomTabLayout mTabLayout;
    @BindView(R.id.mainViewPager)
    NoScrollViewPager mViewPager;
    /**
     * True for 1.5 s after a first back press; a second back press inside that window finishes the
     * screen.
     */
    private boolean isTouchDown;
    /**
     * The update popup now or last shown, null until showUpdate first shows one; onKeyDown ignores
     * back while it is open.
     */
    private BasePopupView updateView;
    /**
     * The last update info shown; the storage GRANTED handler reads its APK link.
     */
    private UpdateBean updateBean;
    @BindView(R.id.base_status)
    View baseStatus;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Stays false until the update popup's confirm is pressed, so a storage grant from any other
     * request does not start a download.
     */
    private boolean isDownLoad = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableUltimateBar = true;
        setContentView(R.layout.activity_main);
    }


    /**
     * Handles a scheme payload in the launch intent; onNewIntent does the same for later intents.
     */
    public void initData(){
        super.initData();
        executePushAction();
    }

    public void initEvent() {
        super.initEvent();
        // LOG_OUT returns to page 0, and BAGSCHEME below moves to page 1. Pages change only this
        // way or through the tab bar, because swiping is turned off.
        RxBus.withActivity(this).setEvent(Events.LOG_OUT).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                mViewPager.setCurrentItem(0);
            }
        }).create();
        RxBus.withActivity(this).setEvent(Events.START_LOCATION).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // The event content must be an Integer. It is queued in from and stamped onto a
                // later location result, so each requester can match its reply on LOCATION_RESULT.
                from.add((int) events.getContent());
                initLocation();
            }
        }).create();
        RxBus.withActivity(MainActivity.this).setEvent(Events.BAGSCHEME).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                mViewPager.setCurrentItem(1);
            }
        }).create();
        // For the storage permission, result GRANTED starts the APK download only after the update
        // popup's confirm was pressed. Result REFUSED closes the screen. For any other permission, GRANTED
        // goes on to request 10001.
        RxBus.withActivity(this).setEvent(Events.PERMISSION_RESULT).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) {
                PermissinResult result = (PermissinResult) events.getContent();
                // The permission name decides the branch, so any name containing
                // WRITE_EXTERNAL_STORAGE goes to the download path.
                if (result.getPermissionName().contains("WRITE_EXTERNAL_STORAGE")){
                    switch (result.getResult()) {
                        case PermissionsHelper.GRANTED:
                            if (isDownLoad) {
                                // The popup is dismissed only when downApk returns true; otherwise
                                // it stays open so the user can press confirm again.
                                if (DownloadUtil.downApk(MainActivity.this,updateBean.getApk())) {
                                    if (updateView != null) {
                                        updateView.dismiss();
                                    }
                                }
                            }
                            break;
                        case PermissionsHelper.REFUSED:
                            finish();
                            break;
                        default:
                            break;
                    }
                }else {
                    switch (result.getResult()) {
                        case PermissionsHelper.GRANTED:
                            // Asks for code 10001, the same request the update popup's confirm
                            // sends, so the answer comes back through this handler.
                            PermissionsHelper.askPermission(MainActivity.this, 10001);
                            break;
                        case PermissionsHelper.REFUSED:
                            finish();
                            break;
                        default:
                            break;
                    }
                }

            }
        }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
            }
        }).create();

    }


    public void initContentView() {
        super.initContentView();
        UltimateBar.Companion.with(this)
                .applyNavigation(false)
                .statusDark(true)
                .create().immersionBar();

        // The policy popup only opens while the stored flag is still true, so it sits over the
        // pages built below.
        showPolicy();
        mViewPager.setPagingEnabled(false);
        //页面集合
        final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new MainPageFragment());
        fragmentArrayList.add(new VoucherFragment());
        fragmentArrayList.add(new CollectionFragment());
        fragmentArrayList.add(new MineFragment());

        // A limit of 4 covers the other three pages, so once created all four fragments are kept
        // rather than rebuilt.
        mViewPager.setOffscreenPageLimit(4);
        //FragmentStatePagerAdapter
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances; list order must match the tab order below: home,
                // voucher, collection, mine.
                return fragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }
        });

        NavigationController navigationController = mTabLayout.custom()
                .addItem(newItem(R.mipmap.icon_main, R.mipmap.icon_main_selected, getResources().getString(R.string.tab_home)))
                .addItem(newItem(R.mipmap.icon_voucher, R.mipmap.icon_voucher_selected, getResources().getString(R.string.tab_voucher)))
                .addItem(newItem(R.mipmap.icon_collection, R.mipmap.icon_collection_selected, getResources().getString(R.string.tab_collection)))
                .addItem(newItem(R.mipmap.icon_mine, R.mipmap.icon_mine_selected, getResources().getString(R.string.tab_mine)))
                .build();

        // Links the bar and the pager so selecting a tab changes the page and the other way round.
        navigationController.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the page at the left edge, so the status view is hidden whenever
                // page 0 is showing or the pager is sliding away from it, and is visible on pages
                // 1 to 3.
                baseStatus.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Logged-in users change tabs freely; picking tab 1 also sends a "bag" analytics
                // event with type "click".
                if (BaseUtils.isLogin()) {
                    if (index == 1) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", "click");
                        MobclickAgent.onEventObject(MainActivity.this, "bag", map);
                    }
                }else {
                    // Logged out, tab 2 for example opens the login screen, and the selection is
                    // forced back to tab 0 in every case.
                    if (index > 0) {
                        ActivityUtil.gotoLoginActivity(MainActivity.this);
                    }
                    navigationController.setSelect(0);
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // Asks for code 10002 at startup; its result arrives on PERMISSION_RESULT, where GRANTED
        // goes on to request 10001.
        PermissionsHelper.askPermission(this, 10002);
    }

    /**
     * Builds one tab with normal and selected icons, grey text when unselected and the primary
     * colour when selected.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(ContextCompat.getColor(this , R.color.grey_8A));
        normalItemView.setTextCheckedColor(ContextCompat.getColor(this ,R.color.colorPrimary));
        return normalItemView;
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Example: requests 3 then 5 are queued; the first result is tagged 3, the second 5,
            // then the queue is empty and location stops. A null location still uses up its
            // requester.
            int requester = from.poll();
            if (location != null) {
                // Subscribers to LOCATION_RESULT read this key to tell whether a result is theirs.
                location.getExtras().putInt("extra_page_from", requester);
            }
            RxBus.getInstance().send(Events.LOCATION_RESULT,location);
            Log.d(MainActivity.class.getSimpleName(), LocateUtils.getLocationStr(location));
            // The client keeps running at its 10 s interval while codes are still waiting, so each
            // further result serves the next one.
            if (from.isEmpty()) stopLocation();
        }
    };
    /**
     * Requester codes of START_LOCATION still waiting for a result, oldest first.
     */
    private final ArrayDeque<Integer> from = new ArrayDeque<>();


    /**
     * The client is created once and reused; each call reapplies the options and starts location
     * again.
     */
    private void initLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationOption(getDefaultOption());
            //设置定位监听
            locationClient.setLocationListener(locationListener);
        }
        startLocation();
    }

    /**
     * Called only from the listener, which runs only after initLocation has created the client.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }


    /**
     * Builds a fresh option each call: repeated high-accuracy fixes every 10 s with addresses, so
     * callbacks keep coming until stopLocation. setLocationProtocol is static and applies to all
     * clients.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先
        mOption.setHttpTimeOut(10000);//可选，设置网络请求超时时间
        mOption.setInterval(10 * 1000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    private void startLocation() {
        locationClient.setLocationOption(getDefaultOption());
        locationClient.startLocation();
        Log.d("MainActivity","startLocation");
    }

    /**
     * Does nothing if no client was made; nulling the field makes a later initLocation build a new
     * client.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the update popup is open nothing happens here; its callback also consumes back, so
        // only its buttons close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (updateView == null || updateView.isDismiss()) {
                if (!isTouchDown) {
                    isTouchDown = true;
                    Toast.makeText(getApplicationContext(), "再按一次退出卖集", Toast.LENGTH_SHORT).show();
                    // The timer is bound to the lifecycle so it is dropped with the activity, and
                    // it clears the flag on the main thread after 1500 ms.
                    Observable.timer(1500, TimeUnit.MILLISECONDS).compose(this.<Long>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    isTouchDown = false;
                                }
                            });
                } else {
                    finish();
                }
            }
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("MainActivity", "onNewIntent");
        // The new intent replaces the stored one so executePushAction reads its extras rather than
        // the launch intent's.
        setIntent(intent);
        //跳转处理
        executePushAction();
    }


    /**
     * Reads "extra_data"; when it is missing or empty nothing happens, otherwise it is passed to
     * pushScheme.
     */
    private void executePushAction() {
        String serviceData = getIntent().getStringExtra("extra_data");
        if (TextUtils.isEmpty(serviceData)) {
            return;
        }
        ActivityUtil.pushScheme(this, serviceData);
    }

    /**
     * The local version code is a string and is parsed here; only an exact match with the server's
     * code skips the popup, so any other value shows it.
     */
    public void showUpdate(UpdateBean updateBean) {
        int vercode = Integer.parseInt(CommonUtils.getVersinCode());
        if (vercode == updateBean.getVersion_code()) {
            return;
        }
        this.updateBean = updateBean;
        CustomPopup customPopup = new CustomPopup(this, updateBean);
        // onStart fetches version info on every start, so the earlier popup is closed before a new
        // one is made.
        if (updateView != null) updateView.dismiss();
        // Touching outside does nothing and back returns true, so the popup closes only through
        // its buttons or by showUpdate.
        updateView = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed() {
                        return true;
                    }
                })
                .asCustom(customPopup).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("Main1Activity","onStart");
        // Every start, including a return from the background, asks for version info again.
        getPresenter().getVersionInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("Main1Activity","onStop");
    }

    /**
     * Update popup. Cancel just closes it when update is 2 and finishes the activity for any other
     * value. Confirm only sets isDownLoad and requests storage access; the download starts from
     * the PERMISSION_RESULT handler.
     */
    class CustomPopup extends CenterPopupView {
        private Activity activity;
        private UpdateBean updateBean;

        public CustomPopup(@NonNull Activity activity, UpdateBean updateBean) {
            super(activity);
            this.activity = activity;
            this.updateBean = updateBean;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tvVersion = findViewById(R.id.tvVersion);
            TextView tvContent = findViewById(R.id.tvContent);
            tvContent.setText(updateBean.getDescription());
            tvVersion.setText(updateBean.getVersion_name());
            findViewById(R.id.tvCancle).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateBean.getUpdate() == 2) {
                        dismiss();
                    } else {
                        activity.finish();
                    }
                }
            });
            findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before the request so the PERMISSION_RESULT handler knows
                    // the grant is meant for the download.
                    isDownLoad = true;
                    PermissionsHelper.askPermission(MainActivity.this,10001);
                }
            });
        }


            @Override
        protected void onShow() {
            super.onShow();
        }


        @Override
        protected int getMaxHeight() {
            // The popup is capped at 262 by 299 dp, converted to pixels.
            return CommonUtils.dp2px(299);
        }

        @Override
        protected int getMaxWidth() {
            return CommonUtils.dp2px(262);
        }
        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_update;
        }
    }

    /**
     * "sp_policy" defaults to true in Hawk, so the popup shows on first run and on every start
     * until confirm stores false.
     */
    public void showPolicy() {
        if (!Hawk.get("sp_policy",true)) return;
        PolicyPopup customPopup = new PolicyPopup(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed() {
                        return true;
                    }
                })
                .asCustom(customPopup).show();
    }


     class PolicyPopup extends CenterPopupView {
        public PolicyPopup(@NonNull Activity activity) {
            super(activity);
        }
        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.tvCancle).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the main screen and leaves the flag true, so the popup comes
                    // back on the next launch.
                    finish();
                }
            });
            findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hawk.put("sp_policy",false);
                    dismiss();
                }
            });
            findViewById(R.id.tvPolicy).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the rules screen and leaves the popup open for the user's answer.
                    ActivityUtil.gotoRulesActivity(MainActivity.this);
                }
            });
        }


        @Override
        protected void onShow() {
            super.onShow();
        }


        @Override
        protected int getMaxHeight() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return 0;
        }
        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_policy;
        }
    }
}
