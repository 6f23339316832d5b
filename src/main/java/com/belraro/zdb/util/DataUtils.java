package com.belraro.zdb.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转日期文字
 */
public class DataUtils {

	private DataUtils() {
	}

	/**
	 * 时间戳转 "yyyy-MM-dd HH:mm"：接口给的是秒，小于 100000000000 的按秒处理，否则按毫秒。
	 */
	public static String getDateToString(Long time) {
		long t = time;
		if (t < 100000000000L) {
			t = t * 1000L;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(t));
	}
}
