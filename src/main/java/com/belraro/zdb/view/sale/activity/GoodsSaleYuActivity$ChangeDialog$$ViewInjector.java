/*
 * Binds the widgets of the ChangeDialog inside GoodsSaleYuActivity to its fields, in one required
 * lookup per field. Lookups are made against the dialog's own source, so ids such as price or name
 * that also occur elsewhere resolve only within that view tree. No click listeners are set here,
 * so the cancel and sure buttons are only stored; any handling of them must be attached by the
 * dialog itself. Any id absent from the dialog layout makes inject throw with the quoted field
 * description.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsSaleYuActivity$ChangeDialog$$ViewInjector
{
    /**
     * Fills all sixteen fields in order; the casts assume each id maps to the named widget type,
     * otherwise a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, GoodsSaleYuActivity.ChangeDialog target, Object source)
    {
        target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
        target.mStock = ((TextView)finder.findRequiredView(source, R.id.stock, "field 'mStock'"));
        target.mBasePrice = ((TextView)finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'"));
        target.mNum = ((EditText)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
        // The unit choice group and the four radio buttons below are bound separately, so code can
        // read either the group or each button.
        target.mUnitGroup = ((RadioGroup)finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'"));
        target.mContent = ((EditText)finder.findRequiredView(source, R.id.content, "field 'mContent'"));
        target.mContentRoot = ((LinearLayout)finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'"));
        target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
        target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
        target.mprice_ll = ((RelativeLayout)finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'"));
        // The editable mPrice comes from R.id.price, while the read-only base price is a TextView
        // under basePrice.
        target.mPrice = ((EditText)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
        target.ll_goods = ((LinearLayout)finder.findRequiredView(source, R.id.ll_goods, "field 'll_goods'"));
        target.rb_goods = ((RadioButton)finder.findRequiredView(source, R.id.rb_goods, "field 'rb_goods'"));
        target.rb_goods1 = ((RadioButton)finder.findRequiredView(source, R.id.rb_goods1, "field 'rb_goods1'"));
        target.rb_goods2 = ((RadioButton)finder.findRequiredView(source, R.id.rb_goods2, "field 'rb_goods2'"));
        target.rb_goods3 = ((RadioButton)finder.findRequiredView(source, R.id.rb_goods3, "field 'rb_goods3'"));
    }

    /**
     * Clears every field bound above, leaving the dialog holding no references to its views.
     */
    public static void reset(GoodsSaleYuActivity.ChangeDialog target)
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
        target.ll_goods = null;
        target.rb_goods = null;
        target.rb_goods1 = null;
        target.rb_goods2 = null;
        target.rb_goods3 = null;
    }
}
