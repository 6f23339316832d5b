/*
 * Binds one list row's child views to the row holder's fields by id, so binding a row reuses these
 * references instead of searching the row again. Every id must exist in the row passed as source,
 * or the lookup fails with the quoted description. reset drops all five references.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockCurNewActivity$ProductAdapter$ViewHolde$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockCurNewActivity.ProductAdapter.ViewHolde target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
		target.mChild = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.name, "field 'mName'");
		target.mName = (TextView) view;
		view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
		target.batch = (TextView) view;
		view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
		target.mNum = (TextView) view;
		view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
		target.spec = (TextView) view;
	}

	public static void reset(StockCurNewActivity.ProductAdapter.ViewHolde target) {
		target.mChild = null;
		target.mName = null;
		target.batch = null;
		target.mNum = null;
		target.spec = null;
	}
}
