// Stand-in for the AMap search SDK (needs AMap's servers): looks place names up in the places file.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceFile;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Finds the query's name in the places of its city (name, address or district); reports on the main thread. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<GeocodeAddress> addresses = new ArrayList<>();
                for (PlaceFile.Place p : PlaceFile.search(context, query.locationName, query.city)) {
                    addresses.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lng)));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGeocodeSearched(new GeocodeResult(addresses), 1000);
                    }
                });
            }
        }).start();
    }
}
