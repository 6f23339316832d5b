/*
 * Binds the five views of TuihuoFragment by id through ButterKnife's Finder and clears them again.
 * inject casts each found view to its field type, so a missing id or a view of another type fails
 * at bind time rather than later. reset nulls the same five fields, after which
 * TuihuoFragment.notify sees lintotal as null and does nothing.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class TuihuoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.TuihuoFragment target, Object source) {
    View view;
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
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.TuihuoFragment target) {
    target.mList = null;
    target.mTvTotal = null;
    target.mTvTicheng = null;
    target.lintotal = null;
    target.ll_money = null;
  }
}
