/*
 * Looks up the input dialog's nine widgets by id in the dialog's view source and stores them in
 * its fields, with reset clearing all nine. It adds no listeners, so the dialog must attach its
 * own click handling to the cancel and confirm buttons. Ids such as name and price are also used
 * in other layouts, which works because each lookup searches only the given source.
 */
package com.belraro.zdb.view.salepei.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockReturnNewPeiActivity$InputDialog$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, StockReturnNewPeiActivity.InputDialog target, Object source)
  {
    // Each lookup is required; a layout that lacks any of these ids stops injection with an error
    // naming the missing field.
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    target.mPrice = ((EditText)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
    target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
    target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
    target.linprce = ((LinearLayout)finder.findRequiredView(source, R.id.linprce, "field 'linprce'"));
    target.num_b = ((EditText)finder.findRequiredView(source, R.id.num_b, "field 'num_b'"));
    target.num_s = ((EditText)finder.findRequiredView(source, R.id.num_s, "field 'num_s'"));
    target.tv_s = ((TextView)finder.findRequiredView(source, R.id.tv_s, "field 'tv_s'"));
    target.tv_b = ((TextView)finder.findRequiredView(source, R.id.tv_b, "field 'tv_b'"));
  }

  /**
   * Clears all nine fields so the dialog object no longer holds its views.
   */
  public static void reset(StockReturnNewPeiActivity.InputDialog target)
  {
    target.mName = null;
    target.mPrice = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linprce = null;
    target.num_b = null;
    target.num_s = null;
    target.tv_s = null;
    target.tv_b = null;
  }
}
