// Stand-in for the AMap SDK class AMapLocation: a position fix with its address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	int errorCode;
	String errorInfo = "success";
	int locationType;
	String province = "";
	String city = "";
	String district = "";
	String street = "";
	String address = "";
	String cityCode = "";
	String adCode = "";

	public AMapLocation(String provider) {
		super(provider);
	}

	/** 0 when the fix succeeded. */
	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	/** 1: satellite fix, 5: Wi-Fi fix. */
	public int getLocationType() {
		return locationType;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}

	public String getAddress() {
		return address;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getAdCode() {
		return adCode;
	}
}
