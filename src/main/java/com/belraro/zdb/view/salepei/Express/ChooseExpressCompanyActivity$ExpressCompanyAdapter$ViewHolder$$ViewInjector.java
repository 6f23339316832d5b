/*
 * Fills an ExpressCompanyAdapter row holder with its name text and icon. inject runs once per
 * inflated item view, and reset nulls both fields again. A row layout without either id fails at
 * lookup, and the casts require those ids to be a TextView and an ImageView.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChooseExpressCompanyActivity$ExpressCompanyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChooseExpressCompanyActivity.ExpressCompanyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = (ImageView) view;
  }

  public static void reset(ChooseExpressCompanyActivity.ExpressCompanyAdapter.ViewHolder target) {
    target.tv_name = null;
    target.iv_icon = null;
  }
}
