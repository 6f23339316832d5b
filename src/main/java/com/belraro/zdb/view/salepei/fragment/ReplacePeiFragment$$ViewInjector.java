/*
 * Binds and unbinds the single list view of ReplacePeiFragment: inject looks up R.id.list in
 * source and stores it as mList, and reset clears that reference again.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReplacePeiFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.fragment.ReplacePeiFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.fragment.ReplacePeiFragment target) {
    target.mList = null;
  }
}
