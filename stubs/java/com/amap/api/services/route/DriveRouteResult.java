// Stand-in for the AMap search SDK (needs AMap's servers): a drive route result (the app requests none).
package com.amap.api.services.route;

public class DriveRouteResult {
}
