/*
 * Fills the five views of one OrderAdapter row holder from that row's view tree and nulls them
 * again in reset. Every lookup is required. A row layout that lacks one of these ids therefore
 * fails inside inject, rather than leaving a null field that only trips later during binding.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossPeiOrderActivity$OrderAdapter$ViewHolder$$ViewInjector
{
    public static void inject(
            ButterKnife.Finder finder , BossPeiOrderActivity.OrderAdapter.ViewHolder target , Object source )
    {
        View view;
        view = finder.findRequiredView( source , R.id.tv_staff_name ,"field 'tvStaffName'" );
        target.tvStaffName = (TextView) view;

        view = finder.findRequiredView( source , R.id.tv_creat_time ,"field 'tvCreatTime'" );
        target.tvCreatTime = (TextView) view;

        view = finder.findRequiredView( source , R.id.tv_order_status ,"field 'tvOrderStatus'" );
        target.tvOrderStatus = (TextView) view;

        // rootview must be a LinearLayout in the row layout, otherwise the cast throws.
        view = finder.findRequiredView( source , R.id.rootview ,"field 'rootview'" );
        target.rootview = (LinearLayout) view;

        view = finder.findRequiredView( source , R.id.tv_name ,"field 'tv_name'" );
        target.tv_name = (TextView) view;
    }

    public static void reset( BossPeiOrderActivity.OrderAdapter.ViewHolder target )
    {
        target.tvStaffName = null;
        target.tvCreatTime = null;
        target.tvOrderStatus = null;
        target.rootview = null;
        target.tv_name = null;
    }
}
