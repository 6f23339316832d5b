/*
 * Looks up the name and countView text views of one list row by resource id and stores them in
 * that row's ViewHolder. reset clears both references again. Both views are required lookups, and
 * each is cast to TextView.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySheqianActivity$StaffShopAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodaySheqianActivity.StaffShopAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.countView, "field 'countView'");
    target.countView = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossTodaySheqianActivity.StaffShopAdapter.ViewHolder target) {
    target.name = null;
    target.countView = null;
  }
}
