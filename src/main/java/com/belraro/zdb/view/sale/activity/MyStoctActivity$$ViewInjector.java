/*
 * Wires the six buttons of MyStoctActivity's layout to its click methods; no views are stored,
 * only listeners attached. Each id must be present, because findRequiredView throws with the
 * quoted method description when it is not.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class MyStoctActivity$$ViewInjector
{
    /**
     * target is final so each anonymous listener can call its method on the same activity
     * instance.
     */
    public static void inject(ButterKnife.Finder finder, final MyStoctActivity target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.curBtn, "method 'clickCurBtn'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.clickCurBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.applyBtn, "method 'clickApplyBtn'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.clickApplyBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.sureBtn, "method 'clickSureBtn'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.clickSureBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.returnBtn, "method 'clickReturnBtn'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.clickReturnBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.applyorder, "method 'applyorder'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.applyorder();
            }
        });
        // The returnorder view is bound to the single-letter method r, matching the name declared
        // on the activity.
        view = finder.findRequiredView(source, R.id.returnorder, "method 'r'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.r();
            }
        });
    }

    /**
     * Empty because inject stores no fields, so there is nothing to release.
     */
    public static void reset(MyStoctActivity target)
    {
    }
}
