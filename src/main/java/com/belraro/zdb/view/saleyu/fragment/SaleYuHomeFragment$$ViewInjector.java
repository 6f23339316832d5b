/*
 * Binds the home fragment's text views by id and wires two click handlers: the stock-apply button
 * calls clickApplyBtn and the shop button calls clickShop. reset nulls the six fields but leaves
 * both listeners on their views. Those listeners still reference the target fragment.
 */
package com.belraro.zdb.view.saleyu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleYuHomeFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SaleYuHomeFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_m_order, "field 'tvOrder'");
        target.tvOrder = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = (TextView) view;
        // The apply button is both a bound field and a click source, so this single lookup serves
        // both purposes.
        view = finder.findRequiredView(source, R.id.btn_stock_apply, "field 'btnStockApply' and method 'clickApplyBtn'");
        target.btnStockApply = (TextView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.clickApplyBtn();
            }
        });
        target.saleHomeLlOrder = (TextView) finder.findRequiredView(source, R.id.sale_home_ll_order, "field 'saleHomeLlOrder'");
        view = finder.findRequiredView(source, R.id.saleyu_username, "field 'tvUserName'");
        target.tvUserName = (TextView) view;

        // The shop button is looked up only to attach its listener. No field keeps it, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_shop, "method 'clickShop'");
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.clickShop();
            }
        });
    }

    public static void reset(SaleYuHomeFragment target)
    {
        target.tvTime = null;
        target.tvOrder = null;
        target.tvOrderNum = null;
        target.btnStockApply = null;
        target.saleHomeLlOrder = null;
        target.tvUserName = null;
    }
}
