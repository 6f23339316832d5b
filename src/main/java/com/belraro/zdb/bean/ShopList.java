package com.belraro.zdb.bean;

import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

/**
 * 店铺缓存的版本：每个公司（或仓库）一行，time 为服务器给的缓存时间，存在本地表 shoplist。
 */
@Table("shoplist")
public class ShopList {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String companyid; // 公司（或仓库）id
	String time; // 缓存时间

	public ShopList() {
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
