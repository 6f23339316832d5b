/*
 * Looks up the ten widgets of ProductReturnOrderListActivity's input dialog by id and stores each
 * in the matching dialog field. It wires no listeners, so it only gives the dialog direct
 * references to its views. inject needs a source whose layout holds every id below. reset nulls
 * the same ten fields so no views are kept after teardown.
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

public class ProductReturnOrderListActivity$InputDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ProductReturnOrderListActivity.InputDialog target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted field name goes
        // into the message. The cast then throws if the widget has another class. For example, a
        // plain TextView at R.id.num fails the EditText cast, since EditText is the subclass.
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
        view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
        target.stock = (TextView) view;
    }

    /**
     * Must mirror inject field for field; a field added there and not nulled here keeps its view
     * alive after reset.
     */
    public static void reset(ProductReturnOrderListActivity.InputDialog target) {
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.mUnitGroup = null;
        target.mContent = null;
        target.mContentRoot = null;
        target.yuan = null;
        target.stock = null;
    }
}
