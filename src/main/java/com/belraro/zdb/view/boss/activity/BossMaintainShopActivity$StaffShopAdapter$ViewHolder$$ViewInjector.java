/*
 * Binds a staff row's name and count text views into its view holder by required id lookup. reset
 * clears both fields so the holder drops those views.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMaintainShopActivity$StaffShopAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMaintainShopActivity.StaffShopAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.countView, "field 'countView'");
    target.countView = (android.widget.TextView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMaintainShopActivity.StaffShopAdapter.ViewHolder target) {
    target.name = null;
    target.countView = null;
  }
}
