/*
 * Binds the fragment's view fields to the views found by id in source, and clears them again.
 * inject looks up each id with findRequiredView, whose last argument names the field for its error
 * message, then casts the result to the field's type. reset sets the same fields to null so the
 * fragment stops holding its views.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SaleMonthSheqianFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleMonthSheqianFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_money, "field 'total_money'");
    target.total_money = (TextView) view;
    view = finder.findRequiredView(source, R.id.qingqian, "field 'qingqian'");
    target.qingqian = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.cut_view, "field 'viewcut'");
    // No cast is needed because viewcut is a plain View.
    target.viewcut = view;
  }

  /**
   * Must clear every field that inject assigns, so a new bound field needs a line in both methods.
   */
  public static void reset(SaleMonthSheqianFragment target) {
    target.mList = null;
    target.mMoney = null;
    target.total_money = null;
    target.qingqian = null;
    target.headerView = null;
    target.viewcut = null;
  }
}
