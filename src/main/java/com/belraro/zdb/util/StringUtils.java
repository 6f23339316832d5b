package com.belraro.zdb.util;

/**
 * 字符串工具
 */
public class StringUtils {

	private StringUtils() {
	}

	/**
	 * null 或长度为 0 时为 true（只含空格的字符串不算空）。
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
