// Stand-in for the AMap navi SDK class AMapNaviView: a plain view wrapping a stand-in MapView; nothing is rendered.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

public class AMapNaviView extends FrameLayout {
	private final MapView mapView;
	private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();

	public AMapNaviView(Context context) {
		this(context, null);
	}

	public AMapNaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mapView = new MapView(context);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public AMap getMap() {
		return mapView.getMap();
	}

	public void setViewOptions(AMapNaviViewOptions options) {
		viewOptions = options;
	}

	public AMapNaviViewOptions getViewOptions() {
		return viewOptions;
	}

	public void onCreate(Bundle savedInstanceState) {
		mapView.onCreate(savedInstanceState);
	}

	public void onResume() {
		mapView.onResume();
	}

	public void onPause() {
		mapView.onPause();
	}

	public void onDestroy() {
		mapView.onDestroy();
	}

	public void onSaveInstanceState(Bundle outState) {
		mapView.onSaveInstanceState(outState);
	}
}
