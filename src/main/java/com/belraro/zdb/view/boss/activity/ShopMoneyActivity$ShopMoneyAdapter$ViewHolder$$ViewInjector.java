/*
 * Binds a ShopMoneyAdapter row holder to its row view. inject fetches the money, staff, time, lost
 * and child views from source, casts four of them to TextView and child to LinearLayout, and reset
 * clears all five fields. The adapter's onBindViewHolder writes into the four text fields, so
 * every row layout must contain those ids, or the finder fails with the quoted field description.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopMoneyActivity$ShopMoneyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.boss.activity.ShopMoneyActivity.ShopMoneyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.staff, "field 'mStaff'");
    target.mStaff = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.lost, "field 'mLost'");
    target.mLost = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.ShopMoneyActivity.ShopMoneyAdapter.ViewHolder target) {
    target.mMoney = null;
    target.mStaff = null;
    target.mTime = null;
    target.mLost = null;
    target.mChild = null;
  }
}
