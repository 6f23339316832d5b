/*
 * Looks up the quantity-entry dialog's views by id in a source view and stores each one into the
 * matching InputDialog field, cast to its widget type. reset sets those same fields back to null,
 * so the dialog no longer holds the views.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplySureActivity$InputDialog$$ViewInjector {
    /**
     * No click listeners are attached here; InputDialog.init registers the dialog itself on the
     * confirm and cancel buttons after this binding has run.
     */
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockApplySureActivity.InputDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
        target.mStock = (TextView) view;
        view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
        target.mBasePrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.lastNum, "field 'mLastNum'");
        target.mLastNum = (TextView) view;
        // Only the container is bound here; its radio buttons are added later, one per unit name,
        // by InputDialog.addButton.
        view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
        target.mUnitGroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = (Button) view;
    }

    /**
     * Only the references are cleared; listeners set in init stay on the views.
     */
    public static void reset(com.belraro.zdb.view.sale.activity.StockApplySureActivity.InputDialog target) {
        target.mName = null;
        target.mStock = null;
        target.mBasePrice = null;
        target.mNum = null;
        target.mLastNum = null;
        target.mUnitGroup = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
    }
}
