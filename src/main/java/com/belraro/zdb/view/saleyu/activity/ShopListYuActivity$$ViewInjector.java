/*
 * Binds the list screen's widgets to ShopListYuActivity fields by id, and wires the clear and
 * search icons to the activity's clear() and search() methods. reset() nulls the same eight fields
 * again.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ShopListYuActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here instead of
   * leaving a null field. The quoted text names the field or method in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final ShopListYuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addShop, "field 'mAddShop'");
    target.mAddShop = (Button) view;
    view = finder.findRequiredView(source, R.id.common_refresh_list, "field 'mShopListView'");
    target.mShopListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.gpsType, "field 'mGpsType'");
    target.mGpsType = (TextView) view;
    view = finder.findRequiredView(source, R.id.wrap, "field 'wrap'");
    target.wrap = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = (ImageView) view;
    // The listener captures the final target, so a tap calls clear() on the same activity that
    // received the views.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
    target.ivSearch = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  /**
   * Meant for a target already passed to inject. It only drops the field references and does not
   * remove the click listeners set on the icons.
   */
  public static void reset(ShopListYuActivity target) {
    target.mAddShop = null;
    target.mShopListView = null;
    target.mGpsType = null;
    target.wrap = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivSearch = null;
    target.headerView = null;
  }
}
