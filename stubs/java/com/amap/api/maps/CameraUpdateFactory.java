// Stand-in for the AMap map SDK (needs a map renderer and AMap's servers): makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                return position;
            }
        };
    }

    /** Centres the bounds; zooms so they fit the map view less the padding, in 256-pixel web-Mercator tiles. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                LatLng sw = bounds.southwest;
                LatLng ne = bounds.northeast;
                CameraPosition current = map.getCameraPosition();
                double y1 = mercatorY(sw.latitude);
                double y2 = mercatorY(ne.latitude);
                LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh((y1 + y2) / 2))),
                        (sw.longitude + ne.longitude) / 2);
                float zoom = current.zoom;
                int width = map.view.getWidth() - 2 * padding;
                int height = map.view.getHeight() - 2 * padding;
                if (width > 0 && height > 0) {
                    double spanX = Math.max(Math.toRadians(ne.longitude - sw.longitude), 1e-9);
                    double spanY = Math.max(y2 - y1, 1e-9);
                    double scale = Math.min(width * 2 * Math.PI / spanX, height * 2 * Math.PI / spanY) / 256;
                    zoom = (float) Math.min(Math.log(scale) / Math.log(2), 20);
                }
                return new CameraPosition(center, zoom, current.tilt, current.bearing);
            }
        };
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + phi / 2));
    }
}
