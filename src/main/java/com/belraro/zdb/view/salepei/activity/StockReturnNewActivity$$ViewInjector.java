/*
 * Binds the return screen's expandable list, two submit buttons, search box, clear icon, spinner,
 * header and spec label to the activity's fields by id. It also routes clicks from both submit
 * buttons, the clear icon and the search icon to the activity's methods. inject needs the layout
 * already set. Each listener calls the target captured at inject time, and reset clears only the
 * eight fields, not those listeners.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class StockReturnNewActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockReturnNewActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list, "field 'mList'");
		// The view at this id must be a FloatingGroupExpandableListView or the cast throws
		// ClassCastException.
		target.mList = (FloatingGroupExpandableListView) view;
		// The two submit buttons are kept in separate fields with separate handlers: mSubmitBtn
		// calls clickSubmitBtn and submitBtnOne calls clickSubmitBtn1.
		view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmitBtn'");
		target.mSubmitBtn = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					android.view.View p0
				) {
					 target.clickSubmitBtn();
				}
			});
		view = finder.findRequiredView(source, R.id.submitBtnOne, "field 'submitBtnOne' and method 'clickSubmitBtn1'");
		target.submitBtnOne = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					android.view.View p0
				) {
					 target.clickSubmitBtn1();
				}
			});
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = (EditText) view;
		// The clear icon is kept in a field as well as wired to clear, so the activity can change
		// it later.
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
		view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
		target.mLoading = (ProgressBar) view;
		view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
		target.headerView = (HeaderView) view;
		view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
		target.spec = (TextView) view;
		// The search icon gets only a listener, which calls searchByEdit; no field holds it, so
		// reset skips it.
		view = finder.findRequiredView(source, R.id.iv_search, "method 'searchByEdit'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					android.view.View p0
				) {
					 target.searchByEdit();
				}
			});
	}

	public static void reset(StockReturnNewActivity target) {
		target.mList = null;
		target.mSubmitBtn = null;
		target.submitBtnOne = null;
		target.etSearch = null;
		target.ivClear = null;
		target.mLoading = null;
		target.headerView = null;
		target.spec = null;
	}
}
