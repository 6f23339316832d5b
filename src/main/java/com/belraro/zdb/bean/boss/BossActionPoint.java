package com.belraro.zdb.bean.boss;

/**
 * 员工一天的拜访点（/Boss/userActionList 的数组元素）。
 */
public class BossActionPoint {

	String shopId; // 拜访的店铺id

	public BossActionPoint() {
	}

	public String getShopId() {
		return shopId;
	}
}
