/*
 * Fills the nine view fields of AcYuActivity.InputDialog from the inflated dialog layout, looking
 * each id up in source and casting it to the field's type. reset sets the same nine fields back to
 * null. No listeners are attached here, because the dialog registers its own button clicks after
 * ButterKnife.inject returns.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class AcYuActivity$InputDialog$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final AcYuActivity.InputDialog target, Object source)
    {
        View view;
        // findRequiredView throws when an id is missing from the layout, and the quoted text names
        // the field in that error. The cast also throws if the layout has a different widget type
        // at that id, so the layout and the field types must agree.
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = ((EditText)view);
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = ((Button)view);
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = ((Button)view);
        view = finder.findRequiredView(source, R.id.lin_price, "field 'lin_price'");
        target.lin_price = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.unit_s, "field 'unit_s'");
        target.unit_s = ((TextView)view);
        view = finder.findRequiredView(source, R.id.unit_b, "field 'unit_b'");
        target.unit_b = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
        target.tv_msg = ((TextView)view);
        view = finder.findRequiredView(source, R.id.contentRoot, "field 'contentRoot'");
        target.contentRoot = ((LinearLayout)view);
    }

    public static void reset(AcYuActivity.InputDialog target)
    {
        target.mName = null;
        target.mNum = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.lin_price = null;
        target.unit_s = null;
        target.unit_b = null;
        target.tv_msg = null;
        target.contentRoot = null;
    }
}
