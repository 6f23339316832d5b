/*
 * Fills one expandable-list child row's holder with its ten views, found by id in the row's view
 * source, and reset nulls them again. No listeners are attached here, so the adapter must wire
 * cutsBtn and addBtn itself. Because each call binds a separate holder, a holder always points at
 * the row it was injected from.
 */
package com.belraro.zdb.view.salepei.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockReturnNewPeiActivity$ProductAdapter$ChildHolder$$ViewInjector
{
  /**
   * Every lookup is required, so the child row layout must contain all ten ids or injection fails
   * with the named field.
   */
  public static void inject(ButterKnife.Finder finder, StockReturnNewPeiActivity.ProductAdapter.ChildHolder target, Object source)
  {
    target.name = ((TextView)finder.findRequiredView(source, R.id.name, "field 'name'"));
    target.spec = ((TextView)finder.findRequiredView(source, R.id.spec, "field 'spec'"));
    target.price = ((TextView)finder.findRequiredView(source, R.id.price, "field 'price'"));
    target.lastNum = ((TextView)finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'"));
    target.cutsBtn = ((ImageButton)finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'"));
    target.num = ((TextView)finder.findRequiredView(source, R.id.num, "field 'num'"));
    target.addBtn = ((ImageButton)finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'"));
    target.child = ((LinearLayout)finder.findRequiredView(source, R.id.child, "field 'child'"));
    // topview and bottomview are stored as plain View with no cast, so any view type with these
    // ids is accepted.
    target.topview = finder.findRequiredView(source, R.id.topview, "field 'topview'");
    target.bottomview = finder.findRequiredView(source, R.id.bottomview, "field 'bottomview'");
  }

  /**
   * Resets all ten references to null.
   */
  public static void reset(StockReturnNewPeiActivity.ProductAdapter.ChildHolder target)
  {
    target.name = null;
    target.spec = null;
    target.price = null;
    target.lastNum = null;
    target.cutsBtn = null;
    target.num = null;
    target.addBtn = null;
    target.child = null;
    target.topview = null;
    target.bottomview = null;
  }
}
