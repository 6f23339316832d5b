/*
 * Binds ten widgets of an input dialog onto the dialog object: a name label, editable number and
 * price fields, cancel and confirm buttons, a unit radio group, a spinner, a cover text, a base
 * price text and a price row container. inject attaches no click listeners; it only stores the
 * buttons. reset clears the same ten fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleYuOrderDetailActivity$InputDialog$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SaleYuOrderDetailActivity.InputDialog target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        // num and price are cast to EditText, so the layout must provide editable fields under
        // these ids and not plain TextViews.
        target.mNum = ((EditText)view);
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = ((EditText)view);
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = ((Button)view);
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = ((Button)view);
        view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
        target.mUnitGroup = ((RadioGroup)view);
        view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
        target.spinner = ((Spinner)view);
        view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.cover = ((TextView)view);
        view = finder.findRequiredView(source, R.id.basePrice, "field 'basePrice'");
        target.basePrice = ((TextView)view);
        view = finder.findRequiredView(source, R.id.pricell, "field 'pricell'");
        target.pricell = ((RelativeLayout)view);
    }

    /**
     * After reset all ten fields are null, so any dialog code reading them must run between inject
     * and reset.
     */
    public static void reset(SaleYuOrderDetailActivity.InputDialog target)
    {
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.mUnitGroup = null;
        target.spinner = null;
        target.cover = null;
        target.basePrice = null;
        target.pricell = null;
    }
}
