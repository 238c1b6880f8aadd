/*
 * Turns a location result into one log line. A null result gives a failure text, a non-zero code
 * gives the error code and info, and anything else gives coordinates, city, POI name and address.
 */
package com.android.yhb.client.utils;

import com.amap.api.location.AMapLocation;

/**
 * Describes a location result for the log.
 */
public class LocateUtils {

    public static String getLocationStr(AMapLocation location) {
        if (location == null) {
            return "定位失败：无结果";
        }
        if (location.getErrorCode() != 0) {
            return "定位失败：错误码 " + location.getErrorCode() + "，" + location.getErrorInfo();
        }
        return "定位成功：" + location.getLatitude() + "," + location.getLongitude()
                + " " + location.getCity() + " " + location.getPoiName() + " " + location.getAddress();
    }
}
