/*
 * Binds the pay-info screen's widgets to fields of a ChenliePayInfoActivity, wires the submit
 * button, and clears those fields again in reset. inject must run after the layout exists in
 * source, since every lookup is required, and reset only nulls the eleven fields that inject
 * filled.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.InnerGridView;

public class ChenliePayInfoActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails if the id is absent from source, and the quoted text names
     * the field in that error. Each cast throws ClassCastException if the layout declares a
     * different widget type.
     */
    public static void inject(ButterKnife.Finder finder, final ChenliePayInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chenlie_parts, "field 'gridView'");
        target.gridView = (InnerGridView) view;
        view = finder.findRequiredView(source, R.id.change_list, "field 'changeList'");
        target.changeList = (ListViewForScrollView) view;
        view = finder.findRequiredView(source, R.id.goods_list, "field 'goods_list'");
        target.goods_list = (ListViewForScrollView) view;
        view = finder.findRequiredView(source, R.id.tab_num, "field 'tab_num'");
        target.tab_num = (TextView) view;
        view = finder.findRequiredView(source, R.id.total_money, "field 'total_money'");
        target.total_money = (TextView) view;
        view = finder.findRequiredView(source, R.id.goods_null, "field 'goods_null'");
        target.goods_null = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
        target.btn_submit = (Button) view;
        // The listener captures the final target, so a click forwards to submit() on the same
        // activity instance that was injected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.submit();
            }
        });
        // This binding is assigned straight from the lookup without the shared view variable, with
        // the same effect as the others.
        target.rootViews = (LinearLayout) finder.findRequiredView(source, R.id.rootView, "field 'rootViews'");
        view = finder.findRequiredView(source, R.id.tv_photo, "field 'tv_photo'");
        target.tv_photo = (TextView) view;
        view = finder.findRequiredView(source, R.id.remain_money, "field 'remoney'");
        target.remoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
    }

    /**
     * Nulls the same fields inject set, in the same order. The click listener on btn_submit is not
     * removed here.
     */
    public static void reset(ChenliePayInfoActivity target) {
        target.gridView = null;
        target.changeList = null;
        target.goods_list = null;
        target.tab_num = null;
        target.total_money = null;
        target.goods_null = null;
        target.btn_submit = null;
        target.rootViews = null;
        target.tv_photo = null;
        target.remoney = null;
        target.headerView = null;
    }
}
