// Stand-in for the AMap navi SDK class AMapNaviViewOptions: display options of the navigation view (kept only).
package com.amap.api.navi;

public class AMapNaviViewOptions {
	private boolean layoutVisible = true;

	public void setLayoutVisible(boolean visible) {
		layoutVisible = visible;
	}

	public boolean isLayoutVisible() {
		return layoutVisible;
	}
}
