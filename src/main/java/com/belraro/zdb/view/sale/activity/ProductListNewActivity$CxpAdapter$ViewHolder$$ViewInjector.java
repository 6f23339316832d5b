/*
 * Fills a ProductListNewActivity.CxpAdapter.ViewHolder from one row view passed as source, and
 * clears it again in reset. inject does ten required lookups: eight results are cast to widget
 * types, while top and bottom are kept as plain View. reset nulls the same ten fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListNewActivity$CxpAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ProductListNewActivity.CxpAdapter.ViewHolder target, Object source)
  {
    target.name = ((TextView)finder.findRequiredView(source, R.id.name, "field 'name'"));
    target.spec = ((TextView)finder.findRequiredView(source, R.id.spec, "field 'spec'"));
    target.price = ((TextView)finder.findRequiredView(source, R.id.price, "field 'price'"));
    target.lastNum = ((TextView)finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'"));
    target.cutsBtn = ((ImageButton)finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'"));
    target.num = ((TextView)finder.findRequiredView(source, R.id.num, "field 'num'"));
    target.addBtn = ((ImageButton)finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'"));
    target.child = ((LinearLayout)finder.findRequiredView(source, R.id.child, "field 'child'"));
    // topview and bottomview are stored without a cast, so any View type under these ids is
    // accepted. The row must still contain both, or inject fails.
    target.top = finder.findRequiredView(source, R.id.topview, "field 'top'");
    target.bottom = finder.findRequiredView(source, R.id.bottomview, "field 'bottom'");
  }
  
  public static void reset(ProductListNewActivity.CxpAdapter.ViewHolder target)
  {
    target.name = null;
    target.spec = null;
    target.price = null;
    target.lastNum = null;
    target.cutsBtn = null;
    target.num = null;
    target.addBtn = null;
    target.child = null;
    target.top = null;
    target.bottom = null;
  }
}
