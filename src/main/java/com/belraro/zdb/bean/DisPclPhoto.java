package com.belraro.zdb.bean;

import java.io.Serializable;

/**
 * 陈列兑付的照片。调用方只把它用作列表的元素类型，没有读写任何字段。
 */
public class DisPclPhoto implements Serializable {

	public DisPclPhoto() {
	}
}
