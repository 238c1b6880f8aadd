// Stand-in for the AMap location SDK (needs AMap's servers and a GPS device): receives location results.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
