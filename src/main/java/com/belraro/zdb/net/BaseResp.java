package com.belraro.zdb.net;

/**
 * 接口返回的公共部分 {"error": int, "msg": "..."}，error 为 -1 表示成功
 */
public class BaseResp {

	int error;

	String msg;

	public int getError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}
}
