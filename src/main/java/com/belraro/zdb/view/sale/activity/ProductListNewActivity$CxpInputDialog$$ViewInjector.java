/*
 * Binds the controls of a ProductListNewActivity.CxpInputDialog from the view passed as source to
 * eleven fields, and nulls them again in reset. The lookups cover labels, EditTexts, a RadioGroup,
 * two containers, and the cancel and sure buttons. No listeners are set here, so any button
 * handling must be attached elsewhere. The id-to-field mapping is identical to InputDialog's, so a
 * layout that holds all eleven ids satisfies both dialogs.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListNewActivity$CxpInputDialog$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ProductListNewActivity.CxpInputDialog target, Object source)
  {
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    target.mStock = ((TextView)finder.findRequiredView(source, R.id.stock, "field 'mStock'"));
    target.mBasePrice = ((TextView)finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'"));
    target.mNum = ((EditText)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
    target.mUnitGroup = ((RadioGroup)finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'"));
    target.mContent = ((EditText)finder.findRequiredView(source, R.id.content, "field 'mContent'"));
    target.mContentRoot = ((LinearLayout)finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'"));
    target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
    target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
    // Field names and ids do not always match: mprice_ll reads R.id.mprice_ll, while mPrice reads
    // R.id.price. Renaming either id means editing its matching line here.
    target.mprice_ll = ((RelativeLayout)finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'"));
    target.mPrice = ((EditText)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
  }
  
  /**
   * Clears exactly the eleven fields that inject set. Nothing here reloads them, so inject must
   * run again before the dialog uses them.
   */
  public static void reset(ProductListNewActivity.CxpInputDialog target)
  {
    target.mName = null;
    target.mStock = null;
    target.mBasePrice = null;
    target.mNum = null;
    target.mUnitGroup = null;
    target.mContent = null;
    target.mContentRoot = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mprice_ll = null;
    target.mPrice = null;
  }
}
