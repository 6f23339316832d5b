// Stand-in for the AMap SDK class CameraUpdate: a change of the camera, made by CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
	CameraUpdate() {
	}

	/** The camera after this change; width/height are the map's size in pixels (0 before layout). */
	abstract CameraPosition apply(CameraPosition current, int width, int height);
}
