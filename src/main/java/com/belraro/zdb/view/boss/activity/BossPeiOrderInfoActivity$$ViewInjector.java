/*
 * Binds the twelve annotated fields of BossPeiOrderInfoActivity to views in source and clears them
 * in reset. initView and the getData callback both dereference these fields, so inject has to have
 * run before either of them. A missing id fails at once here instead of later as a null field.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossPeiOrderInfoActivity$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder , final BossPeiOrderInfoActivity target , Object source )
    {
        View view;
        view = finder.findRequiredView( source , R.id.orderCode ,"field 'orderCode'" );
        target.orderCode = (TextView) view;

        view = finder.findRequiredView( source , R.id.time ,"field 'time'" );
        target.time = (TextView) view;

        view = finder.findRequiredView( source , R.id.shopName ,"field 'shopName'" );
        target.shopName = (TextView) view;

        view = finder.findRequiredView( source , R.id.address ,"field 'address'" );
        target.address = (TextView) view;

        view = finder.findRequiredView( source , R.id.orderway ,"field 'orderway'" );
        target.orderway = (TextView) view;

        // The id return_status feeds the field status. The quoted text names the field, not the
        // id.
        view = finder.findRequiredView( source , R.id.return_status ,"field 'status'" );
        target.status = (TextView) view;

        view = finder.findRequiredView( source , R.id.remark ,"field 'remark'" );
        target.remark = (TextView) view;

        view = finder.findRequiredView( source , R.id.batch ,"field 'batch'" );
        target.batch = (TextView) view;

        view = finder.findRequiredView( source , R.id.money ,"field 'money'" );
        target.money = (TextView) view;

        // This is rootView with a capital V. The row holder injector looks up a separate lowercase
        // rootview id.
        view = finder.findRequiredView( source , R.id.rootView ,"field 'rootView'" );
        target.rootView = (LinearLayout) view;

        view = finder.findRequiredView( source , R.id.list ,"field 'mListView'" );
        target.mListView = (ListView) view;

        view = finder.findRequiredView( source , R.id.header ,"field 'headerView'" );
        target.headerView = (HeaderView) view;
    }

    /**
     * Fields are cleared in the same order inject filled them. Any field added to inject needs a
     * matching line here, or the activity keeps a reference to that view.
     */
    public static void reset( BossPeiOrderInfoActivity target )
    {
        target.orderCode = null;
        target.time = null;
        target.shopName = null;
        target.address = null;
        target.orderway = null;
        target.status = null;
        target.remark = null;
        target.batch = null;
        target.money = null;
        target.rootView = null;
        target.mListView = null;
        target.headerView = null;
    }
}
