// Stand-in for the AMap SDK class RegeocodeResult: the address found for a point, with its query.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
	private final RegeocodeQuery query;
	private final RegeocodeAddress address;

	RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
		this.query = query;
		this.address = address;
	}

	public RegeocodeQuery getRegeocodeQuery() {
		return query;
	}

	public RegeocodeAddress getRegeocodeAddress() {
		return address;
	}
}
