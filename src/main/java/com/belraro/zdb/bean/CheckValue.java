package com.belraro.zdb.bean;

/**
 * 店铺地图的筛选项：类别 id、名称、是否勾选（以 JSON 存在偏好设置里）。
 */
public class CheckValue {

	String id;
	String name;
	boolean check;

	public CheckValue() {
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
