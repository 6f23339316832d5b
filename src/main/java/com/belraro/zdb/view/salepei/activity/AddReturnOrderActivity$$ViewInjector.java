/*
 * Wires AddReturnOrderActivity to its layout. inject fills the list and header fields and attaches
 * click listeners that call creat and creat1. reset clears only the two fields.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

/**
 * Compiler-generated class to use for binding views and listeners to fields and methods.  Should not
 * be used by apps.
 */
public class AddReturnOrderActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.AddReturnOrderActivity target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids fails during inject.
        view = finder.findRequiredView(source, R.id.shopoutlets_list, "field 'mListView'");
        target.mListView = (android.widget.ListView) view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (com.belraro.zdb.view.widget.HeaderView) view;
        // The btn_creat view is not stored in a field; only its listener keeps the target, and
        // each click calls creat. btn_creat1 below works the same way with creat1.
        view = finder.findRequiredView(source, R.id.btn_creat, "method 'creat'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.creat();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_creat1, "method 'creat1'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.creat1();
                    }
                });
    }

    /**
     * The click listeners set in inject stay on their views after reset and still refer to the
     * target.
     */
    public static void reset(com.belraro.zdb.view.salepei.activity.AddReturnOrderActivity target) {
        target.mListView = null;
        target.headerView = null;
    }
}
