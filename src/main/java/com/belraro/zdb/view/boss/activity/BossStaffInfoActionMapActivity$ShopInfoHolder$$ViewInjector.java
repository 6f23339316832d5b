/*
 * Fills the eight widget fields of a ShopInfoHolder from the inflated shop popup view. Each widget
 * is found by id through the Finder and cast to its field's type. reset nulls the same eight
 * fields. No listeners are set here; the holder attaches its own after injection.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStaffInfoActionMapActivity$ShopInfoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BossStaffInfoActionMapActivity.ShopInfoHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopDetail, "field 'shopDetailBtn'");
    // The detail target is a RelativeLayout acting as a button, so the cast is to RelativeLayout.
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
   * Clearing the fields drops the holder's references to the popup's views.
   */
  public static void reset(BossStaffInfoActionMapActivity.ShopInfoHolder target) {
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
