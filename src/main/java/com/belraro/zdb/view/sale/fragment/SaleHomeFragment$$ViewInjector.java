/*
 * Binds the widgets of the fragment's layout into SaleHomeFragment's fields and wires five click
 * handlers to its methods, then clears those fields again in reset. inject walks a fixed list of
 * resource ids against the source view, casts each match to the field's widget type and stores it
 * on the target. reset nulls the same 24 fields. The two calls pair up: inject runs when the
 * fragment's view is created and reset when it is destroyed, so the fragment never keeps widgets
 * from a torn-down layout.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleHomeFragment$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id in source, and the quoted text names the field or
   * method being bound so that a missing view can be reported by name. Lookups run in order, so a
   * failure part way through leaves the earlier fields already set. A view whose class differs
   * from the field's type fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.SaleHomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.sale_username, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_m_sheqian, "field 'tvMSheqian'");
    target.tvMSheqian = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_num, "field 'tvReturnNum'");
    target.tvReturnNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_m_return, "field 'tvMReturn'");
    target.tvMReturn = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sheqian_num, "field 'tvSheqianNum'");
    target.tvSheqianNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_m_rep, "field 'tvMRep'");
    target.tvMRep = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rep_num, "field 'tvRepNum'");
    target.tvRepNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stock_num, "field 'tvStockNum'");
    target.tvStockNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_restock_num, "field 'tvReTockNum'");
    target.tvReTockNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_m_clear, "field 'tvMClear'");
    target.tvMClear = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_stock_apply, "field 'btnStockApply' and method 'clickApplyBtn'");
    target.btnStockApply = (ImageView) view;
    // The listener captures the final target and ignores the clicked view, so any click on this id
    // runs clickApplyBtn. The same pattern repeats for the other four handlers below.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickApplyBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_stock_shouhuo, "field 'btnStockShouhuo' and method 'clickSureBtn'");
    target.btnStockShouhuo = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickSureBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_stock_return, "field 'btnStockReturn' and method 'clickReturnBtn'");
    target.btnStockReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickReturnBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_stock_newshop, "field 'btnNewShop' and method 'clickNewShop'");
    target.btnNewShop = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickNewShop();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_clear_num, "field 'tvClearNum'");
    target.tvClearNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_num1, "field 'tv_return_num1'");
    target.tv_return_num1 = (TextView) view;
    // The six LinearLayouts are bound only as fields here. The fragment attaches their click
    // handling itself in initview.
    view = finder.findRequiredView(source, R.id.sale_home_ll_sheqian, "field 'saleHomeLlSheqian'");
    target.saleHomeLlSheqian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sale_home_ll_return, "field 'saleHomeLlReturn'");
    target.saleHomeLlReturn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sale_home_ll_rep, "field 'saleHomeLlRep'");
    target.saleHomeLlRep = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sale_home_ll_clear, "field 'saleHomeLlClear'");
    target.saleHomeLlClear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sale_home_ll_stock, "field 'saleHomeLlStock'");
    target.saleHomeLlStock = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sale_home_ll_restock, "field 'saleHomeLlReStock'");
    target.saleHomeLlReStock = (LinearLayout) view;
    // This id is bound only to a method and has no field. It is looked up and given a listener,
    // but nothing is stored on the target, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_stock_caidan, "method 'clickSureBtnCaidan'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickSureBtnCaidan();
        }
      });
  }

  /**
   * Nulls exactly the 24 fields that inject stored, in the same order. It does not remove the
   * click listeners, which stay on the views being discarded with the layout.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.SaleHomeFragment target) {
    target.tvTime = null;
    target.tvName = null;
    target.tvOrder = null;
    target.tvMSheqian = null;
    target.tvReturnNum = null;
    target.tvMReturn = null;
    target.tvSheqianNum = null;
    target.tvMRep = null;
    target.tvRepNum = null;
    target.tvStockNum = null;
    target.tvReTockNum = null;
    target.tvMClear = null;
    target.btnStockApply = null;
    target.btnStockShouhuo = null;
    target.btnStockReturn = null;
    target.btnNewShop = null;
    target.tvClearNum = null;
    target.tv_return_num1 = null;
    target.saleHomeLlSheqian = null;
    target.saleHomeLlReturn = null;
    target.saleHomeLlRep = null;
    target.saleHomeLlClear = null;
    target.saleHomeLlStock = null;
    target.saleHomeLlReStock = null;
  }
}
