// Stand-in for the AMap SDK class AMapLocationClientOption: how often and how a client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
	AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
	long interval = 2000;
	boolean onceLocation;
	boolean onceLocationLatest;

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		locationMode = mode;
		return this;
	}

	public AMapLocationClientOption setInterval(long interval) {
		this.interval = interval;
		return this;
	}

	public AMapLocationClientOption setOnceLocation(boolean once) {
		onceLocation = once;
		return this;
	}

	public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
		onceLocationLatest = latest;
		return this;
	}

	public enum AMapLocationMode {
		Hight_Accuracy
	}
}
