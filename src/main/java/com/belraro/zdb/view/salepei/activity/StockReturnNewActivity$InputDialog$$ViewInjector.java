/*
 * Binds the entry dialog's views by id: the name label, the price input and its container, two
 * quantity inputs with their labels, and the cancel and confirm buttons. No click listeners are
 * set here, so the dialog must attach its own button handlers after injection. reset clears all
 * nine references.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockReturnNewActivity$InputDialog$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockReturnNewActivity.InputDialog target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.name, "field 'mName'");
		target.mName = (TextView) view;
		view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
		target.mPrice = (EditText) view;
		view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
		target.mCancelBtn = (Button) view;
		view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
		target.mSureBtn = (Button) view;
		// num_b and num_s are editable inputs, each paired with one of the tv_b and tv_s labels
		// bound just below.
		view = finder.findRequiredView(source, R.id.num_b, "field 'num_b'");
		target.num_b = (EditText) view;
		view = finder.findRequiredView(source, R.id.num_s, "field 'num_s'");
		target.num_s = (EditText) view;
		view = finder.findRequiredView(source, R.id.tv_s, "field 'tv_s'");
		target.tv_s = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_b, "field 'tv_b'");
		target.tv_b = (TextView) view;
		// The layout must use a LinearLayout at linprce, or the cast throws ClassCastException.
		view = finder.findRequiredView(source, R.id.linprce, "field 'linprce'");
		target.linprce = (LinearLayout) view;
	}

	public static void reset(StockReturnNewActivity.InputDialog target) {
		target.mName = null;
		target.mPrice = null;
		target.mCancelBtn = null;
		target.mSureBtn = null;
		target.num_b = null;
		target.num_s = null;
		target.tv_s = null;
		target.tv_b = null;
		target.linprce = null;
	}
}
