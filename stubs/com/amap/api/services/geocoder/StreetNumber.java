// Stand-in for the AMap SDK class StreetNumber: street part of a found address.
package com.amap.api.services.geocoder;

public class StreetNumber {
	private final String street;

	StreetNumber(String street) {
		this.street = street;
	}

	public String getStreet() {
		return street;
	}
}
