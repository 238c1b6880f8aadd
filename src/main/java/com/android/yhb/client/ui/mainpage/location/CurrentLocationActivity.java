package com.android.yhb.client.ui.mainpage.location;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.CurrentLocation;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.functions.Consumer;

/**
 * Shows the current located place and city. Tapping a located place sends it as SELECT_LOCATION and
 * closes the screen.
 */
public class CurrentLocationActivity extends BaseActivity {

    TextView tvCity;
    TextView tvLocation;

    /**
     * Filled only by a fix with error code 0. A failed fix leaves the previous values in place.
     */
    private CurrentLocation currentLocation = new CurrentLocation();
    /**
     * City that scopes the POI search. It starts from the stored location and is overwritten by
     * any city arriving on SELECT_CITY.
     */
    private String tempCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_current_location);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText("定位");
        tvLocation.setText("定位中...");
    }

    @Override
    public void initData() {
        super.initData();
        // START_LOCATION is sent with payload 101 here. LocationActivity sends the same event with 102.
        RxBus.getInstance().send(Events.START_LOCATION, 101);
        // With no stored location, tvCity keeps its layout text and tempCity stays null.
        if (Hawk.get("sp_current_location") != null) {
            CurrentLocation location = Hawk.get("sp_current_location");
            tvCity.setText(location.getCity());
            tempCity = location.getCity();
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        RxBus.withActivity(this)
                .setEvent(Events.LOCATION_RESULT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        AMapLocation l = event.getContent();
                        if (l != null) {
                            // In AMap, error code 0 means the fix succeeded. A null location and
                            // any other code both show the failure text.
                            if (l.getErrorCode() == 0) {
                                tvLocation.setText(l.getPoiName());

                                currentLocation.setName(l.getPoiName());
                                currentLocation.setCity(l.getCity());
                                currentLocation.setLatitude(l.getLatitude());
                                currentLocation.setLongitude(l.getLongitude());

                            } else {
                                tvLocation.setText("定位失败,请重试");
                            }
                        } else {
                            tvLocation.setText("定位失败,请重试");
                        }
                    }
                }).create();

        RxBus.withActivity(this)
                .setEvent(Events.SELECT_CITY)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        String city = event.getContent();
                        tvCity.setText(city);
                        tempCity = city;
                    }
                }).create();

        // This screen both sends and listens for SELECT_LOCATION, so one sent by any other screen also
        // closes it.
        RxBus.withActivity(this)
                .setEvent(Events.SELECT_LOCATION)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        finish();
                    }
                })
                .create();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etSearchLocation:
                ActivityUtil.gotoPoiSearchActivity(this, tempCity);
                break;
            case R.id.tvCity:
                ActivityUtil.gotoLocationActivity(this);
                break;
            case R.id.tvReLocate:
                RxBus.getInstance().send(Events.START_LOCATION, 101);
                // Resetting to the locating text blocks picking the place until a new fix
                // succeeds.
                tvLocation.setText("定位中...");
                break;
            // These two literals must match the status texts set in initContentView, tvReLocate
            // and the LOCATION_RESULT handler exactly, or an unfinished fix could be picked.
            case R.id.tvLocation:
                // only a successfully located place can be picked
                if (!tvLocation.getText().equals("定位中...")
                        && !tvLocation.getText().equals("定位失败,请重试")) {
                    RxBus.getInstance().send(Events.SELECT_LOCATION, currentLocation);
                    finish();
                }
                break;
        }
    }
}
