package com.belraro.zdb.bean;

/**
 * 采购单里的店铺：id 与名称。
 */
public class ShopNameBean {

	String cust_id;
	String cust_name;

	public ShopNameBean() {
	}

	public String getCust_id() {
		return cust_id;
	}

	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}

	public String getCust_name() {
		return cust_name;
	}

	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}
}
