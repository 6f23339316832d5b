/*
 * Binds a choice row's name label and radio button onto its ViewHolder; reset nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleYuOrderDetailActivity$InputDialogs$ChoiceAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SaleYuOrderDetailActivity.InputDialogs.ChoiceAdapter.ViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = ((TextView)view);
        // checkBtn must be a RadioButton; the name id is shared with the InputDialog injector,
        // where it is also cast to TextView.
        view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
        target.mCheck = ((RadioButton)view);
    }

    public static void reset(SaleYuOrderDetailActivity.InputDialogs.ChoiceAdapter.ViewHolder target)
    {
        target.mName = null;
        target.mCheck = null;
    }
}
