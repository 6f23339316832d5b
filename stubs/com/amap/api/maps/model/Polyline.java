// Stand-in for the AMap SDK class Polyline: a line on the map; keeps its options so they can be read back.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final PolylineOptions options;

	/** Made by AMap.addPolyline. */
	public Polyline(PolylineOptions options) {
		this.options = options;
	}

	public List<LatLng> getPoints() {
		return new ArrayList<LatLng>(options.points);
	}

	public float getWidth() {
		return options.width;
	}

	public int getColor() {
		return options.color;
	}

	public boolean isDottedLine() {
		return options.dottedLine;
	}

	public boolean isGeodesic() {
		return options.geodesic;
	}
}
