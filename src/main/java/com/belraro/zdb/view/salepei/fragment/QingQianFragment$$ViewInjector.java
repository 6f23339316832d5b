/*
 * Binds QingQianFragment's list, its lin_total layout and its view field by id, and reset nulls
 * all three. The fragment hides the last two in initView.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class QingQianFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.fragment.QingQianFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lin_total, "field 'lin_total'");
    target.lin_total = (LinearLayout) view;
    // The plain View field needs no cast, but findRequiredView still fails if the id is absent.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  public static void reset(com.belraro.zdb.view.salepei.fragment.QingQianFragment target) {
    target.mList = null;
    target.lin_total = null;
    target.view = null;
  }
}
