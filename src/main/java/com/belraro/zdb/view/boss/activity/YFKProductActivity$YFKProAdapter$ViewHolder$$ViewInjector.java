/*
 * Binds the four text views of one adapter row, found by id in source, to the fields of
 * YFKProductActivity's row holder, and reset nulls them again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class YFKProductActivity$YFKProAdapter$ViewHolder$$ViewInjector {
  /**
   * Each field takes the view carrying its own id, cast to TextView, so the row layout must
   * provide all four ids as text views.
   */
  public static void inject(ButterKnife.Finder finder, final YFKProductActivity.YFKProAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.time1 = (TextView) view;
  }

  public static void reset(YFKProductActivity.YFKProAdapter.ViewHolder target) {
    target.name = null;
    target.shopName = null;
    target.time = null;
    target.time1 = null;
  }
}
