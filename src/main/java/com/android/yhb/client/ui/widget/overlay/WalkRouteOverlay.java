/*
 * Collects the route's points once, at construction: the start, then every step's polyline points
 * in order, then the end. addToMap draws markers at the first and last point and a line through
 * all of them. removeFromMap takes them off, and zoomToSpan fits the camera to every point.
 */
package com.android.yhb.client.ui.widget.overlay;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route on the map: a line through its steps with markers at both ends.
 */
public class WalkRouteOverlay {
    private final Context mContext;
    private final AMap mAMap;
    private final List<LatLng> mPoints = new ArrayList<>();
    private Polyline mPolyline;
    private Marker mStartMarker;
    private Marker mEndMarker;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = aMap;
        // The start and end are added around the steps, so the first and last entries are always
        // the requested endpoints and the list holds at least two points.
        mPoints.add(toLatLng(start));
        for (WalkStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                mPoints.add(toLatLng(point));
            }
        }
        mPoints.add(toLatLng(end));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void addToMap() {
        mStartMarker = mAMap.addMarker(new MarkerOptions().position(mPoints.get(0)).title("起点"));
        mEndMarker = mAMap.addMarker(new MarkerOptions().position(mPoints.get(mPoints.size() - 1)).title("终点"));
        mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(mPoints)
                .color(ContextCompat.getColor(mContext, R.color.colorPrimary)).width(18));
    }

    public void removeFromMap() {
        // Nothing is drawn before addToMap, which sets the polyline together with both markers.
        if (mPolyline != null) {
            mPolyline.remove();
            mStartMarker.remove();
            mEndMarker.remove();
        }
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : mPoints) {
            builder.include(point);
        }
        // 50 is the padding in pixels kept between the bounds and the map's edges.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
