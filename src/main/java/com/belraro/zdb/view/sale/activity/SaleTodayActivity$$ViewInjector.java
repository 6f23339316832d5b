/*
 * Binds the tab labels, header and divider of a sales-today screen onto the activity and sends
 * taps on all three tab labels to one handler, clickTab. reset nulls every field inject set, so
 * the activity's view fields may only be read between the two calls.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SaleTodayActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SaleTodayActivity target, Object source)
    {
        // The lookup result is kept in the single variable view, so each listener has to be set
        // before the next lookup overwrites it.
        View view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'clickTab'");

        target.tv_order = ((TextView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The tapped view is passed along, so clickTab can tell the three tabs apart by
                // the view it receives.
                target.clickTab(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'clickTab'");
        target.tv_return = ((TextView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                target.clickTab(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sheqian, "field 'tv_sheqian' and method 'clickTab'");
        target.tv_sheqian = ((TextView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                target.clickTab(v);
            }
        });
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = ((HeaderView)view);
        view = finder.findRequiredView(source, R.id.viewcut, "field 'viewcut'");
        // viewcut is stored as a plain View with no cast, so any widget type under this id is
        // accepted.
        target.viewcut = view;
    }

    public static void reset(SaleTodayActivity target)
    {
        target.tv_order = null;
        target.tv_return = null;
        target.tv_sheqian = null;
        target.headerView = null;
        target.viewcut = null;
    }
}
