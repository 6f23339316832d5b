/*
 * Binds one child row of ProductListNewActivity.ProductAdapter into a ChildHolder. inject looks up
 * eight views in the row passed as source and casts each to its field type, and reset nulls them.
 * The ids match the first eight of CxpAdapter.ViewHolder, without topview and bottomview.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListNewActivity$ProductAdapter$ChildHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ProductListNewActivity.ProductAdapter.ChildHolder target, Object source)
  {
    target.name = ((TextView)finder.findRequiredView(source, R.id.name, "field 'name'"));
    target.spec = ((TextView)finder.findRequiredView(source, R.id.spec, "field 'spec'"));
    target.price = ((TextView)finder.findRequiredView(source, R.id.price, "field 'price'"));
    target.lastNum = ((TextView)finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'"));
    // cutsBtn and addBtn are ImageButton, not Button. Only their references are stored, and no
    // click handling is attached here.
    target.cutsBtn = ((ImageButton)finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'"));
    target.num = ((TextView)finder.findRequiredView(source, R.id.num, "field 'num'"));
    target.addBtn = ((ImageButton)finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'"));
    target.child = ((LinearLayout)finder.findRequiredView(source, R.id.child, "field 'child'"));
  }
  
  public static void reset(ProductListNewActivity.ProductAdapter.ChildHolder target)
  {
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
