/*
 * Binds the seven widgets of one shop row to a ShopListAdatper.ViewHolder by id, and clears them
 * again in reset(). It sets no listeners, because row taps go through the list's item click
 * listener in the activity.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopListYuActivity$ShopListAdatper$ViewHolder$$ViewInjector {
  /**
   * source is the inflated row view. Every id must exist in that row layout, because
   * findRequiredView is used for each field, including the ones the adapter later hides.
   */
  public static void inject(ButterKnife.Finder finder, final ShopListYuActivity.ShopListAdatper.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newLog, "field 'newLog'");
    target.newLog = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView'");
    target.mShopNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
    target.mShopAddrView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopTypeView, "field 'mShopTypeView'");
    target.mShopTypeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopRangeView, "field 'mShopRangeView'");
    target.mShopRangeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopNotToView, "field 'mShopNotToView'");
    target.mShopNotToView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open'");
    target.iv_open = (ImageView) view;
  }

  /**
   * Nulls the same seven fields that inject sets, so the holder keeps no view references.
   */
  public static void reset(ShopListYuActivity.ShopListAdatper.ViewHolder target) {
    target.newLog = null;
    target.mShopNameView = null;
    target.mShopAddrView = null;
    target.mShopTypeView = null;
    target.mShopRangeView = null;
    target.mShopNotToView = null;
    target.iv_open = null;
  }
}
