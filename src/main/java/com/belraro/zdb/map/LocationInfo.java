package com.belraro.zdb.map;

/**
 * 一次定位的结果：坐标、精度、定位方式，以及逆地理得到的地址。
 */
public class LocationInfo {

	double latitude;
	double longitude;
	float accuracy; // 精度（米）
	String type; // 定位方式："GPS" 或 "网络"
	float speed; // 速度（米/秒），GPS 定位才有
	float bearing; // 方向（度），GPS 定位才有
	String address;
	String province;
	String city;
	String cityCode;
	String district;
	String adCode;
	String street;

	public LocationInfo() {
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setBearing(float bearing) {
		this.bearing = bearing;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
