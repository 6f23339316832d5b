/*
 * Fills the six view fields of one row holder in the return adapter from a single row view, and
 * reset nulls the same six. The minus and plus ImageButtons are only stored here, with no click
 * handler, so whatever reacts to them must attach its own listeners.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductReturnOrderListPeiActivity$ReturnAdapter$ViewHolder$$ViewInjector
{
  /**
   * source is the inflated row, so the ids resolve within that row only, and the same holder class
   * can serve every recycled row.
   */
  public static void inject(ButterKnife.Finder finder, ProductReturnOrderListPeiActivity.ReturnAdapter.ViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = ((TextView)view);
    view = finder.findRequiredView(source, R.id.ketui_num, "field 'mKetui'");
    target.mKetui = ((TextView)view);
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'mCutsBtn'");
    target.mCutsBtn = ((ImageButton)view);
    view = finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn'");
    target.mAddBtn = ((ImageButton)view);
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = ((TextView)view);
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = ((LinearLayout)view);
  }
  
  public static void reset(ProductReturnOrderListPeiActivity.ReturnAdapter.ViewHolder target)
  {
    target.mPrice = null;
    target.mKetui = null;
    target.mCutsBtn = null;
    target.mAddBtn = null;
    target.mNum = null;
    target.content = null;
  }
}
