/*
 * Binds the views of a ReturnGoodsSelectNewActivity layout to its fields and attaches four click
 * handlers, and reset later clears those fields. inject looks each id up in source through the
 * Finder, casts the view to the field's type and stores it on target. reset nulls the same nine
 * fields so the activity no longer holds its views. The search and scan views are bound only for
 * their clicks and are never stored, so reset has nothing to clear for them.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ReturnGoodsSelectNewActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can still call back into it after inject
   * returns; each findRequiredView fails with an error naming the quoted field or method when
   * source lacks the id, and each cast fails if the view has another type.
   */
  public static void inject(ButterKnife.Finder finder, final ReturnGoodsSelectNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (FloatingGroupExpandableListView) view;
    // The submit button is both stored and given a listener that ignores the clicked view and
    // calls clickSubmitBtn.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmitBtn'");
    target.mSubmitBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSubmitBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.units, "field 'mUnits'");
    target.mUnits = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = (ImageView) view;
    view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override public void onClick(
                      android.view.View p0
              ) {
                target.clear();
              }
            });
    view = finder.findRequiredView(source, R.id.tab_num, "field 'mTab_num'");
    target.mTab_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
      view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
      target.spec = (TextView) view;

    // iv_search and iv_scan get listeners only, so target keeps no reference to either view.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'search'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'scan'");
    view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(View view) { target.scan(); }
            });
  }

  /**
   * Must null exactly the fields inject assigns, or a forgotten field keeps its view reachable
   * after reset; the listeners set in inject stay attached to their views.
   */
  public static void reset(ReturnGoodsSelectNewActivity target) {
    target.mList = null;
    target.mSubmitBtn = null;
    target.mPrice = null;
    target.mUnits = null;
    target.etSearch = null;
    target.ivClear = null;
    target.mTab_num = null;
    target.headerView = null;
    target.spec = null;
  }
}
