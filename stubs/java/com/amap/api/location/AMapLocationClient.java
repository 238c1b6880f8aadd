// Stand-in for the AMap location SDK (needs AMap's servers and a GPS device): locates from Android's
// LocationManager (last known fix of the GPS, network or passive provider) and names the spot from the nearest
// entry of the places file.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceFile;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Delivers one result to the listener on the main thread. */
    public void startLocation() {
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    break;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限", 0, 0, null, null, null);
        }
        if (fix == null) {
            return new AMapLocation(13, "定位失败，没有可用的位置信息", 0, 0, null, null, null);
        }
        PlaceFile.Place place = PlaceFile.nearest(context, fix.getLatitude(), fix.getLongitude());
        return new AMapLocation(0, "success", fix.getLatitude(), fix.getLongitude(), place.city, place.name,
                place.city + place.district + place.address);
    }
}
