package com.belraro.zdb.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 接口返回的时间戳（秒）转成日期文字
 */
public class DateUtils {

	private DateUtils() {
	}

	/**
	 * 秒数（可带小数）转成 "yyyy-MM-dd HH:mm"；null 返回 ""，不是数字的原样返回（已经是日期文字）。
	 */
	public static String timedate(String time) {
		if (time == null) {
			return "";
		}
		long seconds;
		try {
			seconds = (long) Double.parseDouble(time.trim());
		} catch (NumberFormatException e) {
			return time;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
	}
}
