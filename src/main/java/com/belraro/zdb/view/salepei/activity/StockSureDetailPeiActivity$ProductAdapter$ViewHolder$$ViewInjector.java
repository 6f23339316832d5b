/*
 * Binds the views of one product row on the detail screen. inject looks up the name, price, unit,
 * count and the row container by id inside the row view and stores them on the holder. reset
 * clears all five references.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

// Generated code from Butter Knife. Do not modify!
public class StockSureDetailPeiActivity$ProductAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockSureDetailPeiActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
    target.mUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (TextView) view;
    // mChild is the row container, whose background the adapter sets to white on each bind.
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.StockSureDetailPeiActivity.ProductAdapter.ViewHolder target) {
    target.mName = null;
    target.mPrice = null;
    target.mUnit = null;
    target.mNum = null;
    target.mChild = null;
  }
}
