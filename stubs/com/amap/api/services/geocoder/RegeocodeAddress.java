// Stand-in for the AMap SDK class RegeocodeAddress: the address found for a point.
package com.amap.api.services.geocoder;

/**
 * Without AMap's servers only the formatted address (made from the point) and the city this machine
 * is set in are known; the other region parts are empty strings.
 */
public class RegeocodeAddress {
	private final String formatAddress;
	private final String city;
	private final StreetNumber streetNumber = new StreetNumber("");

	RegeocodeAddress(String formatAddress, String city) {
		this.formatAddress = formatAddress;
		this.city = city;
	}

	public String getFormatAddress() {
		return formatAddress;
	}

	public String getProvince() {
		return "";
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return "";
	}

	public String getDistrict() {
		return "";
	}

	public String getAdCode() {
		return "";
	}

	public StreetNumber getStreetNumber() {
		return streetNumber;
	}
}
