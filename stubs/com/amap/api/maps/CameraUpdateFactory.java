// Stand-in for the AMap SDK class CameraUpdateFactory: the camera moves the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
	static final float MIN_ZOOM = 3;
	static final float MAX_ZOOM = 19;

	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLng(final LatLng target) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
			}
		};
	}

	public static CameraUpdate changeLatLng(LatLng target) {
		return newLatLng(target);
	}

	public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				return new CameraPosition(target, clamp(zoom), c.tilt, c.bearing);
			}
		};
	}

	public static CameraUpdate zoomTo(final float zoom) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				return new CameraPosition(c.target, clamp(zoom), c.tilt, c.bearing);
			}
		};
	}

	public static CameraUpdate zoomBy(final float amount) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				return new CameraPosition(c.target, clamp(c.zoom + amount), c.tilt, c.bearing);
			}
		};
	}

	/**
	 * Centres the box and picks the largest zoom that shows it inside padding (256-px tiles; the
	 * map's size once laid out, else one tile).
	 */
	public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				LatLng sw = bounds.southwest;
				LatLng ne = bounds.northeast;
				LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
				double w = width > 2 * padding ? width - 2 * padding : 256;
				double h = height > 2 * padding ? height - 2 * padding : 256;
				double zoom = MAX_ZOOM;
				double lngSpan = ne.longitude - sw.longitude;
				double latSpan = mercatorY(ne.latitude) - mercatorY(sw.latitude);
				if (lngSpan > 0) {
					zoom = Math.min(zoom, log2(w * 360 / (256 * lngSpan)));
				}
				if (latSpan > 0) {
					zoom = Math.min(zoom, log2(h * 2 * Math.PI / (256 * latSpan)));
				}
				return new CameraPosition(center, clamp((float) zoom), c.tilt, c.bearing);
			}
		};
	}

	private static double mercatorY(double latitude) {
		double s = Math.sin(Math.toRadians(latitude));
		return 0.5 * Math.log((1 + s) / (1 - s));
	}

	private static double log2(double v) {
		return Math.log(v) / Math.log(2);
	}

	static float clamp(float zoom) {
		return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
	}
}
