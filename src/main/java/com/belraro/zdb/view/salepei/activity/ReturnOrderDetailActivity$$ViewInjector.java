/*
 * Binds the views of the return-order detail screen to the fields of ReturnOrderDetailActivity,
 * wires its two click handlers, and can clear the bindings again. inject looks up each id in the
 * source through the ButterKnife Finder, casts the view to the field's widget type and stores it
 * on the target. The cancel and printBtn views also get listeners that call target.cancel() and
 * target.print(). reset nulls the same eleven fields so the activity stops holding its views.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnOrderDetailActivity$$ViewInjector {
    /**
     * Each findRequiredView call is passed a description that names the field, so a missing id can
     * be reported by field name. Each cast must match the widget type used in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final ReturnOrderDetailActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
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
        view = finder.findRequiredView(source, R.id.return_status, "field 'return_status'");
        target.return_status = (TextView) view;
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = (LinearLayout) view;
        // The listener captures the final target, so a click is routed to the activity instance
        // that was passed to inject.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.cancel();
            }
        });
        // The print field is bound from R.id.printBtn, not from an id named print.
        view = finder.findRequiredView(source, R.id.printBtn, "field 'print' and method 'print'");
        target.print = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.print();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = (TextView) view;
    }

    /**
     * Only the fields are cleared here; the click listeners stay attached to the views.
     */
    public static void reset(ReturnOrderDetailActivity target) {
        target.mListView = null;
        target.mOrderCode = null;
        target.mTime = null;
        target.mShopName = null;
        target.mAddress = null;
        target.mRemark = null;
        target.mOrderWay = null;
        target.return_status = null;
        target.cancel = null;
        target.print = null;
        target.tv_cancel = null;
    }
}
