// Stand-in for the AMap SDK class MarkerOptions: what a marker is added with.
package com.amap.api.maps.model;

public final class MarkerOptions {
	LatLng position;
	BitmapDescriptor icon;
	String title;
	String snippet;
	boolean visible = true;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}
}
