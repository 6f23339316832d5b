/*
 * Binds BossMonthSaleActivity's list, totalValue and tv_cxp fields to their views by id. If any id
 * is missing from the source, it raises an error naming the field. reset nulls the same three
 * fields, so the activity drops its view references.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMonthSaleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMonthSaleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) view;
    view = finder.findRequiredView(source, R.id.totalValue, "field 'totalValue'");
    target.totalValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.boss_activity_sale_tv_cxp, "field 'tv_cxp'");
    target.tv_cxp = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMonthSaleActivity target) {
    target.list = null;
    target.totalValue = null;
    target.tv_cxp = null;
  }
}
