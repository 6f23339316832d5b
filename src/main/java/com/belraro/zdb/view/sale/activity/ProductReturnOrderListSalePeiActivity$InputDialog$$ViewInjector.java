/*
 * Looks up nine widgets of ProductReturnOrderListSalePeiActivity's input dialog by id and stores
 * each in the matching dialog field. It matches the other activity's dialog binder except that it
 * binds no stock label. It sets no listeners. reset nulls the same nine fields so the dialog drops
 * its view references.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductReturnOrderListSalePeiActivity$InputDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ProductReturnOrderListSalePeiActivity.InputDialog target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, and the quoted field name goes into the
        // message. A widget of the wrong class makes the cast throw, so the dialog layout must
        // declare EditText at num, price and content.
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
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
        view = finder.findRequiredView(source, R.id.yuan, "field 'yuan'");
        target.yuan = (TextView) view;
    }

    /**
     * Only the nine fields set in inject are cleared, and yuan is the last one; there is no stock
     * field here to reset.
     */
    public static void reset(ProductReturnOrderListSalePeiActivity.InputDialog target) {
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.mUnitGroup = null;
        target.mContent = null;
        target.mContentRoot = null;
        target.yuan = null;
    }
}
