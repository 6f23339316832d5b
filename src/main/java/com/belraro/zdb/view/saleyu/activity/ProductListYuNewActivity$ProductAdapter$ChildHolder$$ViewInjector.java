/*
 * Binds one ChildHolder's eight row views from source: name, spec, price and lastNum texts, two
 * image buttons, a num text and a child layout. The ids and widget types match
 * CxpAdapter.ViewHolder one for one, so one row layout with these ids satisfies both holders.
 * reset nulls all eight.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListYuNewActivity$ProductAdapter$ChildHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProductListYuNewActivity.ProductAdapter.ChildHolder target, Object source) {
    View view;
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
    // child is the last lookup, so a missing id anywhere above stops inject before this line and
    // leaves this field unset.
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }
  public static void reset(ProductListYuNewActivity.ProductAdapter.ChildHolder target) {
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
