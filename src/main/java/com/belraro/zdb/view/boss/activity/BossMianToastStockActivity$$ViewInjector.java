/*
 * Binds BossMianToastStockActivity's three view fields to views found by id in source, casting
 * each one to ListView or LinearLayout; reset clears the same fields to null.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMianToastStockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMianToastStockActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.shopoutlets_list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_sheqian, "field 'll_sheqian'");
    target.ll_sheqian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMianToastStockActivity target) {
    target.mList = null;
    target.ll_sheqian = null;
    target.iv_null = null;
  }
}
