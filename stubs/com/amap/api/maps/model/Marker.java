// Stand-in for the AMap SDK class Marker: a marker on the map; keeps its options so they can be read back.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
	private final MarkerOptions options;
	private final List<Marker> owner;
	private boolean infoWindowShown;

	/** Made by AMap.addMarker; owner is the map's marker list, which remove() leaves. */
	public Marker(MarkerOptions options, List<Marker> owner) {
		this.options = options;
		this.owner = owner;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}

	public boolean isVisible() {
		return options.visible;
	}

	public BitmapDescriptor getIcon() {
		return options.icon;
	}

	public void setIcon(BitmapDescriptor icon) {
		options.icon = icon;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void remove() {
		owner.remove(this);
	}
}
