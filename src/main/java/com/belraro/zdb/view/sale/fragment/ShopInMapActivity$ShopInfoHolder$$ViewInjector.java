/*
 * Binds the eight view fields of a ShopInMapActivity.ShopInfoHolder to views found by resource id,
 * and clears them again. inject looks up each view through the ButterKnife finder and casts it to
 * the field's type, and reset sets the same fields back to null. inject must run before the
 * holder's fields are read.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

/**
 * Provides internal implementation used to inject annotated fields.
 *
 */
public class ShopInMapActivity$ShopInfoHolder$$ViewInjector {
  /**
   * Each lookup is required, so a missing id makes the finder fail, naming the field in its
   * message. A view of another type fails the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.ShopInMapActivity.ShopInfoHolder target, Object source) {
    View view;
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
   * Nulls exactly the fields that inject assigns, so the holder no longer refers to those views.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ShopInMapActivity.ShopInfoHolder target) {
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
