/*
 * Connects the views of SaleTodayOrderFragment's layout to its fields and disconnects them again.
 * inject finds seven view ids under source through the finder and stores each one on the target,
 * cast to that field's type. reset sets the same seven fields back to null, so it belongs after
 * inject, once the views are no longer used.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleTodayOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.SaleTodayOrderFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure; a view of another type fails at the cast on the next line instead.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ticheng, "field 'mTvTicheng'");
    target.mTvTicheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_total, "field 'lintotal'");
    target.lintotal = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_money, "field 'll_money'");
    target.ll_money = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_total1, "field 'mTvTotal1'");
    target.mTvTotal1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_real, "field 'mTvReal'");
    target.mTvReal = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.SaleTodayOrderFragment target) {
    target.mList = null;
    target.mTvTotal = null;
    target.mTvTicheng = null;
    target.lintotal = null;
    target.ll_money = null;
    target.mTvTotal1 = null;
    target.mTvReal = null;
  }
}
