/*
 * Fills the four text fields of an EXInfoAdapter row holder from its item view, looking each one
 * up by id as a required view, and reset nulls the same four fields.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ExpressInfoActivity$EXInfoAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws if source lacks the id, so the item layout must contain all four views.
   */
  public static void inject(ButterKnife.Finder finder, final ExpressInfoActivity.EXInfoAdapter.ViewHolder target, Object source) {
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

  public static void reset(ExpressInfoActivity.EXInfoAdapter.ViewHolder target) {
    target.tv_code = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_receive = null;
  }
}
