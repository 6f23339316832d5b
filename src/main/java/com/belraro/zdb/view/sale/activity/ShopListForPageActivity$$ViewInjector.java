/*
 * Binds the fields of ShopListForPageActivity to views found by id in source, and hooks the clear
 * and search icons to the activity's clear() and search() methods. reset undoes the field binding
 * for the same seven fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ShopListForPageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopListForPageActivity target, Object source) {
    View view;
    // findRequiredView returns the view with this id from source; the quoted text names the bound
    // field, and the bound method where there is one.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = (ImageView) view;
    // The listener captures the final target, so each tap on the clear icon calls target.clear()
    // on that activity instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
    target.ivSearch = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.addShop, "field 'mAddShop'");
    target.mAddShop = (Button) view;
    view = finder.findRequiredView(source, R.id.common_refresh_list, "field 'mShopListView'");
    target.mShopListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.gpsType, "field 'mGpsType'");
    target.mGpsType = (TextView) view;
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(ShopListForPageActivity target) {
    target.etSearch = null;
    target.ivClear = null;
    target.ivSearch = null;
    target.headerView = null;
    target.mAddShop = null;
    target.mShopListView = null;
    target.mGpsType = null;
  }
}
