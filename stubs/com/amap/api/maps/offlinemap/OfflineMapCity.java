// Stand-in for the AMap SDK class OfflineMapCity: a city whose offline map can be downloaded.
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {
	private final String city;

	OfflineMapCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}
}
