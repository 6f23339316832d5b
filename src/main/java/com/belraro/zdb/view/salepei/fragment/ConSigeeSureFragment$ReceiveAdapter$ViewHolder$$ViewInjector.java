/*
 * Fills the four TextViews of one ConSigeeSureFragment row holder from its row view by id, and
 * reset clears them again. The adapter writes to all four on every bind, so each id must exist in
 * the row layout.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ConSigeeSureFragment$ReceiveAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.fragment.ConSigeeSureFragment.ReceiveAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    // tv_receive is the per-row action that the adapter turns into a confirm dialog for that row's
    // order.
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tv_receive'");
    target.tv_receive = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.fragment.ConSigeeSureFragment.ReceiveAdapter.ViewHolder target) {
    target.tv_code = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_receive = null;
  }
}
