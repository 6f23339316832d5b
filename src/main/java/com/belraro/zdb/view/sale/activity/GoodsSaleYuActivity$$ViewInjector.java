/*
 * Binds the sale screen's widgets to fields of GoodsSaleYuActivity through ButterKnife's Finder
 * and wires two click handlers. inject must run against the inflated layout before any bound field
 * is read, and reset clears the fields once the views are no longer needed. Each lookup goes
 * through findRequiredView, which throws with the given description if the id is absent, so a
 * layout missing any of these ids fails at bind time.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class GoodsSaleYuActivity$$ViewInjector
{
    /**
     * Reuses one local view variable for each lookup; target is final so the anonymous listeners
     * can capture it and call back into the activity.
     */
    public static void inject(ButterKnife.Finder finder, final GoodsSaleYuActivity target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
        target.mOrderCode = ((TextView)view);
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = ((TextView)view);
        view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
        target.spec = ((TextView)view);
        view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
        target.mShopName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
        target.mRootView = ((LinearLayout)view);
        // The submit button is both stored as a field and given a listener, so a tap on it calls
        // clickSubmit().
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
        target.mSubmitBtn = ((Button)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.clickSubmit();
            }
        });
        // These two lookups cast the result directly instead of going through the shared view
        // variable.
        target.tv_total = (TextView)finder.findRequiredView(source, R.id.total, "field 'tv_total'");
        target.headerView = ((HeaderView)finder.findRequiredView(source, R.id.header, "field 'headerView'"));
        // The add-goods view is only looked up to attach a listener and is not kept in a field, so
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_addgoods, "method 'addGoods'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                target.addGoods();
            }
        });
    }

    /**
     * Nulls each field set by inject; the click listeners stay attached to their views.
     */
    public static void reset(GoodsSaleYuActivity target)
    {
        target.mOrderCode = null;
        target.price = null;
        target.spec = null;
        target.mShopName = null;
        target.mRootView = null;
        target.mSubmitBtn = null;
        target.tv_total = null;
        target.headerView = null;
    }
}
