/*
 * Binds ten widgets of a second dialog: editable money and content fields, a list, cancel and
 * confirm buttons, two row containers and three ordermoney texts. Like the InputDialog injector it
 * attaches no listeners, and reset clears the same ten fields inject filled.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleYuOrderDetailActivity$InputDialogs$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SaleYuOrderDetailActivity.InputDialogs target, Object source)
    {
        // mMoney must be an EditText here, whereas the activity's injector only requires a
        // TextView for the same id; each lookup searches only the views under its own source.
        View view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
        target.mMoney = ((EditText)view);
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = ((EditText)view);
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = ((ListView)view);
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = ((Button)view);
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = ((Button)view);
        view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
        target.linemoney = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.lineordermoney, "field 'lineordermoney'");
        target.lineordermoney = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.ordermoney, "field 'tvordermoney'");
        target.tvordermoney = ((TextView)view);
        // ordermoney, ordermoney1 and ordermoney2 are three separate ids; all three must exist
        // under source, or binding stops at the first one missing.
        view = finder.findRequiredView(source, R.id.ordermoney1, "field 'tvordermoney1'");
        target.tvordermoney1 = ((TextView)view);
        view = finder.findRequiredView(source, R.id.ordermoney2, "field 'tvordermoney2'");
        target.tvordermoney2 = ((TextView)view);
    }

    public static void reset(SaleYuOrderDetailActivity.InputDialogs target)
    {
        target.mMoney = null;
        target.mContent = null;
        target.mList = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.linemoney = null;
        target.lineordermoney = null;
        target.tvordermoney = null;
        target.tvordermoney1 = null;
        target.tvordermoney2 = null;
    }
}
