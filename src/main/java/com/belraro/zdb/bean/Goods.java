package com.belraro.zdb.bean;

import com.zpframe.orm.db.annotation.Mapping;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.util.ArrayList;

/**
 * 商品缓存的版本：每个公司（或仓库）一行，time 为服务器给的缓存时间，存在本地表 goods。
 */
@Table("goods")
public class Goods {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String companyid; // 公司（或仓库）id
	String time; // 缓存时间
	@Mapping(Mapping.Relation.OneToMany)
	ArrayList<GoodsInfo> goodsInfos; // 该公司的商品，DBHelper.getGoodsById 用 mapping 填入

	public Goods() {
	}

	public String getCompanyid() {
		return companyid;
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
