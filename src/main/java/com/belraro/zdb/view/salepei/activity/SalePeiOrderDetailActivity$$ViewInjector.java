/*
 * Binds the views of the order detail screen to fields of a SalePeiOrderDetailActivity, and clears
 * them again. inject looks up each view by id in source, casts it to the field's widget type and
 * stores it on the target. It also wires the print click handler. reset sets the same twenty-two
 * fields back to null. inject needs the layout holding these ids to be in place first, and reset
 * belongs after the views are no longer needed.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SalePeiOrderDetailActivity$$ViewInjector
{
    /**
     * Each lookup goes through finder.findRequiredView, which fails with the quoted description
     * instead of returning null when the id is absent. So once inject returns, every field is
     * non-null. If a view under one of these ids is of another class, the cast fails.
     */
    public static void inject(ButterKnife.Finder finder, final SalePeiOrderDetailActivity target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
        target.mOrderCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
        target.mShopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
        target.mRemark = (TextView) view;
        view = finder.findRequiredView(source, R.id.orderway, "field 'mOrderWay'");
        target.mOrderWay = (TextView) view;
        view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
        target.mRootView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
        target.mTotal = (TextView) view;
        view = finder.findRequiredView(source, R.id.button, "field 'mButton'");
        target.mButton = (RelativeLayout) view;
        // Field names need not match ids: mUpdate holds the view with id btn_stock_apply, and
        // mCancel the one with id btn_stock_cancel.
        view = finder.findRequiredView(source, R.id.btn_stock_apply, "field 'mUpdate'");
        target.mUpdate = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.btn_stock_cancel, "field 'mCancel'");
        target.mCancel = (Button) view;
        view = finder.findRequiredView(source, R.id.textin, "field 'mTextIn'");
        target.mTextIn = (TextView) view;
        view = finder.findRequiredView(source, R.id.textout, "field 'mTextOut'");
        target.mTextOut = (TextView) view;
        view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
        target.batch = (TextView) view;
        view = finder.findRequiredView(source, R.id.listin, "field 'lListin'");
        target.lListin = (ListView) view;
        view = finder.findRequiredView(source, R.id.listout, "field 'lListout'");
        target.lListout = (ListView) view;
        view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
        target.mMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.totalmoney, "field 'totalmoney'");
        target.totalmoney = (TextView) view;
        // Likewise, status is bound to the ticheng id, so renaming either side means editing both
        // the id and the description string here.
        view = finder.findRequiredView(source, R.id.ticheng, "field 'status'");
        target.status = (TextView) view;
        // This description names both the field and the print method because this one view is also
        // the click target wired just below.
        view = finder.findRequiredView(source, R.id.btnprint, "field 'btnprint' and method 'print'");
        target.btnprint = (LinearLayout) view;
        // target is final so the anonymous listener can capture it; each click calls print() on
        // the activity instance that was passed to this inject call.
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.print();
            }
        });
        // Here the found view is cast straight into the field without going through the view
        // variable, with the same effect as the other bindings.
        target.headerView = (HeaderView) finder.findRequiredView(source, R.id.header, "field 'headerView'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
        target.tv_total = (TextView) view;
    }

    /**
     * Nulls exactly the twenty-two fields that inject assigned, dropping the activity's references
     * to its views; any later use of these fields sees null.
     */
    public static void reset(SalePeiOrderDetailActivity target)
    {
        target.mOrderCode = null;
        target.mTime = null;
        target.mShopName = null;
        target.mAddress = null;
        target.mRemark = null;
        target.mOrderWay = null;
        target.mRootView = null;
        target.mTotal = null;
        target.mButton = null;
        target.mUpdate = null;
        target.mCancel = null;
        target.mTextIn = null;
        target.mTextOut = null;
        target.batch = null;
        target.lListin = null;
        target.lListout = null;
        target.mMoney = null;
        target.totalmoney = null;
        target.status = null;
        target.btnprint = null;
        target.headerView = null;
        target.tv_total = null;
    }
}
