// Stand-in for AMap's place data (needs AMap's servers): the places listed in the raw resource amap_places.json.
package com.amap.api.services.core;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlaceFile {

    public static class Place {
        public String name;
        public String address;
        public String district;
        public String city;
        public double lat;
        public double lng;
    }

    private static List<Place> places;

    public static synchronized List<Place> load(Context context) {
        if (places == null) {
            int id = context.getResources().getIdentifier("amap_places", "raw", context.getPackageName());
            try (Reader reader = new InputStreamReader(context.getResources().openRawResource(id),
                    StandardCharsets.UTF_8)) {
                places = Arrays.asList(new Gson().fromJson(reader, Place[].class));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    public static Place nearest(Context context, double lat, double lng) {
        Place best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Place place : load(context)) {
            float d = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(place.lat, place.lng));
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Places whose name, address or district contains the keyword, within the city when one is given. */
    public static List<Place> search(Context context, String keyword, String city) {
        List<Place> result = new ArrayList<>();
        for (Place place : load(context)) {
            if (!TextUtils.isEmpty(city) && !place.city.startsWith(city)) {
                continue;
            }
            if (place.name.contains(keyword) || place.address.contains(keyword) || place.district.contains(keyword)) {
                result.add(place);
            }
        }
        return result;
    }
}
