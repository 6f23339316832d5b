package com.belraro.zdb.bean;

import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.io.Serializable;

/**
 * 店铺折扣（用户配置里的 shopDis），新建店铺时选择。
 */
@Table("shop_dis")
public class ShopDis implements Serializable {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String id;
	String name;

	public ShopDis() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** The name, as a choice list shows it. */
	@Override
	public String toString() {
		return name;
	}
}
