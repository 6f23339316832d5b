/*
 * Binds the six widgets of the nested InputDialog and nulls them again: a name label, number and
 * price inputs, cancel and confirm buttons, and a unit radio group. inject resolves them inside
 * source, so source must be the dialog's own content.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleYuOrderDetailActivitvity$InputDialog$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SaleYuOrderDetailActivitvity.InputDialog target, Object source)
    {
        target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
        // The cast throws ClassCastException if the view under num, or under price on the next
        // line, is not an EditText.
        target.mNum = ((EditText)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
        target.mPrice = ((EditText)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
        target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
        target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
        target.mUnitGroup = ((RadioGroup)finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'"));
    }
    
    /**
     * Undoes inject field by field; call it only once the dialog no longer touches these widgets.
     */
    public static void reset(SaleYuOrderDetailActivitvity.InputDialog target)
    {
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.mUnitGroup = null;
    }
}
