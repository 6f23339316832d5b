/*
 * Binds the views of the shop detail screen to fields of a ShopDetailActivity, wires five click
 * handlers to its methods, and clears those fields again in reset. inject looks up each view
 * through the ButterKnife finder in the given source, casts it to the field's widget type and
 * stores it on the target, while reset sets the same fields to null. inject must run after the
 * views exist in source, and the fields are null before inject and after reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopDetailActivity$$ViewInjector {
  /**
   * findRequiredView throws an exception quoting the description string when an id is absent, so
   * every view listed here must exist in the layout, and a view of another widget type fails at
   * its cast. target is final because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (android.widget.ScrollView) view;
    view = finder.findRequiredView(source, R.id.shopGridMenu, "field 'mShopGridMenu'");
    target.mShopGridMenu = (com.belraro.zdb.view.widget.InnerGridView) view;
    view = finder.findRequiredView(source, R.id.shopBossView, "field 'mShopBossView'");
    target.mShopBossView = (android.widget.TextView) view;
    // The telephone view is both stored in a field and clickable, and a tap on it calls calltel on
    // the target.
    view = finder.findRequiredView(source, R.id.shopTelView, "field 'mShopTelView' and method 'calltel'");
    target.mShopTelView = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.calltel();
        }
      });
    view = finder.findRequiredView(source, R.id.tel2View, "field 'tel2View'");
    target.tel2View = (android.widget.LinearLayout) view;

    view = finder.findRequiredView(source, R.id.shopTelView2, "field 'mShopTelView2'");
    target.mShopTelView2 = (android.widget.TextView) view;

    view = finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
    target.mShopAddrView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shopTimeView, "field 'mShopTimeView'");
    target.mShopTimeView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shopXSStateView, "field 'mShopXSStateView'");
    target.mShopXSStateView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shopXSDayView, "field 'mShopXSDayView'");
    target.mShopXSDayView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shopXSMonthView, "field 'mShopXSMonthView'");
    target.mShopXSMonthView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shopXSCreditView, "field 'mShopXSCreditView'");
    target.mShopXSCreditView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.yufukuanView, "field 'mYufukuanView'");
    target.mYufukuanView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.signBtn, "field 'mSignBtn' and method 'clickSignBtn'");
    target.mSignBtn = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.clickSignBtn();
        }
      });
      //打印机
      view = finder.findRequiredView(source, R.id.shopDetail_peinter_btn, "field 'mPrinter' and method 'PrinterOrder'");
      target.mPrinter = (android.widget.Button) view;
      view.setOnClickListener(
              new android.view.View.OnClickListener() {
                  @Override
                  public void onClick(android.view.View p0) {
                      target.PrinterOrder();
                  }
              });

       view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (com.belraro.zdb.view.widget.HeaderView) view;
      view = finder.findRequiredView(source, R.id.iv_shoppic, "field 'iv_shoppic' and method 'shoppic'");
      target.iv_shoppic = (ImageView) view;
      view.setOnClickListener(
              new android.view.View.OnClickListener() {
                  @Override
                  public void onClick(android.view.View p0) {
                      target.shoppic();
                  }
              });

      // lastSaleDayBtn is only wired to a click handler that calls lastSale, and no field keeps
      // it, so reset has nothing to clear for it.
      view = finder.findRequiredView(source, R.id.lastSaleDayBtn,"method 'lastSale'");
      view.setOnClickListener(
              new android.view.View.OnClickListener() {
                  @Override
                  public void onClick(android.view.View p0) {
                      target.lastSale();
                  }
              });
  }

  /**
   * Nulls each field that inject set, so the activity no longer holds those views. The listeners
   * set in inject stay attached to their views.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ShopDetailActivity target) {
    target.mRootView = null;
    target.mShopGridMenu = null;
    target.mShopBossView = null;
    target.mShopTelView = null;
    target.tel2View = null;
    target.mShopTelView2 = null;
    target.mShopAddrView = null;
    target.mShopTimeView = null;
    target.mShopXSStateView = null;
    target.mShopXSDayView = null;
    target.mShopXSMonthView = null;
    target.mShopXSCreditView = null;
    target.mYufukuanView = null;
    target.mSignBtn = null;
    target.mPrinter = null;
    target.headerView = null;
    target.iv_shoppic=null;
  }
}
