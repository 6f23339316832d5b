/*
 * Fills a row holder of the receive adapter with four text views, each found by id inside the row
 * view passed as source. reset nulls all four again. Every lookup is required, so the row layout
 * must contain all four ids or inject fails while the row is being built.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ConsigeeDownActivity$ReceiveAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.salepei.Express.ConsigeeDownActivity.ReceiveAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tv_receive'");
    target.tv_receive = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.Express.ConsigeeDownActivity.ReceiveAdapter.ViewHolder target) {
    target.tv_code = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_receive = null;
  }
}
