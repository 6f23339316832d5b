/*
 * Binds the name label and radio button of one row in the InputDialog's choice list to its
 * ViewHolder, and reset releases them; each row's source view must contain both ids or inject
 * throws.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsSaleYuActivity$InputDialog$ChoiceAdapter$ViewHolder$$ViewInjector
{
    /**
     * Called per row view, so each holder keeps references only to widgets within its own row.
     */
    public static void inject(ButterKnife.Finder finder, GoodsSaleYuActivity.InputDialog.ChoiceAdapter.ViewHolder target, Object source)
    {
        target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
        target.mCheck = ((RadioButton)finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'"));
    }

    public static void reset(GoodsSaleYuActivity.InputDialog.ChoiceAdapter.ViewHolder target)
    {
        target.mName = null;
        target.mCheck = null;
    }
}
