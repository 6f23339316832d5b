package com.belraro.zdb.bean;

/**
 * 出库单里的商品（/CarsaleApply|DeliverApply/getApplyDetail 的 data）。
 */
public class StockProduct {

	String name; // 商品名称
	String unit; // 单位
	String goods_batch; // 批次
	String new_out_num_des; // 出库数量（如 "2箱3瓶"）

	public StockProduct() {
	}

	public String getName() {
		return name;
	}

	public String getUnit() {
		return unit;
	}

	public String getGoods_batch() {
		return goods_batch;
	}

	public String getNew_out_num_des() {
		return new_out_num_des;
	}
}
