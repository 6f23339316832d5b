package com.belraro.zdb.util;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母（按名称首字母检索店铺、商品用）。
 * GB2312 一级汉字（3755 个常用字）按拼音排序，用区位码和每个声母第一个字的区位码比较即可得到首字母；
 * 二级汉字按部首排序，无法这样换算，原样保留。
 */
public class CharacterParser {

	// 各首字母第一个汉字的区位码：啊 芭 擦 搭 蛾 发 噶 哈 击 喀 垃 妈 拿 哦 啪 期 然 撒 塌 挖 昔 压 匝，最后一个是一级汉字的结束
	private static final int[] CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
			3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
	private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
			'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

	public CharacterParser() {
	}

	/**
	 * 每个一级汉字换成小写拼音首字母，英文字母转小写，其它字符原样保留，如 "张三A店" 得到 "zsad"；null 得到 ""。
	 */
	public String getSelling(String chs) {
		if (chs == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < chs.length(); i++) {
			char c = chs.charAt(i);
			if (c < 128) {
				sb.append(Character.toLowerCase(c));
				continue;
			}
			char letter = initial(c);
			sb.append(letter != 0 ? letter : c);
		}
		return sb.toString();
	}

	/**
	 * 一级汉字的首字母，其它字符返回 0。
	 */
	private char initial(char c) {
		byte[] bytes;
		try {
			bytes = String.valueOf(c).getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			return 0;
		}
		if (bytes.length != 2) {
			return 0;
		}
		// 区位码 = 区号 * 100 + 位号，区号、位号为 GB2312 两个字节各减 0xA0
		int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
		if (code < CODES[0] || code >= CODES[CODES.length - 1]) {
			return 0;
		}
		for (int i = LETTERS.length - 1; i >= 0; i--) {
			if (code >= CODES[i]) {
				return LETTERS[i];
			}
		}
		return 0;
	}
}
