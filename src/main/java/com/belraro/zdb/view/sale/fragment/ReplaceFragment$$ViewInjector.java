/*
 * Looks up the four views ReplaceFragment needs by resource id within a source and stores them in
 * its fields. reset nulls the same fields again, so inject must run before the fragment touches
 * them.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReplaceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.ReplaceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ticheng, "field 'mTvTicheng'");
    target.mTvTicheng = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lin_total, "field 'lintotal'");
    target.lintotal = (android.widget.LinearLayout) view;
  }

  /**
   * Clearing these makes ReplaceFragment.notify skip its work, because it tests lintotal for null.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ReplaceFragment target) {
    target.mList = null;
    target.mTvTotal = null;
    target.mTvTicheng = null;
    target.lintotal = null;
  }
}
