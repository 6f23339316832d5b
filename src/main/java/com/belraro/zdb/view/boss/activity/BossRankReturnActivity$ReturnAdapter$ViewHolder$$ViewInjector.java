/*
 * Binds one ranking row's container, rank, product and amount views into a
 * ReturnAdapter.ViewHolder, and reset nulls those four fields. Each lookup is required and each
 * result is cast to the field's widget type, so the row layout must use these ids with matching
 * widget classes or inject fails.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossRankReturnActivity$ReturnAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossRankReturnActivity.ReturnAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = (TextView) view;
    view = finder.findRequiredView(source, R.id.product, "field 'mProduct'");
    target.mProduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
  }

  public static void reset(BossRankReturnActivity.ReturnAdapter.ViewHolder target) {
    target.mChild = null;
    target.mRank = null;
    target.mProduct = null;
    target.mMoney = null;
  }
}
