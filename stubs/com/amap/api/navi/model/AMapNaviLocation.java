// Stand-in for the AMap navi SDK class AMapNaviLocation: position during navigation; the app only receives it in listener methods.
package com.amap.api.navi.model;

public class AMapNaviLocation {
	private NaviLatLng coord;

	public NaviLatLng getCoord() {
		return coord;
	}
}
