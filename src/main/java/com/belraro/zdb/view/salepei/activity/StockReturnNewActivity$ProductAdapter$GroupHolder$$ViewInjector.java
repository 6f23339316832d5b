/*
 * Binds a group header row of the return list by id to its brand name label and its expand image,
 * so the adapter can update both without further lookups; reset clears both.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockReturnNewActivity$ProductAdapter$GroupHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockReturnNewActivity.ProductAdapter.GroupHolder target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
		target.mBrandName = (TextView) view;
		view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
		target.mExpandedImage = (ImageView) view;
	}

	public static void reset(StockReturnNewActivity.ProductAdapter.GroupHolder target) {
		target.mBrandName = null;
		target.mExpandedImage = null;
	}
}
