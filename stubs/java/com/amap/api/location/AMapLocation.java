// Stand-in for the AMap location SDK (needs AMap's servers and a GPS device): one location result.
package com.amap.api.location;

import android.os.Bundle;

/**
 * Unlike AMap's class, which extends android.location.Location, this is a plain holder whose
 * values are fixed at construction, and its extras are always an empty Bundle.
 */
public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String poiName;
    private final String address;
    private final Bundle extras = new Bundle();

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city, String poiName,
                 String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poiName = poiName;
        this.address = address;
    }

    /** 0 when the location succeeded. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }

    public Bundle getExtras() {
        return extras;
    }
}
