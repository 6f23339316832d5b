/*
 * Binds the nine view fields of BossPeiOrderActivity to views looked up by resource id in source,
 * and clears them again. inject needs the layout to be in place already, because every lookup is
 * required. reset sets each field that inject filled back to null, so the activity stops holding
 * references to those views.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossPeiOrderActivity$$ViewInjector
{
    public static void inject(
            ButterKnife.Finder finder , BossPeiOrderActivity target , Object source )
    {
        View view;
        // findRequiredView fails when the id is absent, and the quoted field name appears in its
        // message. The cast on the next line throws ClassCastException if the view it finds is not
        // a ListView.
        view = finder.findRequiredView( source , R.id.listview ,"field 'mListView'" );
        target.mListView = (ListView) view;

        view = finder.findRequiredView( source , R.id.pei_money ,"field 'mTvMoney'" );
        target.mTvMoney = (TextView) view;

        view = finder.findRequiredView( source , R.id.pei_num ,"field 'mTvNum'" );
        target.mTvNum = (TextView) view;

        // The view with id time1 goes into the field named time11, while time2 goes into time2.
        view = finder.findRequiredView( source , R.id.time1 ,"field 'time11'" );
        target.time11 = (TextView) view;

        view = finder.findRequiredView( source , R.id.time2 ,"field 'time2'" );
        target.time2 = (TextView) view;

        view = finder.findRequiredView( source , R.id.total_wrap ,"field 'mLineartotal'" );
        target.mLineartotal = (LinearLayout) view;

        view = finder.findRequiredView( source , R.id.header ,"field 'headerView'" );
        target.headerView = (HeaderView) view;

        view = finder.findRequiredView( source , R.id.iv_null ,"field 'iv_null'" );
        target.iv_null = (LinearLayout) view;

        // viewcut is kept as a plain View, so there is no cast and a view of any type with this id
        // is accepted.
        view = finder.findRequiredView( source , R.id.view ,"field 'viewcut'" );
        target.viewcut = view;
    }

    public static void reset( BossPeiOrderActivity target )
    {
        target.mListView = null;
        target.mTvMoney = null;
        target.mTvNum = null;
        target.time11 = null;
        target.time2 = null;
        target.mLineartotal = null;
        target.headerView = null;
        target.iv_null = null;
        target.viewcut = null;
    }
}
