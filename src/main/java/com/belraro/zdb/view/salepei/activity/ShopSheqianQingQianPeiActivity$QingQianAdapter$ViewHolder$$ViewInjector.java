/*
 * Binds the six views of one adapter row to a ViewHolder by id, and reset nulls the same six. Each
 * lookup is required, so a row layout missing an id fails when the holder is built. The casts
 * expect real to be a RelativeLayout and child a LinearLayout.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopSheqianQingQianPeiActivity$QingQianAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.ShopSheqianQingQianPeiActivity.QingQianAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
    target.mark = (TextView) view;
    view = finder.findRequiredView(source, R.id.real, "field 'mReal'");
    target.mReal = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }

  /**
   * Clears every field inject filled, so the holder keeps no row views.
   */
  public static void reset(com.belraro.zdb.view.salepei.activity.ShopSheqianQingQianPeiActivity.QingQianAdapter.ViewHolder target) {
    target.time = null;
    target.type = null;
    target.money = null;
    target.mark = null;
    target.mReal = null;
    target.child = null;
  }
}
