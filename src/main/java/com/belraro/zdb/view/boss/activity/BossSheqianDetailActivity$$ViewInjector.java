/*
 * Looks up each view of a BossSheqianDetailActivity by its resource id and casts it into the
 * matching field, and reset sets those fields back to null. inject must run after the layout is in
 * place, because findRequiredView fails, citing the quoted field description, when an id is
 * absent. reset lets the activity drop its view references.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossSheqianDetailActivity$$ViewInjector {
  /**
   * Each cast assumes the view with that id is a TextView, or a LinearLayout for rootView; any
   * other view type fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final BossSheqianDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shouldMoney, "field 'mShouldMoney'");
    target.mShouldMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.actualMoney, "field 'mActualMoney'");
    target.mActualMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.qiankuanMoney, "field 'mQiankuanMoney'");
    target.mQiankuanMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.boss_sheqian_detail_tv_total, "field 'total'");
    target.total = (TextView) view;
  }

  public static void reset(BossSheqianDetailActivity target) {
    target.mShopName = null;
    target.mTime = null;
    target.rootView = null;
    target.mShouldMoney = null;
    target.mActualMoney = null;
    target.mQiankuanMoney = null;
    target.total = null;
  }
}
