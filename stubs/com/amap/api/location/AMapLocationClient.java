// Stand-in for the AMap SDK class AMapLocationClient: reports this machine's set position as a device would.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * The position comes from the system properties zdb.lat / zdb.lng (degrees), by default a point in
 * Qingdao. Fixes arrive on the main looper: one after startLocation, then one per interval unless
 * the option asks for a single fix.
 */
public class AMapLocationClient {
	private static final double DEFAULT_LAT = 36.0671;
	private static final double DEFAULT_LNG = 120.3826;
	private static final long FIRST_FIX_DELAY = 200;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private AMapLocationListener listener;
	private boolean started;
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			if (option.onceLocation) {
				started = false;
			} else {
				handler.postDelayed(this, Math.max(1000, option.interval));
			}
			if (listener != null) {
				listener.onLocationChanged(makeFix());
			}
		}
	};

	public AMapLocationClient(Context context) {
	}

	public void setLocationOption(AMapLocationClientOption option) {
		if (option != null) {
			this.option = option;
		}
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void startLocation() {
		handler.removeCallbacks(report);
		started = true;
		handler.postDelayed(report, FIRST_FIX_DELAY);
	}

	public void stopLocation() {
		started = false;
		handler.removeCallbacks(report);
	}

	public void onDestroy() {
		stopLocation();
		listener = null;
	}

	private static AMapLocation makeFix() {
		double lat = property("zdb.lat", DEFAULT_LAT);
		double lng = property("zdb.lng", DEFAULT_LNG);
		AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setAccuracy(10);
		location.setTime(System.currentTimeMillis());
		location.errorCode = 0;
		location.locationType = 1; // 1: satellite fix
		location.address = String.format(Locale.US, "纬度%.6f, 经度%.6f", lat, lng);
		return location;
	}

	private static double property(String key, double fallback) {
		try {
			String value = System.getProperty(key);
			return value == null ? fallback : Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
}
