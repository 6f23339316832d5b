/*
 * Fills the nine fields of a child-row holder in the grouped product list from one row view: two
 * layouts, five text labels and the minus and plus ImageButtons. reset nulls all nine. The buttons
 * get no click handler here, so the adapter that creates the holder must attach listeners if it
 * wants to react to them.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectPeiActivity$ProductAdapter$ChildHolder$$ViewInjector
{
  /**
   * Each id is resolved within the child row passed as source, so recycled rows can reuse one
   * holder. A missing id stops injection at that view.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectPeiActivity.ProductAdapter.ChildHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
    target.mSpec = ((TextView)view);
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = ((TextView)view);
    view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
    target.mUnit = ((TextView)view);
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = ((TextView)view);
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'");
    target.cutsBtn = ((ImageButton)view);
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.addBtn = ((ImageButton)view);
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = ((LinearLayout)view);
  }
  
  /**
   * Clears the same nine fields that inject set.
   */
  public static void reset(ReturnGoodsSelectPeiActivity.ProductAdapter.ChildHolder target)
  {
    target.mChild = null;
    target.mName = null;
    target.mSpec = null;
    target.mNum = null;
    target.mUnit = null;
    target.mPrice = null;
    target.cutsBtn = null;
    target.addBtn = null;
    target.linear = null;
  }
}
