/*
 * Binds GoodsAddYuActivity's search field, clear icon, confirm text and list by id. Clicks on
 * iv_clear go to clear() and clicks on tv_sure go to sure(). reset nulls the four fields but
 * leaves the listeners on their views.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsAddYuActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final GoodsAddYuActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = ((EditText)view);
        // A view that is both a field and a click target is looked up once, stored, and then given
        // a listener that calls target's method. target is final so that the anonymous listener
        // can use it.
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
        target.iv_clear = ((ImageView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.clear();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'sure'");
        target.tv_sure = ((TextView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.sure();
            }
        });
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = ((ListView)view);
    }

    public static void reset(GoodsAddYuActivity target)
    {
        target.et_search = null;
        target.iv_clear = null;
        target.tv_sure = null;
        target.listView = null;
    }
}
