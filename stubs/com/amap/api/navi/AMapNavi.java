// Stand-in for the AMap navi SDK class AMapNavi: keeps its listeners and reports every route request as calculated.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * No route is computed: a calculate call answers onCalculateRouteSuccess on the main looper;
 * navigation itself does nothing.
 */
public class AMapNavi {
	private static AMapNavi instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
	private boolean reCalculateRouteForYaw;

	private AMapNavi() {
	}

	public static synchronized AMapNavi getInstance(Context context) {
		if (instance == null) {
			instance = new AMapNavi();
		}
		return instance;
	}

	public void addAMapNaviListener(AMapNaviListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeAMapNaviListener(AMapNaviListener listener) {
		listeners.remove(listener);
	}

	public void setReCalculateRouteForYaw(boolean enabled) {
		reCalculateRouteForYaw = enabled;
	}

	/** The driving strategy for the given preferences; only one strategy is known here. */
	public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
			boolean prioritiseHighway, boolean multipleRoute) {
		return 0;
	}

	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
			int strategy) {
		return routeCalculated();
	}

	public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
		return routeCalculated();
	}

	public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
		return routeCalculated();
	}

	public boolean startNavi(int naviType) {
		return true;
	}

	public void stopNavi() {
	}

	private boolean routeCalculated() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
					listener.onCalculateRouteSuccess();
				}
			}
		});
		return true;
	}
}
