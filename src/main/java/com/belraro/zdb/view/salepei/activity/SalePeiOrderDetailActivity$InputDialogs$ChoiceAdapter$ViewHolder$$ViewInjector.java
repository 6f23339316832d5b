/*
 * Binds the name text and the radio button of one row in the InputDialogs choice list to a
 * ViewHolder; reset nulls both.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SalePeiOrderDetailActivity$InputDialogs$ChoiceAdapter$ViewHolder$$ViewInjector
{
    /**
     * source is the row's view, so name and checkBtn resolve inside that row, and either one
     * missing throws with its field description.
     */
    public static void inject(ButterKnife.Finder finder, SalePeiOrderDetailActivity.InputDialogs.ChoiceAdapter.ViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
        target.mCheck = (RadioButton) view;
    }

    public static void reset(SalePeiOrderDetailActivity.InputDialogs.ChoiceAdapter.ViewHolder target)
    {
        target.mName = null;
        target.mCheck = null;
    }
}
