package com.belraro.zdb.bean.boss;

/**
 * 老板APP：品牌下一个商品的销售和毛利（利润明细、商品数据）。
 * index、isFirst、isEnd、isSingle 是列表显示用的分组标记。
 */
public class BossProduct {
	String id;
	String brandId;
	String name;
	String price; // 单价
	String num; // 数量
	String profit; // 毛利
	float total; // 金额
	String unit_name; // 单位

	public int index; // 所在分组的序号，决定背景色
	public boolean isFirst; // 分组的第一行
	public boolean isEnd; // 分组的最后一行
	public boolean isSingle = true; // 分组只有这一行（相邻行同名时才置 false）

	public BossProduct() {
	}

	public BossProduct(String id, String brandId, String name, String price, String num, String profit, float total) {
		this.id = id;
		this.brandId = brandId;
		this.name = name;
		this.price = price;
		this.num = num;
		this.profit = profit;
		this.total = total;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	public float getTotal() {
		return total;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public String getUnit_name() {
		return unit_name;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
}
