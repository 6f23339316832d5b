/*
 * Fills one shop-list row holder from its layout. inject looks up seven views by id in source and
 * stores them on the holder. Six of them are cast to TextView, and the view with id view is kept
 * as a plain View. reset sets the same seven fields back to null.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopListPeiActivity$ShopListAdatper$ViewHolder$$ViewInjector {
  /**
   * ButterKnife's findRequiredView fails with an error naming the quoted field when the id is
   * absent from source. The row layout must therefore hold all seven ids, and a view of another
   * type fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.ShopListPeiActivity.ShopListAdatper.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.ShopListPeiActivity.ShopListAdatper.ViewHolder target) {
    target.newLog = null;
    target.mShopNameView = null;
    target.mShopAddrView = null;
    target.mShopTypeView = null;
    target.mShopRangeView = null;
    target.mShopNotToView = null;
    target.view = null;
  }
}
