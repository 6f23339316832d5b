// Stand-in for the AMap SDK class AMap: the map controller; keeps markers, lines and camera, draws nothing.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
	private final View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	// The SDK's start view: Tian'anmen at zoom 10.
	private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
	private OnMapLoadedListener mapLoadedListener;
	private OnMarkerClickListener markerClickListener;
	private OnCameraChangeListener cameraChangeListener;
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private boolean locationActive;
	private MyLocationStyle myLocationStyle;
	private float myLocationRotateAngle;
	private Location myLocation;
	private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (locationActive) {
				myLocation = location;
			}
		}
	};

	/** Made by MapView.getMap; reports "map loaded" once the main looper runs. */
	AMap(View view) {
		this.view = view;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (mapLoadedListener != null) {
					mapLoadedListener.onMapLoaded();
				}
			}
		});
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapLoadedListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, markers);
		markers.add(marker);
		return marker;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(options);
		polylines.add(polyline);
		return polyline;
	}

	public void clear() {
		markers.clear();
		polylines.clear();
	}

	public List<Marker> getMapScreenMarkers() {
		return new ArrayList<Marker>(markers);
	}

	/** Not in the SDK: the lines added since the last clear, for reading back. */
	public List<Polyline> getPolylines() {
		return new ArrayList<Polyline>(polylines);
	}

	/**
	 * Not in the SDK: a tap on a marker. The app's listener gets it; when it does not consume it,
	 * the marker's info window is shown.
	 */
	public boolean performMarkerClick(Marker marker) {
		if (!markers.contains(marker)) {
			return false;
		}
		boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
		if (!consumed) {
			marker.showInfoWindow();
		}
		return consumed;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.apply(camera, view.getWidth(), view.getHeight());
		final CameraPosition position = camera;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (cameraChangeListener != null) {
					cameraChangeListener.onCameraChange(position);
					cameraChangeListener.onCameraChangeFinish(position);
				}
			}
		});
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void setLocationSource(LocationSource source) {
		if (source != locationSource) {
			deactivateLocation();
			locationSource = source;
		}
		activateLocation();
	}

	/** Showing the my-location layer activates the location source, hiding it deactivates it. */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		if (enabled) {
			activateLocation();
		} else {
			deactivateLocation();
		}
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	/** The last position the location source reported. */
	public Location getMyLocation() {
		return myLocation;
	}

	public void setMyLocationStyle(MyLocationStyle style) {
		myLocationStyle = style;
	}

	public void setMyLocationRotateAngle(float angle) {
		myLocationRotateAngle = angle;
	}

	void activateLocation() {
		if (locationActive || !myLocationEnabled || locationSource == null) {
			return;
		}
		locationActive = true;
		final LocationSource source = locationSource;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (locationActive && source == locationSource) {
					source.activate(myLocationListener);
				}
			}
		});
	}

	void deactivateLocation() {
		if (locationActive) {
			locationActive = false;
			locationSource.deactivate();
		}
	}

	void destroy() {
		deactivateLocation();
		handler.removeCallbacksAndMessages(null);
	}

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}
}
