/*
 * Fills the five view fields of an OutletsAdatper row holder from the row view passed as source,
 * and reset sets them back to null. Each lookup is by id followed by a cast, so a row layout whose
 * view at one of these ids has another type fails with a ClassCastException.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMianToastStockActivity$OutletsAdatper$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMianToastStockActivity.OutletsAdatper.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'mStock'");
    target.mStock = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'mPro'");
    target.mPro = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stock_num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'mType'");
    target.mType = (TextView) view;
    // mChild is cast to LinearLayout, unlike the four TextView fields above.
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMianToastStockActivity.OutletsAdatper.ViewHolder target) {
    target.mStock = null;
    target.mPro = null;
    target.mNum = null;
    target.mType = null;
    target.mChild = null;
  }
}
