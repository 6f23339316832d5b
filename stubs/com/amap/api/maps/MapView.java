// Stand-in for the AMap SDK class MapView: a plain view holding an AMap; nothing is rendered.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private AMap map;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		if (map == null) {
			map = new AMap(this);
		}
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	/** The location source is activated again if the my-location layer is on. */
	public void onResume() {
		if (map != null) {
			map.activateLocation();
		}
	}

	/** The location source is deactivated while paused. */
	public void onPause() {
		if (map != null) {
			map.deactivateLocation();
		}
	}

	public void onDestroy() {
		if (map != null) {
			map.destroy();
		}
	}

	public void onSaveInstanceState(Bundle outState) {
	}
}
