/*
 * Fills the six view fields of one adapter row holder from a row view, and reset sets them back to
 * null. Each lookup goes through findRequiredView, so a row layout missing product, spec, price,
 * num, total or child fails on inject with the quoted field name. Each cast expects a TextView,
 * except child, which must be a LinearLayout.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossSheqianDetailActivity$DataAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossSheqianDetailActivity.DataAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product, "field 'mProduct'");
    target.mProduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
    target.mSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  public static void reset(BossSheqianDetailActivity.DataAdapter.ViewHolder target) {
    target.mProduct = null;
    target.mSpec = null;
    target.mPrice = null;
    target.mNum = null;
    target.mTotal = null;
    target.mChild = null;
  }
}
