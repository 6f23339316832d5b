/*
 * Binds the nine widgets of the InputDialog layout to the dialog's fields, and clears them again.
 * inject finds each id within source, casts the view and stores it. reset nulls the same fields,
 * so it follows inject on the same target.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SalePeiOrderDetailActivity$InputDialog$$ViewInjector
{
    /**
     * findRequiredView fails with the quoted description when an id is missing, so all nine fields
     * are set once this returns. mNum, mPrice and mContent are cast to EditText, so a layout using
     * a plain TextView for any of them breaks at the cast.
     */
    public static void inject(ButterKnife.Finder finder, SalePeiOrderDetailActivity.InputDialog target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (EditText) view;
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
        target.mUnitGroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = (EditText) view;
        view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
        target.mContentRoot = (LinearLayout) view;
        // tv_name is a separate view from mName, looked up under its own id.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
    }

    public static void reset(SalePeiOrderDetailActivity.InputDialog target)
    {
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.mUnitGroup = null;
        target.mContent = null;
        target.mContentRoot = null;
        target.tv_name = null;
    }
}
