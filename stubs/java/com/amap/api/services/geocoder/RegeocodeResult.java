// Stand-in for the AMap search SDK (needs AMap's servers): a reverse-geocoding result (the app requests none).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
