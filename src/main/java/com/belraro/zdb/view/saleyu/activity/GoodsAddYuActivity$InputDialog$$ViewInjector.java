/*
 * Fills the twelve view fields of GoodsAddYuActivity.InputDialog from its dialog layout. These are
 * the name label, the quantity, content and price inputs, the content and price containers, the
 * two unit labels, tv_msg, tv_ac, and the two buttons. Each id is looked up in source and cast to
 * the field's type, and reset nulls the same twelve fields. No click listeners are set here.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsAddYuActivity$InputDialog$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final GoodsAddYuActivity.InputDialog target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = ((EditText)view);
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = ((EditText)view);
        view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
        target.mContentRoot = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = ((Button)view);
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = ((Button)view);
        // The price container is cast to RelativeLayout, so the inflated layout must use that
        // widget type for R.id.mprice_ll, or the cast throws.
        view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
        target.mprice_ll = ((RelativeLayout)view);
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = ((EditText)view);
        view = finder.findRequiredView(source, R.id.unit_s, "field 'unit_s'");
        target.unit_s = ((TextView)view);
        view = finder.findRequiredView(source, R.id.unit_b, "field 'unit_b'");
        target.unit_b = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
        target.tv_msg = ((TextView)view);
        // Every lookup is required, so a layout that lacks tv_ac or any earlier id makes inject
        // throw before the remaining fields are set.
        view = finder.findRequiredView(source, R.id.tv_ac, "field 'tv_ac'");
        target.tv_ac = ((TextView)view);
    }

    public static void reset(GoodsAddYuActivity.InputDialog target)
    {
        target.mName = null;
        target.mNum = null;
        target.mContent = null;
        target.mContentRoot = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.mprice_ll = null;
        target.mPrice = null;
        target.unit_s = null;
        target.unit_b = null;
        target.tv_msg = null;
        target.tv_ac = null;
    }
}
