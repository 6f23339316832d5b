package com.belraro.zdb.bean;

import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.io.Serializable;

/**
 * 销售方式（用户配置里的 saleModes），本地表 sale_mode 按 id 查询。
 */
@Table("sale_mode")
public class SaleMode implements Serializable {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String id;

	public SaleMode() {
	}
}
