/*
 * Binds the AcYuActivity views by id. Each required view is looked up in source, cast to its field
 * type and stored on target, and clicks on btn_add are routed to target.add(). reset undoes the
 * three field assignments.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class AcYuActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final AcYuActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.ll_ac_yu, "field 'll_ac'");
        target.ll_ac = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.lv_main, "field 'lv_main'");
        target.lv_main = ((ListView)view);
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = ((TextView)view);
        // This button is wired to a listener but never stored in a field, so reset has nothing of
        // it to clear and the listener stays on the view.
        view = finder.findRequiredView(source, R.id.btn_add, "method 'add'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.add();
            }
        });
    }

    public static void reset(AcYuActivity target)
    {
        target.ll_ac = null;
        target.lv_main = null;
        target.tv_time = null;
    }
}
