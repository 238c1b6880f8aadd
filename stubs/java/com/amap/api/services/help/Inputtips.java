// Stand-in for the AMap search SDK (needs AMap's servers): suggests places from the places file by keyword (over
// name, address and district) and, when the query limits it, by city.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceFile;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        /** rCode 1000 is success. */
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Searches on a background thread and reports on the main thread. */
    public void requestInputtipsAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PlaceFile.Place> all = PlaceFile.load(context);
                final List<Tip> tips = new ArrayList<>();
                String city = query.cityLimit ? query.city : null;
                for (PlaceFile.Place p : PlaceFile.search(context, query.keyword, city)) {
                    tips.add(new Tip(String.valueOf(all.indexOf(p)), new LatLonPoint(p.lat, p.lng), p.name,
                            p.district, p.address));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetInputtips(tips, 1000);
                    }
                });
            }
        }).start();
    }
}
