/*
 * Binds the order-detail screen's widgets to fields of SaleYuOrderDetailActivitvity and clears
 * them again. inject looks up each view by resource id inside source and casts it to the field's
 * declared type; reset sets the same eighteen fields back to null. inject must run before any code
 * reads these fields, and after reset every one of them is null, so reset belongs only where the
 * views are no longer used.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SaleYuOrderDetailActivitvity$$ViewInjector
{
    /**
     * findRequiredView throws when an id is absent, and its message quotes the field description,
     * so a layout lacking one of these ids stops injection at that field and leaves all later
     * fields unset.
     */
    public static void inject(ButterKnife.Finder finder, final SaleYuOrderDetailActivitvity target, Object source)
    {
        target.mOrderCode = ((TextView)finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'"));
        target.mTime = ((TextView)finder.findRequiredView(source, R.id.time, "field 'mTime'"));
        target.mShopName = ((TextView)finder.findRequiredView(source, R.id.shopName, "field 'mShopName'"));
        target.mAddress = ((TextView)finder.findRequiredView(source, R.id.address, "field 'mAddress'"));
        target.mRemark = ((TextView)finder.findRequiredView(source, R.id.remark, "field 'mRemark'"));
        target.mOrderWay = ((TextView)finder.findRequiredView(source, R.id.orderway, "field 'mOrderWay'"));
        target.mRootView = ((LinearLayout)finder.findRequiredView(source, R.id.rootView, "field 'mRootView'"));
        // The field name and the id differ here (mUpdate is the btn_stock_apply button), so search
        // by both when renaming either one.
        target.mUpdate = ((Button)finder.findRequiredView(source, R.id.btn_stock_apply, "field 'mUpdate'"));
        target.mTextIn = ((TextView)finder.findRequiredView(source, R.id.textin, "field 'mTextIn'"));
        target.mTextOut = ((TextView)finder.findRequiredView(source, R.id.textout, "field 'mTextOut'"));
        target.batch = ((TextView)finder.findRequiredView(source, R.id.batch, "field 'batch'"));
        target.tv_price_yd = ((TextView)finder.findRequiredView(source, R.id.tv_price_yd, "field 'tv_price_yd'"));
        target.tv_num = ((TextView)finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"));
        // tv_money reads the money id and tv_status reads return_status, so field and id names do
        // not match.
        target.tv_money = ((TextView)finder.findRequiredView(source, R.id.money, "field 'tv_money'"));
        target.tv_status = ((TextView)finder.findRequiredView(source, R.id.return_status, "field 'tv_status'"));
        // The two lists are separate widgets, listin and listout, each bound to its own field and
        // cleared separately in reset.
        target.lListin = ((ListView)finder.findRequiredView(source, R.id.listin, "field 'lListin'"));
        target.lListout = ((ListView)finder.findRequiredView(source, R.id.listout, "field 'lListout'"));
        target.headerView = ((HeaderView)finder.findRequiredView(source, R.id.header, "field 'headerView'"));
    }
    
    /**
     * Clears exactly the fields that inject sets; a field added to inject but not here keeps
     * holding its view after reset.
     */
    public static void reset(SaleYuOrderDetailActivitvity target)
    {
        target.mOrderCode = null;
        target.mTime = null;
        target.mShopName = null;
        target.mAddress = null;
        target.mRemark = null;
        target.mOrderWay = null;
        target.mRootView = null;
        target.mUpdate = null;
        target.mTextIn = null;
        target.mTextOut = null;
        target.batch = null;
        target.tv_price_yd = null;
        target.tv_num = null;
        target.tv_money = null;
        target.tv_status = null;
        target.lListin = null;
        target.lListout = null;
        target.headerView = null;
    }
}
