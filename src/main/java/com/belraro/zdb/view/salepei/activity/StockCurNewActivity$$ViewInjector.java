/*
 * Binds the stock screen's views to the activity's fields by resource id, and routes clicks on the
 * clear, search and scan icons to the activity's methods. inject must run after the layout is set
 * so that every lookup finds its view. reset nulls the same seven fields so that the activity no
 * longer holds the views.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class StockCurNewActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockCurNewActivity target, Object source) {
		View view;
		// Each lookup requires the view to exist. The quoted description names the field or method
		// in the failure raised when the id is missing from the layout.
		view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
		target.mLoading = (ProgressBar) view;
		view = finder.findRequiredView(source, R.id.list, "field 'mList'");
		target.mList = (ListView) view;
		view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
		target.headerView = (HeaderView) view;
		view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
		target.batch = (TextView) view;
		view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
		target.spec = (TextView) view;
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = (EditText) view;
		// The clear icon is both kept in a field and given a listener, because the activity's text
		// watcher toggles its visibility.
		view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
		target.ivClear = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					android.view.View p0
				) {
					 target.clear();
				}
			});
		// The search and scan icons only get listeners and no field keeps them, which is why reset
		// has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.iv_search, "method 'search'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					android.view.View p0
				) {
					 target.search();
				}
			});
		view = finder.findRequiredView(source, R.id.iv_scan, "method 'scan'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					android.view.View p0
				) {
					 target.scan();
				}
			});
	}

	public static void reset(StockCurNewActivity target) {
		target.mLoading = null;
		target.mList = null;
		target.headerView = null;
		target.batch = null;
		target.spec = null;
		target.etSearch = null;
		target.ivClear = null;
	}
}
