/*
 * Connects SalePeiHomeFragment to its layout: inject looks up each view id in source, stores
 * fifteen views in the fragment's fields and attaches click listeners that forward to the
 * fragment's handlers. Four image views all call clickIv with the clicked view so that method can
 * tell them apart by id, btn_stock_return calls clickReturnBtn, and ll_stock_apply calls
 * clickApplyBtn. reset nulls the fifteen fields so the fragment stops referring to the destroyed
 * views; it leaves the listeners on those views.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SalePeiHomeFragment$$ViewInjector {
  /**
   * Each lookup fails with the quoted description when its id is absent, so the layout must hold
   * all twenty ids, and each cast requires the view to be of the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.fragment.SalePeiHomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_real, "field 'tvReal'");
    target.tvReal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_m_sheqian, "field 'tvMSheqian'");
    target.tvMSheqian = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_num, "field 'tvReturnNum'");
    target.tvReturnNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_m_return, "field 'tvMReturn'");
    target.tvMReturn = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sheqian_num, "field 'tvSheqianNum'");
    target.tvSheqianNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_m_clear, "field 'tvMClear'");
    target.tvMClear = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_stock_apply, "field 'btnStockApply'");
    target.btnStockApply = (ImageView) view;
    // btn_stock_return is both stored in a field and given a listener, so one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_stock_return, "field 'btnStockReturn' and method 'clickReturnBtn'");
    target.btnStockReturn = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The listener captures target, so taps keep reaching the fragment for as long as this
          // view exists.
          target.clickReturnBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_clear_num, "field 'tvClearNum'");
    target.tvClearNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.sale_home_ll_sheqian, "field 'saleHomeLlSheqian'");
    target.saleHomeLlSheqian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sale_home_ll_return, "field 'saleHomeLlReturn'");
    target.saleHomeLlReturn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sale_home_ll_clear, "field 'saleHomeLlClear'");
    target.saleHomeLlClear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.salepei_username, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    // These four listeners pass the clicked view on, because clickIv switches on its id to pick
    // the screen to open.
    view = finder.findRequiredView(source, R.id.iv_sale_pei, "method 'clickIv'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickIv(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_shop, "method 'clickIv'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickIv(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_stockapply, "method 'clickIv'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickIv(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sheqian, "method 'clickIv'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickIv(p0);
        }
      });
    // ll_stock_apply has a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_stock_apply, "method 'clickApplyBtn'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickApplyBtn();
        }
      });
  }

  /**
   * The fragment's network callback checks tvOrder for null, which lets it notice that this has
   * run.
   */
  public static void reset(com.belraro.zdb.view.salepei.fragment.SalePeiHomeFragment target) {
    target.tvOrder = null;
    target.tvReal = null;
    target.tvMSheqian = null;
    target.tvReturnNum = null;
    target.tvMReturn = null;
    target.tvSheqianNum = null;
    target.tvMClear = null;
    target.btnStockApply = null;
    target.btnStockReturn = null;
    target.tvClearNum = null;
    target.saleHomeLlSheqian = null;
    target.saleHomeLlReturn = null;
    target.saleHomeLlClear = null;
    target.ll_top = null;
    target.tvUserName = null;
  }
}
