/*
 * Binds the InputDialogs dialog's eight widgets from source and nulls them again in reset, with no
 * listeners attached.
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

public class ChenliePayInfoActivity$InputDialogs$$ViewInjector {
    /**
     * Every id is required. Because lookups are scoped to source, content, cancelBtn and sureBtn
     * can share ids with InputDialog without clashing.
     */
    public static void inject(ButterKnife.Finder finder, ChenliePayInfoActivity.InputDialogs target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
        target.mMoney = (EditText) view;
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = (EditText) view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        // mList is a plain ListView, unlike the ListViewForScrollView fields bound for the
        // activity and the ChenliePayAdapter holder.
        target.mList = (ListView) view;
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
        target.mCancelBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
        target.mSureBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
        target.linemoney = (LinearLayout) view;
        // The id duifumoney binds to a field named duifu, so a search by field name alone will not
        // find this id.
        view = finder.findRequiredView(source, R.id.duifumoney, "field 'duifu'");
        target.duifu = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
    }

    public static void reset(ChenliePayInfoActivity.InputDialogs target) {
        target.mMoney = null;
        target.mContent = null;
        target.mList = null;
        target.mCancelBtn = null;
        target.mSureBtn = null;
        target.linemoney = null;
        target.duifu = null;
        target.tv_title = null;
    }
}
