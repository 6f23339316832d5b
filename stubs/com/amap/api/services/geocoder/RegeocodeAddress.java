// Stand-in for the AMap SDK class RegeocodeAddress: the address found for a point.
package com.amap.api.services.geocoder;

/**
 * Without AMap's servers only the formatted address (made from the point) is known; the region
 * parts are empty strings.
 */
public class RegeocodeAddress {
	private final String formatAddress;
	private final StreetNumber streetNumber = new StreetNumber("");

	RegeocodeAddress(String formatAddress) {
		this.formatAddress = formatAddress;
	}

	public String getFormatAddress() {
		return formatAddress;
	}

	public String getProvince() {
		return "";
	}

	public String getCity() {
		return "";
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
