/*
 * Binds all 29 widgets of an order detail screen onto the activity: text fields, four lists with
 * their caption texts, a header, a title row and a row of buttons. Four buttons get click
 * listeners that call cancel, add, print and chooseyfk on the activity with no arguments; every
 * other widget is stored as a field only. reset nulls the 29 fields in the order inject set them,
 * so the activity's view fields may only be read between inject and reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SaleYuOrderDetailActivity$$ViewInjector
{
    /**
     * target is final because the four anonymous click listeners below capture it and call back
     * into it after inject returns.
     */
    public static void inject(ButterKnife.Finder finder, final SaleYuOrderDetailActivity target, Object source)
    {
        // Lookups run in this fixed order, and the first id missing from source throws, leaving
        // every field after it unset.
        View view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
        target.mOrderCode = ((TextView)view);
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = ((TextView)view);
        view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
        target.mShopName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = ((TextView)view);
        view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
        target.mRemark = ((TextView)view);
        view = finder.findRequiredView(source, R.id.orderway, "field 'mOrderWay'");
        target.mOrderWay = ((TextView)view);
        view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
        target.batch = ((TextView)view);
        view = finder.findRequiredView(source, R.id.ticheng, "field 'mTicheng'");
        target.mTicheng = ((TextView)view);
        view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
        target.mRootView = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
        target.mTotal = ((TextView)view);
        view = finder.findRequiredView(source, R.id.button, "field 'mButton'");
        target.mButton = ((RelativeLayout)view);
        // The button under btn_stock_cancel is kept in the field mUpdate while its taps call
        // cancel; the field name and the handler name do not match each other.
        view = finder.findRequiredView(source, R.id.btn_stock_cancel, "field 'mUpdate' and method 'cancel'");
        target.mUpdate = ((Button)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                target.cancel();
            }
        });
        // Likewise the view under btn_stock_apply lands in the field sure and its taps call add.
        view = finder.findRequiredView(source, R.id.btn_stock_apply, "field 'sure' and method 'add'");
        target.sure = ((Button)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                target.add();
            }
        });
        view = finder.findRequiredView(source, R.id.textin, "field 'mTextIn'");
        target.mTextIn = ((TextView)view);
        view = finder.findRequiredView(source, R.id.textout, "field 'mTextOut'");
        target.mTextOut = ((TextView)view);
        // listin, listdj, listcl and listout are all cast to ListView, so each id must name a
        // ListView or a subclass of it, or the cast throws.
        view = finder.findRequiredView(source, R.id.listin, "field 'lListin'");
        target.lListin = ((ListView)view);
        view = finder.findRequiredView(source, R.id.textdj, "field 'mTextdj'");
        target.mTextdj = ((TextView)view);
        view = finder.findRequiredView(source, R.id.listdj, "field 'lListdj'");
        target.lListdj = ((ListView)view);
        view = finder.findRequiredView(source, R.id.textcl, "field 'mTextcl'");
        target.mTextcl = ((TextView)view);
        view = finder.findRequiredView(source, R.id.listcl, "field 'lListcl'");
        target.lListcl = ((ListView)view);
        view = finder.findRequiredView(source, R.id.listout, "field 'lListout'");
        target.lListout = ((ListView)view);
        // Here R.id.money only needs to be a TextView, which an EditText also is, while the
        // InputDialogs injector requires an EditText under the same id.
        view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
        target.mMoney = ((TextView)view);
        view = finder.findRequiredView(source, R.id.totalmoney, "field 'totalmoney'");
        target.totalmoney = ((TextView)view);
        // Taps call print with no arguments, so the handler gets no reference to the button that
        // fired.
        view = finder.findRequiredView(source, R.id.btnprint, "field 'btnprint' and method 'print'");
        target.btnprint = ((Button)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                target.print();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_choose_yfk, "field 'btn_choose_yfk' and method 'chooseyfk'");
        target.btn_choose_yfk = ((Button)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                target.chooseyfk();
            }
        });
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = ((HeaderView)view);
        view = finder.findRequiredView(source, R.id.lin_title, "field 'lin_title'");
        target.lin_title = ((LinearLayout)view);
        // view1 and view2 are kept as plain Views without a cast, so any widget type under these
        // ids binds.
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
    }

    /**
     * Only fields are nulled; the click listeners set in inject remain on their views, each still
     * referring to the activity.
     */
    public static void reset(SaleYuOrderDetailActivity target)
    {
        target.mOrderCode = null;
        target.mTime = null;
        target.mShopName = null;
        target.mAddress = null;
        target.mRemark = null;
        target.mOrderWay = null;
        target.batch = null;
        target.mTicheng = null;
        target.mRootView = null;
        target.mTotal = null;
        target.mButton = null;
        target.mUpdate = null;
        target.sure = null;
        target.mTextIn = null;
        target.mTextOut = null;
        target.lListin = null;
        target.mTextdj = null;
        target.lListdj = null;
        target.mTextcl = null;
        target.lListcl = null;
        target.lListout = null;
        target.mMoney = null;
        target.totalmoney = null;
        target.btnprint = null;
        target.btn_choose_yfk = null;
        target.headerView = null;
        target.lin_title = null;
        target.view1 = null;
        target.view2 = null;
    }
}
