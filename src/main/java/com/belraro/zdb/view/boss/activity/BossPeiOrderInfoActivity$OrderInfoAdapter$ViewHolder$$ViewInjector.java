/*
 * Populates the five fields of an OrderInfoAdapter row holder from the row view passed as source,
 * and nulls them in reset. Each lookup is required, so the row layout must contain all five ids
 * with the cast types used here.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossPeiOrderInfoActivity$OrderInfoAdapter$ViewHolder$$ViewInjector
{
    public static void inject(
            ButterKnife.Finder finder , BossPeiOrderInfoActivity.OrderInfoAdapter.ViewHolder target ,
            Object source )
    {
        View view;
        view = finder.findRequiredView( source , R.id.name ,"field 'name'" );
        target.name = (TextView) view;

        view = finder.findRequiredView( source , R.id.spec ,"field 'spec'" );
        target.spec = (TextView) view;

        view = finder.findRequiredView( source , R.id.num ,"field 'num'" );
        target.num = (TextView) view;

        view = finder.findRequiredView( source , R.id.rootview ,"field 'rootview'" );
        target.rootview = (LinearLayout) view;

        // The activity's own money field also uses R.id.money. This lookup runs against the row
        // passed as source, so it fills the holder's field and not the activity's.
        view = finder.findRequiredView( source , R.id.money ,"field 'money'" );
        target.money = (TextView) view;
    }

    public static void reset( BossPeiOrderInfoActivity.OrderInfoAdapter.ViewHolder target )
    {
        target.name = null;
        target.spec = null;
        target.num = null;
        target.rootview = null;
        target.money = null;
    }
}
