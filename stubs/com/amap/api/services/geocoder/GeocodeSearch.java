// Stand-in for the AMap SDK class GeocodeSearch: answers address/point look-ups without AMap's servers.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.Locale;

/**
 * Answers arrive on the main looper with result code 1000. A point gets an address text made of
 * its coordinates and the city this machine is set in (system property zdb.city, by default 青岛市,
 * where the default position is); a name gets that name back at this machine's set position (system properties
 * zdb.lat / zdb.lng, by default a point in Qingdao).
 */
public class GeocodeSearch {
	/** Coordinates are AMap (GCJ-02) ones. */
	public static final String AMAP = "autonavi";
	private static final int CODE_SUCCESS = 1000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		LatLonPoint p = query.getPoint();
		String text = String.format(Locale.US, "纬度%.6f, 经度%.6f", p.getLatitude(), p.getLongitude());
		final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(text, System.getProperty("zdb.city", "青岛市")));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRegeocodeSearched(result, CODE_SUCCESS);
				}
			}
		});
	}

	public void getFromLocationNameAsyn(final GeocodeQuery query) {
		String text = TextUtils.isEmpty(query.getCity()) || query.getLocationName().startsWith(query.getCity())
				? query.getLocationName() : query.getCity() + query.getLocationName();
		LatLonPoint point = new LatLonPoint(property("zdb.lat", 36.0671), property("zdb.lng", 120.3826));
		final GeocodeResult result = new GeocodeResult(Collections.singletonList(new GeocodeAddress(text, point)));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGeocodeSearched(result, CODE_SUCCESS);
				}
			}
		});
	}

	private static double property(String key, double fallback) {
		try {
			String value = System.getProperty(key);
			return value == null ? fallback : Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}
}
