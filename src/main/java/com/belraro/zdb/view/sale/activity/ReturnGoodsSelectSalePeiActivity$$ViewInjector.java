/*
 * Binds the views of a ReturnGoodsSelectSalePeiActivity layout to seven fields and attaches two
 * click handlers, and reset clears those fields. inject looks up each id in source, casts it and
 * stores it on target. The search icon gets only a listener and is never stored. Unlike the
 * ReturnGoodsSelectNewActivity binding, no submit button or scan view is looked up here.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ReturnGoodsSelectSalePeiActivity$$ViewInjector {
  /**
   * target is final so the listeners can still call clear and search on it after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final ReturnGoodsSelectSalePeiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (FloatingGroupExpandableListView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    // Field tv_num comes from id tv_number, so the count view's id and field name differ.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_num'");
    target.tv_num = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = (TextView) view;

    view = finder.findRequiredView(source, R.id.iv_search, "method 'search'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
  }

  /**
   * Nulls the seven stored fields; the listeners on iv_clear and iv_search stay attached to their
   * views.
   */
  public static void reset(ReturnGoodsSelectSalePeiActivity target) {
    target.mList = null;
    target.mPrice = null;
    target.tv_num = null;
    target.etSearch = null;
    target.ivClear = null;
    target.headerView = null;
    target.tv_spec = null;
  }
}
