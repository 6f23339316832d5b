package com.belraro.zdb.bean;

import java.io.Serializable;

/**
 * 采购单里某商品在一个店铺的数量。
 */
public class ShopSortBean implements Serializable {

	String shop_id; // 店铺id
	String cust_name; // 店名
	String total_num; // 数量（如 "2箱3瓶"）

	public ShopSortBean() {
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}

	public String getTotal_num() {
		return total_num;
	}

	public void setTotal_num(String total_num) {
		this.total_num = total_num;
	}
}
