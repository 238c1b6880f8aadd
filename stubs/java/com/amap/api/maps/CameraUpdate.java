// Stand-in for the AMap map SDK (needs a map renderer and AMap's servers): a camera move, resolved against the map.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(AMap map);
}
