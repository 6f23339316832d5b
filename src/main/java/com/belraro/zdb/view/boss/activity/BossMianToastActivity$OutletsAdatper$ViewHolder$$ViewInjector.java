/*
 * Fills and clears the six row views of an OutletsAdatper.ViewHolder: inject finds each id inside
 * source, casts it and stores it in the holder, and reset nulls the same fields.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMianToastActivity$OutletsAdatper$ViewHolder$$ViewInjector {
  /**
   * The casts must match the layout: the ids tv_shop_name through tv_tel must be TextViews and
   * child must be a LinearLayout, or the cast raises a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMianToastActivity.OutletsAdatper.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddress'");
    target.mAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_toast, "field 'mToast'");
    target.mToast = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mPname'");
    target.mPname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTel'");
    target.mTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMianToastActivity.OutletsAdatper.ViewHolder target) {
    target.mName = null;
    target.mAddress = null;
    target.mToast = null;
    target.mPname = null;
    target.mTel = null;
    target.mChild = null;
  }
}
