// Stand-in for the AMap SDK class UiSettings: map control switches (kept, nothing is drawn).
package com.amap.api.maps;

public final class UiSettings {
	private boolean myLocationButtonEnabled;
	private boolean zoomControlsEnabled = true;
	private boolean scaleControlsEnabled;
	private int zoomPosition;
	private int logoPosition;

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public boolean isMyLocationButtonEnabled() {
		return myLocationButtonEnabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public boolean isZoomControlsEnabled() {
		return zoomControlsEnabled;
	}

	public void setScaleControlsEnabled(boolean enabled) {
		scaleControlsEnabled = enabled;
	}

	public boolean isScaleControlsEnabled() {
		return scaleControlsEnabled;
	}

	public void setZoomPosition(int position) {
		zoomPosition = position;
	}

	public int getZoomPosition() {
		return zoomPosition;
	}

	public void setLogoPosition(int position) {
		logoPosition = position;
	}

	public int getLogoPosition() {
		return logoPosition;
	}
}
