/*
 * Fills a CxpAdapter.ViewHolder with the eight views of one row: four text labels, two image
 * buttons, a number text and a child LinearLayout. inject resolves each id within source, and
 * reset nulls all eight. No click handlers are attached here.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListYuNewActivity$CxpAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProductListYuNewActivity.CxpAdapter.ViewHolder target, Object source) {
    View view;
    // Ids are resolved only inside source, so R.id.price, which the activity also binds, lands
    // here on the row's own view and not the screen's.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'");
    target.lastNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'");
    target.cutsBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.addBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }
  public static void reset(ProductListYuNewActivity.CxpAdapter.ViewHolder target) {
    target.name = null;
    target.spec = null;
    target.price = null;
    target.lastNum = null;
    target.cutsBtn = null;
    target.num = null;
    target.addBtn = null;
    target.child = null;
  }
}
