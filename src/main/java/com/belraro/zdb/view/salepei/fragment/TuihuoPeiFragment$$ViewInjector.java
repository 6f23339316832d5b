/*
 * Binds the list, total bar and spare view of TuihuoPeiFragment by id, and reset sets those three
 * fields back to null.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class TuihuoPeiFragment$$ViewInjector {
  /**
   * Any missing id throws with the quoted field text, and a view of the wrong type fails the cast
   * that follows.
   */
  public static void inject(ButterKnife.Finder finder, final TuihuoPeiFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lin_total, "field 'lin_total'");
    target.lin_total = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  public static void reset(TuihuoPeiFragment target) {
    target.mList = null;
    target.lin_total = null;
    target.view = null;
  }
}
