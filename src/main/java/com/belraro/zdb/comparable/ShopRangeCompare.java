/*
 * Sorts shops by getRange() in ascending order, nearest first, by subtracting the two ranges.
 */
package com.belraro.zdb.comparable;

import com.belraro.zdb.bean.Shop;

import java.util.Comparator;

/**
 * 门店按距离升序排列
 */
public class ShopRangeCompare implements Comparator<Shop> {

	@Override
	public int compare(Shop lhs, Shop rhs) {
		return lhs.getRange() - rhs.getRange();
	}
}
