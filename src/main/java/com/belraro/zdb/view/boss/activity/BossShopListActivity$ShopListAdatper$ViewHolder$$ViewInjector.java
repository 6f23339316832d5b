/*
 * Binds the six TextViews of one shop-list row to the adapter's ViewHolder and clears them again.
 * inject finds each required view by id in source, casts it to TextView and stores it on target.
 * reset nulls the same six fields. A holder's fields can only be bound in onBindViewHolder after
 * inject has filled them.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossShopListActivity$ShopListAdatper$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossShopListActivity.ShopListAdatper.ViewHolder target, Object source) {
    View view;
    // Each lookup is required, so the row layout passed as source must contain all six ids.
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
  }

  /**
   * Nulls the same six fields that inject assigned, leaving the holder without view references.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossShopListActivity.ShopListAdatper.ViewHolder target) {
    target.newLog = null;
    target.mShopNameView = null;
    target.mShopAddrView = null;
    target.mShopTypeView = null;
    target.mShopRangeView = null;
    target.mShopNotToView = null;
  }
}
