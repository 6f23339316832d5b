/*
 * Binds the input dialog's twelve views onto fields of InputDialog and clears them again in reset.
 * These are the name, stock and base price labels, the quantity, price and content inputs, the
 * unit radio group, the two buttons and three layout containers. Each is found by id inside source
 * and cast to the field's type. No click listeners are attached here, so mCancelBtn and mSureBtn
 * are only stored as fields.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStockReturnSureActivity$InputDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossStockReturnSureActivity.InputDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
        target.mStock = (TextView) view;
        view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
        target.mBasePrice = (TextView) view;
        // The num id resolves only within this dialog's source, so here it must be an EditText
        // even though the list row binds the same id as a TextView.
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
        target.mUnitGroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = (EditText) view;
        view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
        target.mContentRoot = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = (Button) view;
        // mprice_ll is cast to RelativeLayout and lin_price to LinearLayout, so the layout's
        // widget types must match these casts or the cast fails.
        view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
        target.mprice_ll = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (EditText) view;
        view = finder.findRequiredView(source, R.id.lin_price, "field 'lin_price'");
        target.lin_price = (LinearLayout) view;
    }
    /**
     * Nulls all twelve fields set by inject, in the same order.
     */
    public static void reset(BossStockReturnSureActivity.InputDialog target) {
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
        target.lin_price = null;
    }
}
