package com.belraro.zdb.bean;

import com.belraro.zdb.net.BaseResp;

import java.util.ArrayList;

/**
 * 某品牌的商品列表：{"error": -1, "msg": "...", "data": [Product]}
 */
public class GetProduct extends BaseResp {

	ArrayList<Product> data;

	public ArrayList<Product> getData() {
		return data;
	}
}
