// Stand-in for the AMap navi SDK class AMapNaviTrafficFacilityInfo: traffic facility on the route; the app only receives it in listener methods.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
