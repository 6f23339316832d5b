/*
 * Binds the name and address text views of a RepeatAdapter row to its ViewHolder fields, both
 * required, and clears them again in reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopCreatOrEditActivity$RepeatAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ShopCreatOrEditActivity.RepeatAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameView, "field 'mNameView'");
    target.mNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.addrView, "field 'mAddrView'");
    target.mAddrView = (TextView) view;
  }

  /**
   * Keep this in step with inject when adding row views.
   */
  public static void reset(ShopCreatOrEditActivity.RepeatAdapter.ViewHolder target) {
    target.mNameView = null;
    target.mAddrView = null;
  }
}
