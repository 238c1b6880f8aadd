/*
 * Shows one shop's location on an AMap map and offers navigation in an external map app.
 * initContentView reads a ShopDetail from the intent, centres the camera on its coordinates, drops
 * a marker, turns on the user's location layer and prepares a bottom list popup. The tvGuide click
 * opens that popup, and the chosen row launches one of two navigation intents. The MapView's
 * lifecycle is forwarded from the activity's own callbacks. onWalkRouteSearched draws the first
 * walking path when a route search reports code 1000.
 */
package com.android.yhb.client.ui.base;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.android.yhb.client.R;
import com.android.yhb.client.model.ShopDetail;
import com.android.yhb.client.ui.widget.overlay.WalkRouteOverlay;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class MapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    MapView mapView;

    TextView tvName;

    TextView tvAddress;

    private ShopDetail shopDetail;

    /**
     * Starts at 0,0 and is replaced with the shop's coordinates in initContentView; the popup
     * callback reads it later.
     */
    private LatLng latLng = new LatLng(0, 0);
    private AMap mAMap;
    private UiSettings mUiSettings;
    private RouteSearch routeSearch;
    private WalkRouteResult walkRouteResult;

    /**
     * Only the first walking route drawn zooms the camera to fit it; later routes keep the current
     * view.
     */
    private boolean isFirstRoute = true;

    private BottomListPopupView popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableNavBar = true;

        setContentView(R.layout.activity_map);

        // The MapView needs onCreate forwarded with the saved state before getMap is used in
        // initContentView.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initContentView() {
        super.initContentView();

        setTitleText("商家位置");

        shopDetail = (ShopDetail) getIntent().getSerializableExtra("extra_data");

        // Latitude and longitude arrive as strings; parseDouble throws on null or non-numeric
        // text.
        latLng = new LatLng(Double.parseDouble(shopDetail.getLat()), Double.parseDouble(shopDetail.getLng()));

        tvName.setText(shopDetail.getShop_name());
        tvAddress.setText(shopDetail.getAddress());

        mAMap = mapView.getMap();
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);

        // CameraPosition takes target, zoom, tilt and bearing, so this places the shop at zoom 15
        // with tilt 0 and bearing 30.
        final CameraUpdate cameraPosition = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        mAMap.moveCamera(cameraPosition);

        drawMarkers();

        showMyLocation();


        // Built once and reused on every tvGuide click; setCheckedPosition(-1) leaves no row
        // pre-checked. The selection is matched on the first row's label text, so any other row
        // goes to checkBaiduMap.
        popupView = new BottomListPopupView(this)
                .setStringData("选择地图", new String[]{"高德地图", "百度地图"}, null)
                .setCheckedPosition(-1)
                .bindItemLayout(R.layout._xpopup_adapter_text_match)
                .setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (text.equals("高德地图")) {
                            checkGaodeMap(latLng.latitude, latLng.longitude, shopDetail.getAddress());
                        } else {
                            checkBaiduMap(latLng.latitude, latLng.longitude, shopDetail.getAddress());
                        }

                        popupView.dismiss();
                    }
                });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGuide:
                // The prebuilt popupView is shown through a new builder on each click.
                new XPopup.Builder(MapActivity.this).asCustom(popupView).show();
                break;
        }
    }

    private void drawMarkers() {

        // A draggable marker at the shop, added once; mAMap.clear in onWalkRouteSearched would
        // remove it.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .draggable(true);

        mAMap.addMarker(markerOptions);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        Log.d("MapActivity", "rCode:" + rCode);
        // Results with any other code, or with no paths, leave the map unchanged.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                walkRouteResult = result;
                // Only the first path is drawn, using the result's own start and target positions.
                WalkPath walkPath = walkRouteResult.getPaths()
                        .get(0);
                mAMap.clear();// 清理地图上的所有覆盖物
                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                        this, mAMap, walkPath,
                        walkRouteResult.getStartPos(),
                        walkRouteResult.getTargetPos());
                walkRouteOverlay.removeFromMap();
                walkRouteOverlay.addToMap();
                if (isFirstRoute) {
                    walkRouteOverlay.zoomToSpan();
                    isFirstRoute = false;
                }
            }
        }
    }

    private void showMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.myLocationType(6);

        myLocationStyle.interval(3000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒

        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
        mAMap
                .setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {
                    }
                });
    }

    //启动高德地图导航
    private void checkGaodeMap(double elat, double elon, String address) {
        try {
            // The address is percent-encoded with Uri.encode, while the coordinates are appended
            // as raw doubles. For example, lat 31.2, lon 121.5 and address "A B" give
            // poiname=A%20B&lat=31.2&lon=121.5.
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=&poiname=" + Uri.encode(address) +
                    "&lat=" + elat + "&lon=" + elon + "&dev=0");

            // When no app handles this scheme, startActivity throws, and the catch shows a toast
            // instead.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
            android.util.Log.e("intent", e.getMessage());
        }
    }

    //启动百度地图导航
    private void checkBaiduMap(double elat, double elon, String address) {
        Intent intent;
        try {
            // The intent URI names the Baidu package, so only that app can take it. For example,
            // lat 31.2 and lon 121.5 give "destination=latlng:31.2,121.5|name:" followed by the
            // encoded address.
            intent = Intent.getIntent("intent://map/direction?" +
                    "destination=latlng:" + elat + "," + elon + "|name:" + Uri.encode(address) + //终点信息
                    "&mode=driving&" + //导航路线方式
                    "region=" +
                    "&src=#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            // If no app with the named package is installed, startActivity throws and the catch
            // below shows a toast.
            startActivity(intent); //启动调用
        } catch (Exception e) {
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_SHORT).show();
            android.util.Log.e("intent", e.getMessage());
        }
    }
}
