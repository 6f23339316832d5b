/*
 * Fills one list row's holder with the four text views found by id in the row view, and clears
 * them again in reset. The adapter in ConsigeeSureActivity writes the waybill number, creation
 * time, formatted accept time and confirm label into these fields. Each id must therefore exist in
 * the row layout, or the required lookup fails.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ConsigeeSureActivity$ReceiveAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.salepei.Express.ConsigeeSureActivity.ReceiveAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = ((TextView) view);
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = ((TextView) view);
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = ((TextView) view);
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tv_receive'");
    target.tv_receive = ((TextView) view);
  }

  public static void reset(com.belraro.zdb.view.salepei.Express.ConsigeeSureActivity.ReceiveAdapter.ViewHolder target) {
    target.tv_code = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_receive = null;
  }
}
