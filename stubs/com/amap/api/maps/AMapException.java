// Stand-in for the AMap SDK class AMapException: error thrown by SDK calls.
package com.amap.api.maps;

public class AMapException extends Exception {
	public AMapException(String errorMessage) {
		super(errorMessage);
	}

	public String getErrorMessage() {
		return getMessage();
	}
}
