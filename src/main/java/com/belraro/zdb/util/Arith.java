package com.belraro.zdb.util;

import java.math.BigDecimal;

/**
 * 金额、数量的精确计算：double 先按字符串转成 BigDecimal 再运算，避免 0.1+0.2 这类浮点误差。
 */
public class Arith {

	// 除法不指定精度时保留的小数位数
	private static final int DEF_DIV_SCALE = 10;

	private Arith() {
	}

	public static double add(double v1, double v2) {
		return decimal(v1).add(decimal(v2)).doubleValue();
	}

	public static double sub(double v1, double v2) {
		return decimal(v1).subtract(decimal(v2)).doubleValue();
	}

	public static double mul(double v1, double v2) {
		return decimal(v1).multiply(decimal(v2)).doubleValue();
	}

	/**
	 * 除法，保留 10 位小数（四舍五入）；除数为 0 时抛 ArithmeticException。
	 */
	public static double div(double v1, double v2) {
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 除法，保留 scale 位小数（四舍五入）；scale 小于 0 或除数为 0 时抛异常。
	 */
	public static double div(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		return decimal(v1).divide(decimal(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	private static BigDecimal decimal(double v) {
		return new BigDecimal(Double.toString(v));
	}
}
