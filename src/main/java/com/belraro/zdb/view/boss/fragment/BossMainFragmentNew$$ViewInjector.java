/*
 * Looks up each required view of the boss main screen in the given source through the ButterKnife
 * finder, casts it to the field's declared type and stores it on the target fragment. For four of
 * the buttons it also installs a click listener that forwards to a method on the target. reset
 * nulls the same fifteen fields, so the target holds no view references afterwards, and fields
 * read between reset and the next inject are null.
 */
package com.belraro.zdb.view.boss.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMainFragmentNew$$ViewInjector {
  /**
   * The target is final so the anonymous listeners below can capture it, and each listener keeps a
   * reference to the target for as long as its view holds that listener.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.fragment.BossMainFragmentNew target, Object source) {
    View view;
    // findRequiredView throws an exception quoting the description string when the id is absent
    // from the source. A layout missing any of these ids therefore stops injection at that point,
    // and every field after it stays unset.
    view = finder.findRequiredView(source, R.id.todayValueViewPager, "field 'todayValueViewPager'");
    // A view whose class does not match the field type makes this cast throw ClassCastException.
    target.todayValueViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.gridViewPager, "field 'gridViewPager'");
    target.gridViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.pointGroup, "field 'pointGroup'");
    target.pointGroup = (android.view.ViewGroup) view;
    view = finder.findRequiredView(source, R.id.pointGroup1, "field 'pointGroup1'");
    target.pointGroup1 = (android.view.ViewGroup) view;
    view = finder.findRequiredView(source, R.id.staffInfoBtn, "field 'staffInfoBtn' and method 'clickStaffInfoBtn'");
    target.staffInfoBtn = (android.widget.RelativeLayout) view;
    // The listener ignores the clicked view and calls the target method with no arguments.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickStaffInfoBtn();
        }
      });
    // Same pattern as the staff button: bind the field, then route clicks to the matching target
    // method.
    view = finder.findRequiredView(source, R.id.caiwuInfoBtn, "field 'caiwuInfoBtn' and method 'clickCaiwuInfoBtnBtn'");
    target.caiwuInfoBtn = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickCaiwuInfoBtnBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.stockInfoBtn, "field 'stockInfoBtn' and method 'clickStockInfoBtnBtn'");
    target.stockInfoBtn = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickStockInfoBtnBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.shopInfoBtn, "field 'shopInfoBtn' and method 'clickShopInfoBtnBtn'");
    target.shopInfoBtn = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickShopInfoBtnBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ntmg_shop, "field 'ntimg_shop'");
    target.ntimg_shop = (com.belraro.zdb.view.sale.view.NotificationImage) view;
    view = finder.findRequiredView(source, R.id.tv_ntmg_stock, "field 'ntimg_stock'");
    target.ntimg_stock = (com.belraro.zdb.view.sale.view.NotificationImage) view;
    view = finder.findRequiredView(source, R.id.tv_ntmg_sheqian, "field 'ntimg_sheqian'");
    target.ntimg_sheqian = (com.belraro.zdb.view.sale.view.NotificationImage) view;
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'll_shop'");
    target.ll_shop = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_stock, "field 'll_stock'");
    target.ll_stock = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_sheqian, "field 'll_sheqian'");
    target.ll_sheqian = (android.widget.LinearLayout) view;
  }

  /**
   * Clears only the fields; the listeners set by inject stay on the views, and the views
   * themselves are not touched.
   */
  public static void reset(com.belraro.zdb.view.boss.fragment.BossMainFragmentNew target) {
    target.todayValueViewPager = null;
    target.gridViewPager = null;
    target.pointGroup = null;
    target.pointGroup1 = null;
    target.staffInfoBtn = null;
    target.caiwuInfoBtn = null;
    target.stockInfoBtn = null;
    target.shopInfoBtn = null;
    target.ntimg_shop = null;
    target.ntimg_stock = null;
    target.ntimg_sheqian = null;
    target.ll_shop = null;
    target.ll_top = null;
    target.ll_stock = null;
    target.ll_sheqian = null;
  }
}
