/*
 * Binds the InputDialog's money and content inputs, its list, its two buttons and the money row to
 * fields, failing through findRequiredView if any id is missing from the dialog's view.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsSaleYuActivity$InputDialog$$ViewInjector
{
    /**
     * Only stores references; no click handling is attached, so the dialog code must wire its
     * buttons and list itself.
     */
    public static void inject(ButterKnife.Finder finder, GoodsSaleYuActivity.InputDialog target, Object source)
    {
        target.mMoney = ((EditText)finder.findRequiredView(source, R.id.money, "field 'mMoney'"));
        target.mContent = ((EditText)finder.findRequiredView(source, R.id.content, "field 'mContent'"));
        target.mList = ((ListView)finder.findRequiredView(source, R.id.list, "field 'mList'"));
        target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
        target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
        target.linemoney = ((LinearLayout)finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'"));
    }

    /**
     * Nulls all six bound fields.
     */
    public static void reset(GoodsSaleYuActivity.InputDialog target)
    {
        target.mMoney = null;
        target.mContent = null;
        target.mList = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.linemoney = null;
    }
}
