/*
 * Binds the nine widgets of the InputDialogs layout, including a ListView and a CheckBox, to that
 * dialog's fields, and reset nulls the same nine. Lookups are scoped to source, so the money and
 * content ids here resolve within this dialog's views, apart from the same ids used by the
 * activity.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SalePeiOrderDetailActivity$InputDialogs$$ViewInjector
{
    /**
     * Every lookup is required: a missing id stops inject with the field name from its
     * description, and any fields after it are left unset.
     */
    public static void inject(ButterKnife.Finder finder, SalePeiOrderDetailActivity.InputDialogs target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
        target.mMoney = (EditText) view;
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = (EditText) view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (ListView) view;
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
        target.linemoney = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.duifumoney, "field 'duifumoney'");
        target.duifumoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_return, "field 'rl_return'");
        target.rl_return = (RelativeLayout) view;
        // The checkBtn id is cast to CheckBox here, while the choice list rows cast the same id to
        // RadioButton. Each cast holds only because it is resolved in a different source.
        view = finder.findRequiredView(source, R.id.checkBtn, "field 'checkbtn'");
        target.checkbtn = (CheckBox) view;
    }

    public static void reset(SalePeiOrderDetailActivity.InputDialogs target)
    {
        target.mMoney = null;
        target.mContent = null;
        target.mList = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.linemoney = null;
        target.duifumoney = null;
        target.rl_return = null;
        target.checkbtn = null;
    }
}
