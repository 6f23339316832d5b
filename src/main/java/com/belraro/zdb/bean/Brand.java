package com.belraro.zdb.bean;

import com.google.gson.annotations.Expose;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.io.Serializable;

/**
 * 品牌（商品列表 /CarsaleGoods/goodsInfoList 的 brands），存在本地表 brand。
 */
@Table("brand")
public class Brand implements Serializable {

	@Expose
	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String id;
	@Expose
	String name;

	public Brand() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
