/*
 * Binds the eight views of the shop popup card onto a ShopInfoHolder. inject finds each required
 * view by id in source and casts it to its field's type: one relative layout, three image buttons
 * and four text views. reset sets each of those fields back to null. ShopInfoHolder calls inject
 * from its constructor before it attaches click listeners, so every field is set by the time a
 * listener can fire.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopListInMapActivity$ShopInfoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.ShopListInMapActivity.ShopInfoHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name is the
    // description it reports in that error.
    view = finder.findRequiredView(source, R.id.shopDetail, "field 'shopDetailBtn'");
    target.shopDetailBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.shopLast, "field 'shopLastBtn'");
    target.shopLastBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.shopNext, "field 'shopNextBtn'");
    target.shopNextBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.shopIndex, "field 'shopIndexView'");
    target.shopIndexView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopNameView'");
    target.shopNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopAddr, "field 'shopAddrView'");
    target.shopAddrView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopTel, "field 'shopTelView'");
    target.shopTelView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopTelAction, "field 'shopTelActionBtn'");
    target.shopTelActionBtn = (ImageButton) view;
  }

  /**
   * Clears the same eight fields in the order inject set them.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ShopListInMapActivity.ShopInfoHolder target) {
    target.shopDetailBtn = null;
    target.shopLastBtn = null;
    target.shopNextBtn = null;
    target.shopIndexView = null;
    target.shopNameView = null;
    target.shopAddrView = null;
    target.shopTelView = null;
    target.shopTelActionBtn = null;
  }
}
