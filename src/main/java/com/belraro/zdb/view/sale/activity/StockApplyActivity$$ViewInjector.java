/*
 * Binds the stock application screen's expandable product list, loading bar, search box and
 * buttons into a StockApplyActivity. Clicks on submit, clear and search go to its no-argument
 * handlers, and reset nulls the five bound fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;

public class StockApplyActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can call back into it; each findRequiredView call
   * fails with its description if the id is absent from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockApplyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (FloatingGroupExpandableListView)view;
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = (ProgressBar)view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'clickSubmit'");
    target.submitBtn = (Button)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view p0 is dropped because clickSubmit takes no argument.
          target.clickSubmit();
        }
      });
    target.etSearch = (EditText)finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = (ImageView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
    // The search icon is bound only to searchByEdit, with no field, so reset leaves nothing for
    // it.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'searchByEdit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.searchByEdit();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyActivity target) {
    target.mList = null;
    target.mLoading = null;
    target.submitBtn = null;
    target.etSearch = null;
    target.ivClear = null;
  }
}
