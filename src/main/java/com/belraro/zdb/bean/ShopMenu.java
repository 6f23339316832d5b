package com.belraro.zdb.bean;

/**
 * 店铺详情里的功能菜单项：id 为菜单序号，imgResId 为图标。
 */
public class ShopMenu {

	int id;
	int imgResId;

	public ShopMenu() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getImgResId() {
		return imgResId;
	}

	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}
}
