/*
 * Fills the five row views of a ShopListAdatper.ViewHolder from the row view passed in as source:
 * shop name, address, contact, telephone and picture. Every lookup uses findRequiredView, so the
 * row layout must contain all five ids. The casts fix the types: the first four must be TextViews
 * and iv_pic an ImageView. reset clears the same five fields in the same order.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopNearListActivity$ShopListAdatper$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopNearListActivity.ShopListAdatper.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView'");
    target.mShopNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
    target.mShopAddrView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopBossView, "field 'shopBossView'");
    target.shopBossView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopTelView, "field 'shopTelView'");
    target.shopTelView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = (ImageView) view;
  }

  /**
   * Clears every field that inject assigned, leaving the holder without view references.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ShopNearListActivity.ShopListAdatper.ViewHolder target) {
    target.mShopNameView = null;
    target.mShopAddrView = null;
    target.shopBossView = null;
    target.shopTelView = null;
    target.iv_pic = null;
  }
}
