package com.belraro.zdb.net;

/**
 * 同 BaseResp，error 按字符串读取，"-1" 表示成功
 */
public class BaseRespString {

	String error;

	String msg;

	public String getError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}
}
