/*
 * Binds the today-order fragment's views by resource id into its package-private fields, and reset
 * nulls them again; inject must run before any of these fields is read.
 */
package com.belraro.zdb.view.saleyu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleTodayOrderYuFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SaleTodayOrderYuFragment target, Object source)
    {
        View view;
        // findRequiredView throws when source has no view with the id, and the quoted text goes
        // into the exception message, so a layout without one of these ids fails here rather than
        // later through a null field.
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (ListView) view;
        view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
        target.iv_null = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.view, "field 'view1'");
        target.divider = (View) view;

        target.ll_bottom = (LinearLayout) finder.findRequiredView(source, R.id.lin_total, "field 'll_bottom'");


    }

    public static void reset(SaleTodayOrderYuFragment target)
    {
        target.mList = null;
        target.iv_null = null;
        target.divider = null;
        target.ll_bottom = null;
    }
}
