/*
 * Binds the InputDialog's twelve widgets from source and nulls them all in reset. These are a mix
 * of read-only text views, editable fields, a RadioGroup, a Spinner and two buttons. No listeners
 * are attached here, so the buttons and radio group get no behavior from this class.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayInfoActivity$InputDialog$$ViewInjector {
    /**
     * Lookups run against source in declaration order and stop at the first id that is missing or
     * of the wrong widget type. Later fields such as mPrice and spinner are then left unset.
     */
    public static void inject(ButterKnife.Finder finder, ChenliePayInfoActivity.InputDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
        target.mStock = (TextView) view;
        view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
        target.mBasePrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
        target.mUnitGroup = (RadioGroup) view;
        // The content, cancelBtn and sureBtn ids are shared with InputDialogs. That works only
        // because each injector searches its own source.
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = (EditText) view;
        view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
        target.mContentRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = (Button) view;
        // mprice_ll is bound as a RelativeLayout, separately from the mPrice EditText bound next.
        // The layout must declare it with that type or the cast fails.
        view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
        target.mprice_ll = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (EditText) view;
        view = finder.findRequiredView(source, R.id.spinner_batch, "field 'spinner'");
        target.spinner = (Spinner) view;
    }

    public static void reset(ChenliePayInfoActivity.InputDialog target) {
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
        target.spinner = null;
    }
}
