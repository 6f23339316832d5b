package com.belraro.zdb.bean;

import java.io.Serializable;

/**
 * 商品价格。店铺详情只把它的列表（放在 Bundle 里序列化）传给下一个界面，没有读写任何字段。
 */
public class ProPricesBean implements Serializable {

	public ProPricesBean() {
	}
}
