/*
 * Binds one product row of the expandable return list by id: name, spec, price and last-number
 * labels, a quantity label between minus and plus image buttons, the row container, and two plain
 * views above and below. Only fields are bound here, so the adapter must attach any button
 * listeners itself. reset clears all ten references.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockReturnNewActivity$ProductAdapter$ChildHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockReturnNewActivity.ProductAdapter.ChildHolder target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (TextView) view;
		view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
		target.spec = (TextView) view;
		view = finder.findRequiredView(source, R.id.price, "field 'price'");
		target.price = (TextView) view;
		view = finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'");
		target.lastNum = (TextView) view;
		// Both quantity buttons must be ImageButtons in the row layout or the casts throw.
		view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'");
		target.cutsBtn = (ImageButton) view;
		view = finder.findRequiredView(source, R.id.num, "field 'num'");
		target.num = (TextView) view;
		view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
		target.addBtn = (ImageButton) view;
		view = finder.findRequiredView(source, R.id.child, "field 'child'");
		target.child = (LinearLayout) view;
		// topview and bottomview are kept as plain View, so any view class at these ids works
		// without a cast.
		view = finder.findRequiredView(source, R.id.topview, "field 'topview'");
		target.topview = view;
		view = finder.findRequiredView(source, R.id.bottomview, "field 'bottomview'");
		target.bottomview = view;
	}

	public static void reset(StockReturnNewActivity.ProductAdapter.ChildHolder target) {
		target.name = null;
		target.spec = null;
		target.price = null;
		target.lastNum = null;
		target.cutsBtn = null;
		target.num = null;
		target.addBtn = null;
		target.child = null;
		target.topview = null;
		target.bottomview = null;
	}
}
